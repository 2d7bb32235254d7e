/*
 * A no-op transform that returns the decoded resource unchanged, ignoring the requested size; one
 * shared instance serves all callers.
 */
package imagedecode;

import android.content.Context;

import java.security.MessageDigest;

import n2.ResourceTransform;

import p2.DecodedResource;

public final class IdentityTransformation implements ResourceTransform {
    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override
    public final DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing, so this transform adds no bytes to the cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}
