package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/** Stand-in for com.bumptech.glide.RequestManager. */
public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    private RequestBuilder request(Object model) {
        return new RequestBuilder(glide, this, Drawable.class, context).load(model);
    }

    public RequestBuilder load(String path) {
        return request(path);
    }

    public RequestBuilder load(File file) {
        return request(file);
    }

    public RequestBuilder load(Uri uri) {
        return request(uri);
    }
}
