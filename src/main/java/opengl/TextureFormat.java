package opengl;

/** How the external input texture is sampled. */
public enum TextureFormat {
  DEFAULT,
  YUV
}
