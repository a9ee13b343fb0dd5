/*
 * Tells whether a camera transform is present, fixed at construction.
 */
package core;

public class TransformInfo {
  public final boolean hasCameraTransform;

  public TransformInfo(boolean hasCameraTransform) {
    this.hasCameraTransform = hasCameraTransform;
  }
}
