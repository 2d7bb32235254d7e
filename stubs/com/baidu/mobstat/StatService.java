package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for com.baidu.mobstat.StatService (Baidu Mobile Statistics): records that the app
 * set the authorization and started the service; nothing is collected or sent.
 */
public final class StatService {
    public static Boolean authorized;
    public static boolean started;

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean authorizedState) {
        authorized = authorizedState;
    }

    public static void start(Context context) {
        started = true;
    }
}
