/*
 * Robolectric tests that drive TranslateActivity end to end with the PhoneCamera shadow and the
 * helpers shared with OcrTest. A screen is either opened from the home button, where a photo scene
 * is recognised first and then translated, or launched with text already on its FileModelBean,
 * which skips recognition. Each test waits for the loading dialog to close before reading the
 * translation, because the translation arrives later than the launch. The expected translations
 * tag each line with a bracketed code such as [en] or [jp], so the assertions show which target
 * language is in effect.
 */
package com.fd.scanner;

import static com.fd.scanner.OcrTest.clip;
import static com.fd.scanner.OcrTest.fromHome;
import static com.fd.scanner.OcrTest.loading;
import static com.fd.scanner.OcrTest.loadingUp;
import static com.fd.scanner.OcrTest.open;
import static com.fd.scanner.OcrTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.dao.DaoUitls;
import com.fd.scanner.dao.FileModelBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.ActivityTranslateBinding;
import dialog.ListDialog;
import types.FileType;

/** Photo translation: recognise, translate, languages, copy, save (issue 13). */
@Config(shadows = PhoneCamera.class)
public class TranslateTest extends AppTest {

    /**
     * Casts the activity's generic binding field to this screen's generated binding so the tests
     * can reach its views directly.
     */
    private static ActivityTranslateBinding views(TranslateActivity screen) {
        return (ActivityTranslateBinding) screen.binding;
    }

    /** The screen as OCR's translate button and a saved record open it: with text. */
    private static TranslateActivity withText(String text) throws Exception {
        // The text is put on the file_model extra before launch, so the activity starts with a
        // source text and goes straight to translating, as
        // textFromOcrIsTranslatedWithoutRecognising checks.
        Intent intent = open(FileType.TRANSLATE, scene("page", text));
        ((FileModelBean) intent.getSerializableExtra("file_model")).setValue(text);
        return launch(TranslateActivity.class, intent);
    }

    private static String translation(TranslateActivity screen) throws InterruptedException {
        // Waiting for the loading dialog to go means the value read is the finished translation,
        // not an empty or earlier one.
        waitUntil(() -> !loadingUp());
        return views(screen).translationText.getText().toString();
    }

    /** Opens a language picker, checks its rows and picks one. */
    private static void pick(View picker, List<String> rows, String language) {
        tap(picker);
        ListDialog list = (ListDialog) ShadowDialog.getLatestDialog();
        ViewGroup recycler = list.findViewById(R.id.recyclerView);
        // Blank rows are dropped before comparing, so only the language labels count and their
        // order must match exactly.
        assertEquals(rows, texts(recycler).stream().filter(s -> !s.isEmpty()).toList());
        tapRow(findText(recycler, language));
        assertFalse(list.isShowing());
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals text,
     * or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, so they
        // are never cast to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void photoFromHomeIsRecognisedThenTranslated() throws Exception {
        scene("translate", "Good morning", "早上好");
        TranslateActivity screen = fromHome(R.id.main_translate, TranslateActivity.class);
        assertTrue(loading("识别中..."));
        assertTrue(screen.fileModel.getTitleName().startsWith("拍照翻译"));

        waitUntil(() -> views(screen).sourceText.length() > 0);
        // Recognised lines are each followed by a newline, the last one included, so two lines
        // give a trailing newline.
        assertEquals("Good morning\n早上好\n", views(screen).sourceText.getText().toString());
        // Recognised, still translating: the loading dialog stays until the translation shows.
        assertTrue(loading("翻译中...") || views(screen).translationText.length() > 0);
        // Every source line comes back prefixed with [en] and ended by a newline, so English is
        // the target before any pick.
        assertEquals("[en] Good morning\n[en] 早上好\n", translation(screen));
    }

    @Test
    public void textFromOcrIsTranslatedWithoutRecognising() throws Exception {
        TranslateActivity screen = withText("你好\n世界");
        assertEquals("你好\n世界", views(screen).sourceText.getText().toString());
        // The source keeps the passed text as is, with no added newline, while the translation
        // still ends each line with one: "你好\n世界" becomes two tagged lines plus a final newline.
        assertEquals("[en] 你好\n[en] 世界\n", translation(screen));
        // Exactly one dialog was shown and its only text is the translating message, which shows
        // the recognition step never ran.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(List.of("翻译中..."), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void languagePicksRelabelAndTranslateAgain() throws Exception {
        TranslateActivity screen = withText("你好");
        // Lets the first translation settle so the result read after the pick cannot be the
        // initial one.
        translation(screen);
        // The target picker offers eight languages and no auto-detect entry.
        pick(views(screen).tvTranslate, List.of("中文", "英语", "日语", "韩语", "法语", "西班牙语", "俄语", "德语"), "日语");
        assertEquals("日语", views(screen).tvTranslate.getText().toString());
        assertEquals("[jp] 你好\n", translation(screen));

        // The source picker starts with 自动检测, followed by the same eight languages.
        pick(views(screen).tvOriginal, List.of("自动检测", "中文", "英语", "日语", "韩语", "法语", "西班牙语", "俄语", "德语"), "中文");
        assertEquals("中文", views(screen).tvOriginal.getText().toString());
        // Picking 中文 as the source stores the code zh; the output stays [jp] because only the
        // source changed.
        assertEquals("zh", screen.languagePair.getOriginallLanguage());
        assertEquals("[jp] 你好\n", translation(screen));
    }

    @Test
    public void bothTextsAreCopiedAndTheSourceIsSaved() throws Exception {
        TranslateActivity screen = withText("早上好");
        translation(screen);
        tap(views(screen).copyOriginal);
        assertEquals("早上好", clip(screen));
        assertEquals("已复制原文", ShadowToast.getTextOfLatestToast());
        tap(views(screen).copyTranslate);
        assertEquals("[en] 早上好\n", clip(screen));
        assertEquals("已复制译文", ShadowToast.getTextOfLatestToast());

        tap(views(screen).tvSave);
        // The source text, not the translation, is what gets saved; get(0) relies on this being
        // the first stored file.
        FileModelBean saved = DaoUitls.getAllFiles().get(0);
        assertEquals(FileType.TRANSLATE, saved.getTypeId());
        assertEquals("早上好", saved.getValue());
        // Saving leads to MainActivity; tapping the record's title reopens it, and the reopened
        // screen translates the stored text again.
        MainActivity main = follow(screen, MainActivity.class);
        tapRow(main.findViewById(R.id.home_rlv).findViewById(R.id.title));
        TranslateActivity reopened = follow(main, TranslateActivity.class);
        assertEquals("早上好", views(reopened).sourceText.getText().toString());
        assertEquals("[en] 早上好\n", translation(reopened));
    }

    @Test
    public void refusalsShowTheErrorDialogAndCloseLoading() throws Exception {
        // The refusal switch is on only for this first launch and is cleared before the empty-text
        // case.
        System.setProperty("baidu.refuse", "true");
        TranslateActivity refused = launch(TranslateActivity.class, open(FileType.TRANSLATE, scene("translate", "Refused")));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Idling after the alert appears lets pending main-thread work run before the loading
        // state is checked.
        idle();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the 识别失败： prefix followed by the exception's toString, class name
        // included.
        assertEquals("识别失败：java.io.IOException: Access token is null", shadowOf(error).getMessage().toString());
        assertFalse(loadingUp());
        assertEquals("", views(refused).translationText.getText().toString());
        System.clearProperty("baidu.refuse");

        // Nothing to translate: the server refuses an empty q.
        TranslateActivity empty = withText("");
        // Compares by reference with the first alert, so only a newly shown dialog ends the wait.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
        idle();
        // Empty source text yields no translation result, reported under the same prefix.
        assertEquals("识别失败：没有获取到翻译结果", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(loadingUp());
    }
}
