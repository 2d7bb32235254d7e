package androidx.appcompat.app;

/** Stand-in for androidx.appcompat.app.AppCompatDelegateImpl's back handling: C() = onBackPressed. */
public class h0_2 {
    public boolean C() {
        // no action mode or panel to close here
        return false;
    }
}
