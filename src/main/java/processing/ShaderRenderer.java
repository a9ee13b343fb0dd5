/*
 * Tracks a renderer's GL-side state: init records the calling thread, the dynamic range and a new
 * external texture id, then binds that texture with the current input format.
 */
package processing;

import java.util.concurrent.atomic.AtomicInteger;

import core.DynamicRangeInfo;
import gl.GlChecks;
import opengl.TextureFormat;

/**
 * Stand-in for the GL renderer: it keeps the state the GL context would hold (the thread it was
 * set up on, its input texture and the program in use) without issuing GL calls.
 */
public class ShaderRenderer {
  /**
   * Shared by all instances, so every init gets a distinct id: the first is 1, the next 2.
   */
  private static final AtomicInteger NEXT_TEXTURE_ID = new AtomicInteger(1);

  public boolean initialized;
  public Thread glThread;
  public DynamicRangeInfo dynamicRange;
  public int externalTextureId;
  public TextureFormat inputFormat = TextureFormat.DEFAULT;
  public TextureFormat programFormat;
  public int boundTextureId;

  public void init(DynamicRangeInfo dynamicRange) {
    GlChecks.checkInitialized(initialized, false);
    this.dynamicRange = dynamicRange;
    glThread = Thread.currentThread();
    externalTextureId = NEXT_TEXTURE_ID.getAndIncrement();
    initialized = true;
    // Runs after initialized is set, so the first bind always uses this renderer's own texture.
    useProgramWithTexture(externalTextureId);
  }

  public void useProgramWithTexture(int textureId) {
    // programFormat follows inputFormat, so a changed inputFormat takes effect at the next bind.
    programFormat = inputFormat;
    boundTextureId = textureId;
  }
}
