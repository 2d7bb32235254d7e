package androidx.lifecycle;

/** Stand-in for a lifecycle interface that the app's adapters implement under a shortened name; it declares nothing. */
public interface e {
}
