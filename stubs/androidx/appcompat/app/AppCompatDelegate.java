package androidx.appcompat.app;

/** Stand-in for androidx.appcompat.app.AppCompatDelegate: only its SerialExecutor. */
public abstract class AppCompatDelegate {
    /** Stand-in for AppCompatDelegate.SerialExecutor. */
    public static class SerialExecutor {
        public void scheduleNext() {
            // nothing is queued in this stand-in
        }
    }
}
