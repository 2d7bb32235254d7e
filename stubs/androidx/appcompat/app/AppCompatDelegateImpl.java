package androidx.appcompat.app;

/** Stand-in for androidx.appcompat.app.AppCompatDelegateImpl's back handling. */
public class AppCompatDelegateImpl {
    public boolean onBackPressed() {
        // no action mode or panel to close here
        return false;
    }
}
