/*
 * Opens the next start-up screen when run. Kind 16 always goes to MainActivity; every other kind
 * chooses between SplashActivity and MainActivity from a flag stored in the MyAppPrefs
 * preferences.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fd.scanner.MainActivity;
import com.fd.scanner.activity.SplashActivity;

/**
 * Not part of appcompat: the app's delayed start-up steps.
 * Kind 16 (SplashActivity, consent already given): go on to MainActivity and close the splash.
 * Kind 17 (UserActivity): the same timed hand-over as PrivacyActivity's: the very first run goes
 * to SplashActivity, later runs to MainActivity.
 */
public final class DelayedStartStep implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedStartStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Activity activity = (Activity) target;
        switch (kind) {
            case 16:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            // Every kind other than 16 lands here, not only 17.
            default:
                SharedPreferences sharedPreferences = activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
                // A missing key reads as true. Because false is written right away, this branch
                // runs once and every later run takes the else branch.
                if (sharedPreferences.getBoolean("agree_protocols", true)) {
                    sharedPreferences.edit().putBoolean("agree_protocols", false).apply();
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity
                    // in the task instead of adding a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                return;
        }
    }
}
