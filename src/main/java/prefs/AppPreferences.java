/*
 * getInstance returns one shared instance tied to the application context, and each instance opens
 * the private SharedPreferences file once. Synchronizing getInstance keeps two threads from
 * building separate instances at the same time.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（单例）：preferences 保存隐私协议同意标记 isPrivacyAgree 和权限申请标记。
 */
public final class AppPreferences {
    private static final String PREFS_NAME = "scanner_prefs";
    private static AppPreferences instance;

    private final Context appContext;
    public final SharedPreferences preferences;

    private AppPreferences(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        // Uses the passed context itself when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application (e.g. a new test run) gets its own instance.
        if (instance == null || instance.appContext != appContext) {
            instance = new AppPreferences(appContext);
        }
        return instance;
    }
}
