/*
 * Told which ImageSource has an image ready, receiving the source itself.
 */
package camera;

public interface ImageAvailableListener {
  void onImageAvailable(ImageSource source);
}
