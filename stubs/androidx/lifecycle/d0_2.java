package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Observer under its shortened name: d = onChanged. */
public interface d0_2 {
    void d(Object value);
}
