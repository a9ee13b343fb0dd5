package camera;

/** A source of camera images that listeners are told about. */
public interface ImageSource {
}
