package sync;

import com.getcapacitor.h_2;

// Runs a task with exclusive access to the guarded resource.
public interface Guard {
    void runCriticalSection(h_2 task);
}
