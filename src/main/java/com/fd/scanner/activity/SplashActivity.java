/*
 * Splash screen that asks for privacy consent. createBinding inflates the layout and checks that
 * the needed views exist. initViews styles the status bar, turns two parts of the consent text
 * into links, and reads the "isPrivacyAgree" flag from AppPreferences. That flag decides whether
 * to show the consent panel or to post the delayed start step. The agree and cancel buttons are
 * wired in both cases.
 */
package com.fd.scanner.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.DelayedStartStep;
import androidx.viewbinding.ViewBindings;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.handler.AgreementSpan;
import app.handler.SplashClickListener;

import prefs.AppPreferences;

import app.ui.ComponentDelegate;

import viewbinding.ViewBindingBase;

public class SplashActivity extends BaseActivity<ComponentDelegate> {
    public static final int DEFAULT_VALUE;

    public LinearLayout privacyLayout;
    public TextView linkText;

    public AppPreferences privacyPreferences;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBindingBase createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id and childId track the view being checked, so the exception names the first one
        // missing. Ids under the privacy panel are searched inside that panel only, not the whole
        // layout.
        int id = R.id.bottom;
        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.first_privacy_layout;
            View privacyView = ViewBindings.findChildViewById(view, id);
            if (privacyView != null) {
                int childId = R.id.tv_agree;
                if ((TextView) ViewBindings.findChildViewById(privacyView, childId) != null) {
                    childId = R.id.tv_cancel;
                    if ((TextView) ViewBindings.findChildViewById(privacyView, childId) != null) {
                        childId = R.id.tv_link;
                        if ((TextView) ViewBindings.findChildViewById(privacyView, childId) != null) {
                            LinearLayout privacyRoot = (LinearLayout) privacyView;
                            RelativeLayout root = (RelativeLayout) view;
                            // All five views are only checked here; the delegate receives just the
                            // root.
                            return new ComponentDelegate(20, root);
                        }
                    }
                }
                String resourceName = privacyView.getResources().getResourceName(childId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {

        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(false)
                .apply();

        privacyPreferences = AppPreferences.getInstance(getApplicationContext());

        privacyLayout = (LinearLayout) findViewById(R.id.first_privacy_layout);
        linkText = (TextView) findViewById(R.id.tv_link);
        // Offsets count characters: 《服务协议》 spans indices 5 to 10 and 《隐私条款》 spans 12 to 17. The
        // end-exclusive ranges 5–11 and 12–18 therefore cover each title with its brackets and
        // leave 与 at 11 plain. Editing the text means recomputing them.
        SpannableStringBuilder style = new SpannableStringBuilder("详情请查看《服务协议》与《隐私条款》");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#846BFF")), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AgreementSpan gets code 0 for the first title and 1 for the second, over the same ranges
        // as the colour spans.
        style.setSpan(new AgreementSpan(this, 0), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#846BFF")), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AgreementSpan(this, 1), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkText.setText(style);
        // LinkMovementMethod routes taps on the text to its clickable spans; the transparent
        // highlight hides the tint on tap.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        linkText.setHighlightColor(Color.TRANSPARENT);

        // "isPrivacyAgree" reads as false until it is stored. Once it is true, the consent panel
        // is hidden and DelayedStartStep runs after 1000 ms.
        if (privacyPreferences.preferences.getBoolean("isPrivacyAgree", false)) {
            privacyLayout.setVisibility(View.GONE);
            handler.postDelayed(new DelayedStartStep(16, this), 1000L);
        } else {
            // Nothing is posted on this path, so leaving the splash depends on the agree and
            // cancel listeners below.
            privacyLayout.setVisibility(View.VISIBLE);
        }
        // Listeners are attached even when the panel is hidden; mode 0 goes to tv_agree and 1 to
        // tv_cancel.
        findViewById(R.id.tv_agree).setOnClickListener(new SplashClickListener(this, 0));
        findViewById(R.id.tv_cancel).setOnClickListener(new SplashClickListener(this, 1));
    }
}
