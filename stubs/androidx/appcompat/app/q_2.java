package androidx.appcompat.app;

/** Stand-in for androidx.appcompat.app.AppCompatDelegate.SerialExecutor: a() = scheduleNext. */
public class q_2 {
    public void a() {
        // nothing is queued in this stand-in
    }
}
