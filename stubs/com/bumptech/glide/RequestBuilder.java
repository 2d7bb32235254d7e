package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import cache.CacheStrategy;

/**
 * Stand-in for com.bumptech.glide.RequestBuilder: into(imageView) decodes the model (a path,
 * File, file:// or content:// Uri) with BitmapFactory, scaled down by a power of two to at most
 * MAX_SIZE pixels a side, and sets it on the view at once.
 */
public class RequestBuilder {
    static final int MAX_SIZE = 2048;

    public final Glide glide;
    public final RequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /** Skips the memory cache; nothing is cached here. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    /** Sets the disk cache strategy; nothing is cached here. */
    public RequestBuilder diskCacheStrategy(CacheStrategy strategy) {
        return this;
    }

    /**
     * No main-thread check is made here, while Glide's into(ImageView) throws when it is called
     * off the main thread.
     */
    public void into(ImageView view) {
        Bitmap bitmap = decode(context, model);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(null);
        }
    }

    /** Decodes the model, or returns null when it cannot be read. */
    public static Bitmap decode(Context context, Object model) {
        if (model == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(context, model)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            try (InputStream in = open(context, model)) {
                // BitmapFactory ignores the JPEG's EXIF orientation, so a rotated camera picture
                // shows unrotated, while Glide's decoder applies it.
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static InputStream open(Context context, Object model) throws IOException {
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        String text = model.toString();
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(text);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return new FileInputStream(text);
        }
        if ("file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        // Other schemes, such as http, reach the ContentResolver, which throws, so the view is
        // cleared, while Glide fetches network URLs.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
