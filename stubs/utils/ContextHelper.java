package utils;

import android.content.Context;

/** Stand-in for CameraX's ContextUtil.getApplicationContext. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context applicationContext(Context context) {
        // Drops the attribution tag CameraX keeps.
        return context.getApplicationContext();
    }
}
