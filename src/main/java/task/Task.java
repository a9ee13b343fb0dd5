package task;

import java.util.concurrent.Future;

/** Work whose result arrives later. */
public interface Task extends Future<Object> {
}
