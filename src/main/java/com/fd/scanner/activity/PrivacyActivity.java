/*
 * Shows the bundled privacy.html asset in a WebView, and four seconds later opens either
 * SplashActivity or MainActivity, depending on the "agree_protocols" flag in "MyAppPrefs". The
 * flag reads as true when it is absent, so the first timed run after it is missing goes to the
 * splash screen and sets it to false.
 */
package com.fd.scanner.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.webkit.WebView;

import com.fd.scanner.R;
import com.fd.scanner.base.BaseActivity;
import com.fd.scanner.fragment.PdfFragment;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.ui.binding.PrivacyBinding;

import app.handler.LogWebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import viewbinding.ViewBindingBase;

public class PrivacyActivity extends BaseActivity<PrivacyBinding> {

    @Override
    public final ViewBindingBase createBinding() {
        return PrivacyBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        // 设置状态栏颜色和样式
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();
        binding.iconBack.setOnClickListener(v -> finish());
        WebView webView = binding.webView;
        AssetManager mAssetManager = getAssets();
        // Lines are read one at a time and rejoined with "\n", so the HTML keeps its line breaks;
        // if opening or reading fails, the stack trace is printed and whatever was read so far,
        // possibly nothing, is loaded.
        StringBuffer sb = new StringBuffer();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(mAssetManager.open("privacy.html")));
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();

        }
        // With a null base URL, relative links in the HTML have no page address to resolve
        // against; the text is handed over as text/html in UTF-8.
        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
        //覆盖WebView默认通过第三方或是系统浏览器打开网页的行为，使得网页可以在WebView中打开
        binding.webView.setWebViewClient(new LogWebViewClient(0));
        // 使用Handler在延迟一段时间后执行操作
        handler.postDelayed(() -> {
            // Runs on the activity's handler after 4000 ms; because the default is true, a missing
            // key counts as the first run.
            SharedPreferences sharedPreferences = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
            boolean firstRun = sharedPreferences.getBoolean("agree_protocols", true);
            if (firstRun) {
                // The false value is written with apply before the splash screen starts, so later
                // timed runs take the else branch.
                sharedPreferences.edit().putBoolean("agree_protocols", false).apply();
                Intent splashIntent = new Intent(this, SplashActivity.class);
                startActivity(splashIntent);
            } else {
                // Later runs open MainActivity with PdfFragment.EXTRA_KEY as its "fragment" extra.
                Intent intent = new Intent(this, com.fd.scanner.MainActivity.class);
                intent.putExtra("fragment", PdfFragment.EXTRA_KEY);
                // CLEAR_TOP reuses an existing MainActivity and finishes the activities
                // above it.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                startActivity(intent);
            }


        }, 4000); // 4000毫秒后执行
    }
}
