/*
 * A clickable text span for the splash screen. A click with kind 0 opens UserActivity, and any
 * other kind opens PrivacyActivity. The splash activity is kept only to serve as the Intent
 * context and the launcher.
 */
package app.handler;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fd.scanner.activity.PrivacyActivity;
import com.fd.scanner.activity.SplashActivity;
import com.fd.scanner.activity.UserActivity;

public final class AgreementSpan extends ClickableSpan {
    public final SplashActivity activity;
    public final int kind;

    public AgreementSpan(SplashActivity splashActivity, int i) {
        super();
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        // Only 0 is told apart, so every nonzero kind, negatives included, falls through to the
        // privacy screen.
        switch (this.kind) {
            case 0:
                splashActivity.startActivity(new Intent(splashActivity, UserActivity.class));
                return;
            default:
                splashActivity.startActivity(new Intent(splashActivity, PrivacyActivity.class));
                return;
        }
    }
}
