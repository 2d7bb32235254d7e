package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.ViewModel: a holder that lives as long as its owner. */
public abstract class ViewModel {
}
