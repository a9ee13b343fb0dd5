package camera2;

/** The synchronized base of a capture session, named in its log lines. */
public class CaptureSessionBase {
}
