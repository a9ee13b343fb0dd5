/*
 * Binds a consumer to one activity, so the static execute call can later run it with nothing but
 * the task in hand.
 */
package activity;

import android.app.Activity;

import java.util.function.Consumer;

// A task to run against one activity.
public final class ActivityTask {
    public final Activity activity;
    public final Consumer<Activity> task;

    public ActivityTask(Activity activity, Consumer<Activity> task) {
        this.activity = activity;
        this.task = task;
    }

    public static void execute(ActivityTask activityTask) {
        activityTask.task.accept(activityTask.activity);
    }
}
