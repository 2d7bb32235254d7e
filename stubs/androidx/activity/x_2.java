package androidx.activity;

/** Stand-in for a Kotlin Function0 lambda of androidx.activity: invoke() runs it. */
public interface x_2 {
    void invoke();
}
