package signal;

/** Stand-in for CancellationSignal.OnCancelListener (b = onCancel). */
public interface CancelListener {
    void b();
}
