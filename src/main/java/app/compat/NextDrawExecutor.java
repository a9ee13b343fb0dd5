/*
 * An Executor that runs a submitted action during the activity's next draw pass. Listening starts
 * in attachToView; execute stores one action and forces a redraw. Listening stops after an action
 * once the activity's tracker reports, or on any draw after a 10-second deadline, and run()
 * detaches the listener.
 */
package app.compat;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class NextDrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
	public Runnable pendingAction;
	public boolean listening;
	public final HostActivity activity;
	public final long deadlineMillis;

	public NextDrawExecutor(HostActivity activity) {
		this.activity = activity;
		// Deadline is 10,000 ms of uptime after construction: built at uptime 5,000, it expires
		// after 15,000.
		this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
	}

	public final void attachToView(View decor) {
		if (!listening) {
			listening = true;
			decor.getViewTreeObserver().addOnDrawListener(this);
		}
	}

	@Override
	public final void execute(Runnable runnable) {
		Intrinsics.checkNotNullParameter(runnable, "runnable");
		// Only one action is held, so a second execute before the next draw replaces the first.
		this.pendingAction = runnable;

		Window window = activity.getWindow();
		View decor = window.getDecorView();
		Intrinsics.checkNotNullExpressionValue(decor, "getDecorView(...)");

		if (listening) {
			if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
				decor.invalidate();
			} else {
				decor.postInvalidate();
			}
		} else {
			decor.postOnAnimation(new androidx.lifecycle.f0_2(1, this));
		}
	}

	@Override
	public final void onDraw() {
		Runnable action = pendingAction;
		if (action != null) {
			action.run();
			pendingAction = null;
			FullyDrawnTracker tracker = activity.fullyDrawnTracker.getValue();
			boolean reported;
			synchronized (tracker.lock) {
				reported = tracker.reported;
			}
			// Detach from the draw pass once the tracker is marked as reported.
			if (reported) {
				listening = false;
				// Removal is posted because ViewTreeObserver throws if an OnDrawListener is
				// removed while onDraw is being dispatched.
				activity.getWindow().getDecorView().post(this);
			}
		} else if (SystemClock.uptimeMillis() > deadlineMillis) {
			listening = false;
			activity.getWindow().getDecorView().post(this);
		}
	}

	@Override
	public final void run() {
		activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
	}
}
