package androidx.emoji2.text;

import android.content.Context;

/** Stand-in for an androidx.emoji2.text helper built with a kind and a context (holds both). */
public class n_2 {
    public final int kind;
    public final Context context;

    public n_2(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
