package app.holder;

import app.wrapper.TaggedValue;

/** Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat: holds its impl. */
public class TaggedHolder {
    public final int tag;
    public final TaggedValue value;

    public TaggedHolder(int tag, TaggedValue value) {
        this.tag = tag;
        this.value = value;
    }
}
