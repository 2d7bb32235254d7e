package com.bumptech.glide;

import android.content.Context;
import android.view.View;

/** Stand-in for Glide's entry points under a shortened name: c = with(context), d = with(view). */
public final class b_2 {
    private b_2() {
    }

    public static RequestManager c(Context context) {
        return Glide.with(context);
    }

    public static RequestManager d(View view) {
        return Glide.d(view);
    }
}
