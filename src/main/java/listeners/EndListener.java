/*
 * Receives a spring animation together with a value and a velocity when onEnd is called.
 */
package listeners;

import animation.SpringMotion;

public interface EndListener {
    void onEnd(SpringMotion<?> animation, float value, float velocity);
}
