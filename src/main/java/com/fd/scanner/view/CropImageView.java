/*
 * Subclasses the SmartCropper crop view so that getBitmap hands back the shown image at the size
 * its drawable reports. The raw bitmap is resampled when that size differs from its pixel size.
 */
package com.fd.scanner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CropImageView extends me.pqpo.smartcropperlib.view.CropImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        Bitmap bitmap = null;
        // Any other drawable type, or no drawable, leaves bitmap null, and null is returned.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        if (bitmap != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            // Resampling happens only on a mismatch. In that case a new bitmap is created;
            // otherwise the drawable's own bitmap instance is returned.
            if (width != bmpWidth || height != bmpHeight) {
                Matrix matrix = new Matrix();
                // For example, a 2000x1000 bitmap with intrinsic size 1000x500 scales by 0.5 on
                // both axes and yields a 1000x500 bitmap, filtered because the last argument is
                // true.
                matrix.setScale(width * 1.0f / bmpWidth, height * 1.0f / bmpHeight);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
            }
        }
        return bitmap;
    }

}
