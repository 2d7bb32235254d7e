package app.color;

import android.graphics.Typeface;

/**
 * Stand-in for two androidx.core parts R8 merged under this name: CamUtils' statics (D65 white
 * point, XYZ to CAM16 RGB matrix, the luminance of L* 50) and ResourcesCompat.FontCallback.
 */
public class OcrPagerAdapter {
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    public static final float[][] xyzToCamRgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /** Y (0..100) of a mid-grey background, L* = 50. */
    public static float backgroundLuminance() {
        double ft = (50.0 + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        double y = ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * ft - 16.0) / (24389.0 / 27.0);
        return (float) (y * 100.0);
    }

    /**
     * Empty here, where ResourcesCompat.FontCallback declares both callbacks abstract.
     */
    public void onFontRetrieved(Typeface typeface) {
    }

    public void onFontRetrievalFailed(int reason) {
    }
}
