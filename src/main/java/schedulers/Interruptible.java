package schedulers;

/** A worker that can be shut down from the thread it runs on. */
public interface Interruptible {
    void shutdown();
}
