package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for com.bumptech.glide.Glide: with(context).load(model).into(imageView) decodes the
 * image on the calling thread. a = get(context), c = with(context), d = with(view), e_2 = the
 * request-manager retriever.
 */
public class Glide {
    private static Glide glide;

    public final Context context;
    public final RequestManagerRetriever e_2 = new RequestManagerRetriever();

    Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide a(Context context) {
        if (glide == null) {
            glide = new Glide(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(a(context), context);
    }

    public static RequestManager c(Context context) {
        return with(context);
    }

    public static RequestManager d(View view) {
        return with(view.getContext());
    }

    /** Stand-in for com.bumptech.glide.manager.RequestManagerRetriever: g = get(activity). */
    public final class RequestManagerRetriever {
        public RequestManager g(Activity activity) {
            return new RequestManager(Glide.this, activity);
        }
    }
}
