/*
 * Runs under AppTest's Robolectric runner, so it gets the Baidu server setup before it starts and
 * the database closed after it.
 */
package com.fd.scanner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: launches the app from its manifest's launcher, walks the first launch to the
 * main screen and writes a screenshot of each screen it reaches to target/screens/.
 */
public class AppStartTour extends AppTest {

    @Test
    public void run() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must be declared; none, or two, fails here before anything
        // is launched.
        assertEquals(1, launchers.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);

        Activity splash = launch(launcher, main);
        screenshot(splash, "1-consent");
        // Agreeing on the consent screen must start MainActivity next, and follow checks that the
        // started Intent names that class.
        tap(splash, R.id.tv_agree);
        MainActivity home = follow(splash, MainActivity.class);
        screenshot(home, "2-home");
        // Switching tabs stays inside MainActivity, so no follow is needed before the last
        // screenshot.
        tap(home, R.id.tab_2);
        screenshot(home, "3-my");
    }
}
