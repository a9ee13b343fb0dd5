package opengl;

/** The GL state checks, with the thread check under the name the camera code uses. */
public class GlChecks extends gl.GlChecks {
  public static void checkGlThread(Thread glThread) {
    checkThread(glThread);
  }
}
