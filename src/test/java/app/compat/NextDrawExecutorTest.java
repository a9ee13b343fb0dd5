/*
 * Exercises NextDrawExecutor, which runs submitted actions on a following draw of an attached
 * view. With no view attached, an action waits for the next frame through the main looper instead.
 * While attached, the executor keeps listening to draws until the activity reports fully drawn or
 * a time deadline has passed. The tests drive the draws by hand and advance the looper and clock.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class NextDrawExecutorTest {
    private final List<String> ran = new ArrayList<>();
    private final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    private final View decor = activity.getWindow().getDecorView();
    private final NextDrawExecutor executor = new NextDrawExecutor(activity);

    @Test
    public void actionWaitsForNextFrameBeforeListening() {
        // With no view attached, the action does not run on submit. Idling the main looper by 100
        // ms lets the next frame arrive, the action runs, and pendingAction is cleared.
        executor.execute(() -> ran.add("a"));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("a"), ran);
        assertNull(executor.pendingAction);
    }

    @Test
    public void drawRunsActionAndStopsListeningOnceReported() {
        executor.attachToView(decor);
        executor.execute(() -> ran.add("a"));
        // The first draw runs "a" and keeps listening. After reportFullyDrawn, the next draw runs
        // "b" and stops listening. An action set afterwards is never run by a later draw.
        decor.getViewTreeObserver().dispatchOnDraw();
        assertEquals(List.of("a"), ran);
        assertTrue(executor.listening);
        activity.reportFullyDrawn();
        executor.execute(() -> ran.add("b"));
        decor.getViewTreeObserver().dispatchOnDraw();
        assertFalse(executor.listening);
        shadowOf(Looper.getMainLooper()).idle();
        executor.pendingAction = () -> ran.add("c");
        decor.getViewTreeObserver().dispatchOnDraw();
        assertEquals(List.of("a", "b"), ran);
    }

    @Test
    public void idleDrawStopsListeningOnlyAfterDeadline() {
        executor.attachToView(decor);
        // A draw with no pending action keeps listening while within the deadline. After the clock
        // moves 11 seconds, the same idle draw stops listening.
        executor.onDraw();
        assertTrue(executor.listening);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        executor.onDraw();
        assertFalse(executor.listening);
    }
}
