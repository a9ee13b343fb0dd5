package shared;

import camera.ImageSource;

/** An image source that is safe to close while listeners still hold it. */
public class SafeImageSource implements ImageSource {
}
