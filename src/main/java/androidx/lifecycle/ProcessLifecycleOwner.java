/*
 * State for the process-wide registry: the counters start at zero, the flags at false and the
 * registry at INITIALIZED.
 */
package androidx.lifecycle;

// Counts the process's started and resumed activities and drives one registry from them.
public class ProcessLifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
}
