/*
 * Initialises the database through DaoManager at process start. It then starts the statistics
 * service only if the stored isPrivacyAgree flag is true, which defaults to false when the flag
 * has never been stored.
 */
package com.fd.scanner;

import android.app.Application;
import android.content.SharedPreferences;

import com.baidu.mobstat.StatService;
import com.fd.scanner.dao.DaoManager;

import prefs.AppPreferences;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // greenDao 初始化数据库
        DaoManager.getInstance().initGreenDao(this);
        // 初始化统计
        SharedPreferences mSharedPreferences =
                AppPreferences.getInstance(getApplicationContext()).preferences;
        if(mSharedPreferences.getBoolean("isPrivacyAgree", false)){
            StatService.setAuthorizedState(this, false);
            StatService.start(this);
        }
    }
}
