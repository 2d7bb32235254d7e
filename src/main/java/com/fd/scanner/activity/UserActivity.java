/*
 * Shows the user agreement. createBinding inflates the layout and checks for the back button,
 * title, top bar and web view. initViews styles the status bar and wires the back button. It then
 * reads the "agreent.html" asset into a string, loads it into the web view and posts a delayed
 * step on the handler.
 */
package com.fd.scanner.activity;

import android.content.res.AssetManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.DelayedStartStep;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ActivityUserBinding;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseActivity;
import com.google.android.material.datepicker.CloseOrAddClickListener;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.handler.LogWebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import viewbinding.ViewBindingBase;

/**
 * 用户协议界面
 */
public class UserActivity extends BaseActivity<ActivityUserBinding> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBindingBase createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_user, null, false);
        // id follows each lookup, so the exception names the first missing view; title and
        // top_view are only checked, not passed to the binding.
        int id = R.id.icon_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            LinearLayout root = (LinearLayout) view;
            id = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.top_view;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.webview;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                    if (webView != null) {
                        return new ActivityUserBinding(root, backButton, webView);
                    }
                }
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
                .light(true)
                .apply();


        binding.iconBack.setOnClickListener(new CloseOrAddClickListener(6, this));


        WebView webView = this.binding.webview;
        AssetManager assetManager = this.getAssets();
        StringBuffer buffer = new StringBuffer();
        try {
            String line;
            // readLine drops line endings, so each line gets "\n" appended and the page keeps its
            // line breaks.
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(assetManager.open("agreent.html")));
            while ((line = bufReader.readLine()) != null)
                buffer.append(line + "\n");
            bufReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With a null base URL the web view uses about:blank, so relative links and resources in
        // the page do not resolve against the assets.
        webView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);
        //覆盖webView的方法，做相应的跳转
        binding.webview.setWebViewClient(new LogWebViewClient(1));

        // DelayedStartStep runs 4000 ms after the page load starts.
        handler.postDelayed(new DelayedStartStep(17, this), 4000L);
    }
}
