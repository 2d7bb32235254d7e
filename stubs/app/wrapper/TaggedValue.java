package app.wrapper;

/** Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat's platform impl: holds the wrapped value. */
public class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
