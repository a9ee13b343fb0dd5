/*
 * Receives each new transform info as it changes.
 */
package core;

public interface TransformInfoListener {
  void onTransformInfoUpdate(TransformInfo transformInfo);
}
