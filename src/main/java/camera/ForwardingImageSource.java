package camera;

/** An image source that stands in front of another one and is handed to listeners in its place. */
public class ForwardingImageSource implements ImageSource {
}
