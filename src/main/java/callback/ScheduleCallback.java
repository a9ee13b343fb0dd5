/*
 * Single-method callback for the outcome of scheduling one event.
 */
package callback;

// Told once whether scheduling an event failed (error) or succeeded (null).
public interface ScheduleCallback {
    void onScheduled(Exception error);
}
