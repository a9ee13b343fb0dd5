/*
 * Holds the surface request that a TextureView's surface answers; it is fixed at construction.
 */
package preview;

import core.SurfaceProvisionRequest;

/** Provides a TextureView's surface to the camera's surface request. */
public class TextureViewProvider {
  public final SurfaceProvisionRequest surfaceRequest;

  public TextureViewProvider(SurfaceProvisionRequest surfaceRequest) {
    this.surfaceRequest = surfaceRequest;
  }
}
