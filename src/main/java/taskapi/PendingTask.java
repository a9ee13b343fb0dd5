package taskapi;

/** A task whose result arrives later. */
public class PendingTask extends tasks.PendingTask {
}
