/*
 * Single-method observer that receives each new state value as an Object.
 */
package camera;

public interface StateObserver {
    void onValue(Object value);
}
