package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/** Stand-in for com.bumptech.glide.RequestManager: a = the Glide, b = the context; m = load(String). */
public class RequestManager {
    public final Glide a;
    public final Context b;

    public RequestManager(Glide glide, Context context) {
        this.a = glide;
        this.b = context;
    }

    private RequestBuilder request(Object model) {
        return new RequestBuilder(a, this, Drawable.class, b).load(model);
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

    public RequestBuilder m(String path) {
        return request(path);
    }
}
