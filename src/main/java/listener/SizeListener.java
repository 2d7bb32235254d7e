/*
 * Called by SizeClickListener after the adapter's selectedSize has been updated.
 */
package listener;

import android.util.Size;

/**
 * A picture size picked in the camera's size popup.
 */
public interface SizeListener {
    void onSizeSelected(Size size);
}
