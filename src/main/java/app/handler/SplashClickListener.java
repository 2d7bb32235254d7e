/*
 * Handles the two buttons of the splash privacy prompt. Kind 0 accepts, and any other kind closes
 * the splash screen without recording anything.
 */
package app.handler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.fd.scanner.MainActivity;
import com.fd.scanner.activity.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public SplashClickListener(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        if (this.kind != 0) {
            splashActivity.finish();
            return;
        }
        // The agreement is saved first with apply, which writes to disk asynchronously. Statistics
        // are started next, and the main screen opens before the splash finishes.
        SharedPreferences.Editor edit = splashActivity.privacyPreferences.preferences.edit();
        edit.putBoolean("isPrivacyAgree", true);
        edit.apply();
        StatService.setAuthorizedState(splashActivity, false);
        StatService.start(splashActivity);
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }
}
