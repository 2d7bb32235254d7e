package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for com.bumptech.glide.Glide: with(context).load(model).into(imageView) decodes the
 * image on the calling thread.
 */
public class Glide {
    private static Glide glide;

    public final Context context;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        // Builds a new RequestManager on every call, where Glide's retriever hands back one shared
        // per Activity, Fragment or the application.
        return new RequestManager(get(context), context);
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    /** Stand-in for com.bumptech.glide.manager.RequestManagerRetriever. */
    public final class RequestManagerRetriever {
        public RequestManager get(Activity activity) {
            return new RequestManager(Glide.this, activity);
        }
    }
}
