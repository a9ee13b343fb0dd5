/*
 * A one-method callback that takes any object; each implementation decides what launching it
 * means.
 */
package qb;

/** Starts work with an input, or hands a result to whoever waits for it. */
public interface ActivityLauncher {
    void launch(Object input);
}
