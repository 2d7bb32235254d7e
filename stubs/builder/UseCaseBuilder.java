package builder;

import android.util.Size;

import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.p0_2;

import capture.PictureCapture;

/** Stand-in for the Preview.Builder (kind 4) and ImageCapture.Builder (kind 3) that R8 merged: options and build(). */
public final class UseCaseBuilder {
    public final int a;
    public final MutableOptions options = new MutableOptions();

    public UseCaseBuilder(int kind) {
        this.a = kind;
    }

    /** The capture use case with the resolution and capture mode set in the options. */
    public PictureCapture build() {
        Object mode = options.values.get(n0_2.b);
        return new PictureCapture((Size) options.values.get(p0_2.K), mode instanceof Integer ? (Integer) mode : 1);
    }
}
