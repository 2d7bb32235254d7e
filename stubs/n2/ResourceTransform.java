package n2;

import android.content.Context;

import java.security.MessageDigest;

import p2.DecodedResource;

/** Stand-in for com.bumptech.glide.load.Transformation. */
public interface ResourceTransform {
    DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest digest);
}
