package job;

/** Stand-in for a cancellable job (Kotlin Job) the fragment special effects wait for. */
public class CancellableJob {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
