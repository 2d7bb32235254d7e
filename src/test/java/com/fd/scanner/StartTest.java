/*
 * Covers app start and the main tabs: the splash's consent flow and its agreement links, the timed
 * jumps of the agreement pages, switching between Home and My, Home's list read from the database,
 * the My page entries and feedback. Consent lives in the AppPreferences store reached through
 * prefs. resetStatistics clears StatService.started before each test, so the statistics checks
 * only see that test's agree tap. Tests with timers call wait with the delay the screen schedules.
 */
package com.fd.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.baidu.mobstat.StatService;
import com.fd.scanner.activity.DocumentActivity;
import com.fd.scanner.activity.FeedBackActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.PrivacyActivity;
import com.fd.scanner.activity.SplashActivity;
import com.fd.scanner.activity.UserActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;
import types.FileType;

/** Start: consent, the main tabs, Home's list, My page, the agreement pages and feedback. */
public class StartTest extends AppTest {

    @Before
    public void resetStatistics() {
        StatService.started = false;
    }

    private static SharedPreferences prefs() {
        // Reads the same preferences object the app uses, so writes here reach SplashActivity and
        // its writes show up in the checks.
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences;
    }

    private static ClickableSpan span(TextView link, String text) {
        Spanned spanned = (Spanned) link.getText();
        int start = spanned.toString().indexOf(text);
        // Finds the clickable span over the first character of the text; if none covers it,
        // indexing the empty array throws and the test fails.
        return spanned.getSpans(start, start + 1, ClickableSpan.class)[0];
    }

    @Test
    public void firstLaunchAsksForConsentThenGoesToMain() {
        assertNotNull(DaoManager.getInstance().getDaoSession());
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.first_privacy_layout).getVisibility());
        assertEquals("详情请查看《服务协议》与《隐私条款》", splash.linkText.getText().toString());
        // Statistics must not start before consent; the agree tap below starts them and stores
        // isPrivacyAgree.
        assertFalse(StatService.started);

        tap(splash, R.id.tv_agree);
        assertTrue(prefs().getBoolean("isPrivacyAgree", false));
        assertTrue(StatService.started);
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);
    }

    @Test
    public void cancelLeavesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        tap(splash, R.id.tv_cancel);
        assertTrue(splash.isFinishing());
        assertFalse(prefs().getBoolean("isPrivacyAgree", false));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = launch(SplashActivity.class);
        // The span's onClick is called directly because both links share one text view.
        span(splash.linkText, "《隐私条款》").onClick(splash.linkText);
        PrivacyActivity privacy = follow(splash, PrivacyActivity.class);
        assertTrue(shadowOf(privacy.binding.webView).getLastLoadDataWithBaseURL().data.contains("隐私条款"));
        // The page schedules its jump after four seconds: the first run goes back to the splash.
        wait(4000);
        // The privacy page jumps back to SplashActivity and the user page to MainActivity; the
        // back icon still finishes each page afterwards.
        follow(privacy, SplashActivity.class);
        tap(privacy.binding.iconBack);
        assertTrue(privacy.isFinishing());

        span(splash.linkText, "《服务协议》").onClick(splash.linkText);
        UserActivity user = follow(splash, UserActivity.class);
        assertTrue(shadowOf(user.binding.webview).getLastLoadDataWithBaseURL().data.contains("服务协议"));
        wait(4000);
        follow(user, MainActivity.class);
        tap(user.binding.iconBack);
        assertTrue(user.isFinishing());
    }

    /** Opens the page behind the splash's link and leaves it with its back icon: it is destroyed. */
    private static Activity openAndLeave(SplashActivity splash, String link, Class<? extends Activity> page) {
        span(splash.linkText, link).onClick(splash.linkText);
        ActivityController<? extends Activity> opened =
                Robolectric.buildActivity(page, shadowOf(splash).getNextStartedActivity()).setup();
        tap(opened.get(), R.id.icon_back);
        // The page is paused, stopped and destroyed before its timer fires, so the later wait
        // shows whether a jump still starts from a destroyed page.
        opened.pause().stop().destroy();
        return opened.get();
    }

    @Test
    public void agreementPagesLeftBeforeTheirJumpStayClosed() {
        SplashActivity splash = launch(SplashActivity.class);
        Activity privacy = openAndLeave(splash, "《隐私条款》", PrivacyActivity.class);
        Activity user = openAndLeave(splash, "《服务协议》", UserActivity.class);
        wait(4000);
        assertNull(shadowOf(privacy).peekNextStartedActivity());
        assertNull(shadowOf(user).peekNextStartedActivity());
        // Read with default true, this passes if agree_protocols is absent or true and fails only
        // if it was stored false.
        assertTrue(splash.getSharedPreferences("MyAppPrefs", 0).getBoolean("agree_protocols", true));
    }

    @Test
    public void laterLaunchGoesOnByItself() {
        // commit writes synchronously, so the splash sees consent as soon as it launches.
        prefs().edit().putBoolean("isPrivacyAgree", true).commit();
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.first_privacy_layout).getVisibility());
        // Nothing starts at launch; after a one-second wait the splash has finished and started
        // MainActivity.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        wait(1000);
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);
    }

    @Test
    public void tabsSwitchHomeAndMy() {
        MainActivity main = launch(MainActivity.class);
        View home = main.homeFragment.getView();
        View my = main.myFragment.getView();
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, my.getVisibility());

        tap(main, R.id.tab_2);
        assertEquals(View.VISIBLE, my.getVisibility());
        assertEquals(View.GONE, home.getVisibility());

        // home_take brings Home back and checks tab_1; the last tap shows My opens again from that
        // state with one tap.
        tap(main, R.id.home_take);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_1)).isChecked());
        // My opens again with one tap.
        tap(main, R.id.tab_2);
        assertEquals(View.VISIBLE, my.getVisibility());
    }

    private static FileModelBean saved(FileType type, String title, String... paths) {
        // Stores a record directly through DaoManager without any screen; only the type, title and
        // paths are set.
        FileModelBean bean = new FileModelBean();
        bean.setTypeId(type);
        bean.setTitleName(title);
        bean.setFilePaths(Arrays.asList(paths));
        DaoManager.getInstance().saveFiles(bean);
        return bean;
    }

    @Test
    public void homeListsSavedDocumentsNewestFirstAndOpensThem() {
        MainActivity empty = launch(MainActivity.class);
        // With nothing stored, Home shows its empty view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.home_no_document).getVisibility());

        saved(FileType.FILE, "扫描一", "/a.jpg");
        saved(FileType.OCR, "识别二", "/b.jpg");
        // A fresh MainActivity is launched so Home reads the two records saved after the first
        // launch.
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.home_rlv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_no_document).getVisibility());
        // findViewById returns the first title in the list, which must be the OCR record saved
        // last, so the list is newest first.
        View first = ((androidx.recyclerview.widget.RecyclerView) list).findViewById(R.id.title);
        assertEquals("识别二", ((TextView) first).getText().toString());

        tapRow(first);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // An OCR record opens OCRActivity with the record in the file_model extra.
        assertEquals(OCRActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("识别二", ((FileModelBean) opened.getSerializableExtra("file_model")).getTitleName());
    }

    @Test
    public void myPageEntriesDoWhatTheyWire() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.tab_2);
        TextView version = main.findViewById(R.id.version_name);
        assertEquals("1.0.0", version.getText().toString());

        tap(main, R.id.toFeed);
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.toTousu);
        // The complaint entry differs from feedback only by its isTou extra.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("isTou", false));
        tap(main, R.id.toAgreement);
        assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.toPrivacy);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.set_save);
        assertEquals(DocumentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.toBeian);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://beian.miit.gov.cn/", browser.getDataString());

        tap(main, R.id.toContact);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Only the parent directory is created, not the file; clearing the cache must remove that
        // directory and show the toast.
        java.io.File cached = new java.io.File(main.getCacheDir(), "scanner/x.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.getParentFile().isDirectory());
        tap(main, R.id.toHuancun);
        assertFalse(cached.getParentFile().exists());
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsTextAndComplaintHasItsOwnLabels() {
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // Empty content leaves the screen open with a toast; with text, the commit shows a success
        // toast and finishes.
        tap(feedback, R.id.commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("拍照模糊");
        tap(feedback, R.id.commit);
        assertEquals("意见反馈已提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // isTou true switches the title and content labels and hides top_view1.
        Activity complaint = launch(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("isTou", true));
        assertEquals("投诉", ((TextView) complaint.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("投诉问题", ((TextView) complaint.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, complaint.findViewById(R.id.top_view1).getVisibility());
    }
}
