/*
 * 210 mm gives 1190.6 px and 297 mm gives 1683.8 px, rounded to 1191 and 1684.
 */
package config;

import android.util.Size;

/** 页面尺寸：A4 (210 x 297 mm) at 144 dpi, in pixels. */
public final class PageSize {
    public static final Size A4 = new Size(1191, 1684);

    private PageSize() {
    }
}
