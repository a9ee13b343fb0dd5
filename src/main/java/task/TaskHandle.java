package task;

/** A task that has been started and that listeners wait on. */
public interface TaskHandle {
}
