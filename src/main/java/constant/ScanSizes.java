/*
 * Holds the default capture size. Changing it breaks its match with BaseCameraUtils's starting
 * resolution.
 */
package constant;

import android.util.Size;

/** 扫描用的尺寸。 */
public final class ScanSizes {
    // 默认拍照尺寸，与 BaseCameraUtils 的初始分辨率相同
    public static final Size DEFAULT_SIZE = new Size(1940, 2596);

    private ScanSizes() {
    }
}
