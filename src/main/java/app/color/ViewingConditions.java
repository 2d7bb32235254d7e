/*
 * Holds precomputed constants of a colour appearance model for one viewing environment, and builds
 * one shared DEFAULT instance when the class loads. DEFAULT uses the white point, background
 * luminance and XYZ-to-cone matrix from OcrPagerAdapter. The static block turns these into
 * white-point cone responses, a degree of adaptation, luminance-level factors and background
 * factors, then stores them through the constructor. Callers only read the public final fields.
 */
package app.color;

public final class ViewingConditions {

    public static final ViewingConditions DEFAULT;

    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surroundImpact;
    public final float nc;
    public final float[] rgbFactors;
    public final float fl;
    public final float flRoot;
    public final float zFactor;

    // Default conditions derived from the shared white point and background luminance
    static {
        float[] whitePoint = OcrPagerAdapter.whitePoint;
        float adaptingLuminance = (float) (OcrPagerAdapter.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = OcrPagerAdapter.xyzToCamRgb;

        // Cone-space response of the white point: each row of the matrix multiplied by the white
        // XYZ vector.
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        float f = 1.0f;
        // Because f is fixed at 1.0, this test always picks c = 0.69.
        float c = (f >= 0.9) ? 0.69f : 0.655f;
        float d = f * (1.0f - (0.2777778f * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
        // The degree of adaptation is clamped to [0, 1]. At d = 1 each rgbD entry becomes 100
        // divided by the white response; at d = 0 each entry is 1.
        d = Math.max(Math.min(d, 1.0f), 0.0f);
        float nc = f;
        float[] rgbD = {
                d * (100.0f / rW) + 1.0f - d,
                d * (100.0f / gW) + 1.0f - d,
                d * (100.0f / bW) + 1.0f - d
        };
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0));
        // Ratio of background luminance to white luminance. It drives z, nbb and ncb; for example,
        // when n is 1, nbb is 0.725.
        float n = OcrPagerAdapter.backgroundLuminance() / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float ncb = nbb;
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)
        };
        float[] rgbA = {
                (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };
        float a =
                (((rgbA[0] * 2.0f) + rgbA[1] + (0.05f * rgbA[2])) * nbb);
        // Arguments are positional: n goes to backgroundRatio, c to surroundImpact and f (held as
        // nc) to nc. flRoot is fl raised to the quarter power.
        DEFAULT = new ViewingConditions(
                n, a, nbb, ncb, c, nc, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(
            float n_,
            float A_,
            float Nbb_,
            float Ncb_,
            float Cind_,
            float F_,
            float[] D_Rgb_,
            float fl,
            float flRoot,
            float z) {
        backgroundRatio = n_;
        achromaticResponse = A_;
        nbb = Nbb_;
        ncb = Ncb_;
        surroundImpact = Cind_;
        nc = F_;
        rgbFactors = D_Rgb_;
        this.fl = fl;
        this.flRoot = flRoot;
        zFactor = z;
    }
}
