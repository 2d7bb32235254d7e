/*
 * Immutable value combining a lifecycle owner and a camera id, whose equality and hash cover both
 * fields, so instances built from equal parts match in hash-based collections.
 */
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import usecase.CameraId;

/**
 * An Object to pair LifecycleOwner and CameraId as a key.
 */
public final class a_2 {
    public final LifecycleOwner lifecycleOwner;
    public final CameraId cameraId;

    public a_2(LifecycleOwner lifecycleOwner, CameraId cameraId) {
        // Nulls are rejected up front, so equals and hashCode can call methods on both fields
        // without checks.
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId == null) {
            throw new NullPointerException("Null cameraId");
        }
        this.cameraId = cameraId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof a_2) {
            a_2 that = (a_2) obj;
            // Both parts must match; the same owner with another camera id is a different key.
            return (this.lifecycleOwner.equals(that.lifecycleOwner)
                    && this.cameraId.equals(that.cameraId));
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-XOR mixing over both fields in fixed order; int overflow just wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.lifecycleOwner.hashCode();
        h *= 1000003;
        h ^= this.cameraId.hashCode();

        return h;
    }

    @Override
    public final String toString() {
        return "Key{"
                + "lifecycleOwner=" + lifecycleOwner
                + ", cameraId=" + cameraId
                + "}";
    }
}
