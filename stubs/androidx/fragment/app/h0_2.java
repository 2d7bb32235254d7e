package androidx.fragment.app;

/** Stand-in for the fragment that androidx.fragment's lifecycle callbacks receive (type only). */
public class h0_2 {
}
