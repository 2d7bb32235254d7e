/*
 * Holds the paints, a reusable path and the shadow colors for drawing shadows. setBaseColor
 * derives three colors from one base color at fixed alphas and sets colorPaint to the ambient one.
 * The static color and stop arrays are shared by all instances.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import b1.AlphaColors;

public final class ShadowPainter {
    /**
     * The color arrays start as zeros, which is transparent black.
     */
    public static final int[] threeColors = new int[3];
    public static final float[] threeStops = {0f, 0.5f, 1f};

    public static final int[] fourColors = new int[4];
    /**
     * Zero is repeated, so the first two colors both sit at the start of the gradient.
     */
    public static final float[] fourStops = {0f, 0f, 0.5f, 1f};

    public final Path path = new Path();

    public final Paint clearPaint = new Paint();
    public final Paint colorPaint = new Paint();
    public final Paint blurPaint;
    public final Paint edgePaint;

    public int ambientColor;
    public int spotColor;
    public int penumbraColor;

    public ShadowPainter() {
        // This runs before blurPaint is set, which is fine because it touches only colorPaint.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(0);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // Copies blurPaint's dither flag and fill style, so it must come after that setup.
        edgePaint = new Paint(blurPaint);
    }

    public final void setBaseColor(int color) {
        // The alphas are 0x44 (68 of 255) for ambient, 0x14 (20) for spot and 0 for penumbra.
        ambientColor = AlphaColors.withAlpha(color, 0x44);
        spotColor = AlphaColors.withAlpha(color, 0x14);
        penumbraColor = AlphaColors.withAlpha(color, 0x00);
        colorPaint.setColor(ambientColor);
    }
}
