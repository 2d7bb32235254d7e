/*
 * Robolectric tests that drive the text-recognition and handwriting screens from start to finish.
 * They tap views through each screen's binding and then read the results back from the text input,
 * the clipboard, the started intents, toasts, dialogs and the stored file records. The static
 * helpers do the plumbing: texts walks a view tree for the dialog checks, fromHome goes from home
 * through camera and crop, open builds the launching intent around a file model, and docx reads an
 * exported Word file back. Each test waits with waitUntil before it reads recognised text, because
 * the text shows up only after the loading dialog.
 */
package com.fd.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CropActivity;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.dao.DaoUitls;
import com.fd.scanner.dao.FileModelBean;
import me.pqpo.smartcropperlib.view.CropImageView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.CropSettingsBinding;
import picker.PickActivity;
import types.FileType;

/** Text recognition: OCR to text and Word, handwriting, and their errors (issue 10). */
@Config(shadows = PhoneCamera.class)
public class OcrTest extends AppTest {

    /**
     * Collects the text of every TextView under view, depth-first and in child order, starting
     * with view itself. For a dialog decor holding a title and a message, it returns both strings
     * in layout order.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The loading dialog is up and says text. */
    static boolean loading(String text) {
        // Only the latest dialog is checked. If another dialog opened after the loading one, this
        // returns false even while the loading dialog is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** A loading dialog is still up (any shown dialog but an alert). */
    static boolean loadingUp() {
        // Scans every dialog shown so far, not just the latest. Alerts are excluded so that an
        // open error dialog does not count as loading.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && !(d instanceof AlertDialog));
    }

    /** Home → shortcut → camera (one shot of the scene) → crop → the screen the crop opens. */
    static <T extends Activity> T fromHome(int shortcut, Class<T> screen) throws InterruptedException {
        PhoneCamera.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class);
        tap(main, shortcut);
        CameraActivity camera = follow(main, CameraActivity.class);
        tap(camera.binding.checkableImage);
        // Taking the shot queues the crop screen later, so the test waits until an intent is
        // queued before follow consumes it.
        waitUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        CropActivity crop = follow(camera, CropActivity.class);
        CropImageView page = crop.findViewById(R.id.crop_view);
        // Next is tapped only once the captured page has loaded into the crop view.
        waitUntil(() -> page.getBitmap() != null);
        tap(crop.binding.cropNext);
        waitUntil(() -> shadowOf(crop).peekNextStartedActivity() != null);
        return follow(crop, screen);
    }

    /**
     * Page paths keep argument order, and that order is the page order the screen shows. The
     * "file_model" key is the same one the tests later read back from the translate intent.
     */
    static Intent open(FileType type, File... pages) {
        FileModelBean bean = new FileModelBean();
        bean.setTypeId(type);
        List<String> paths = new ArrayList<>();
        for (File page : pages) {
            paths.add(page.getPath());
        }
        bean.setFilePaths(paths);
        return new Intent().putExtra("file_model", bean);
    }

    /**
     * Reads only the first clip item. getPrimaryClip returns null when nothing was copied, so this
     * call then throws instead of returning an empty string.
     */
    static String clip(Activity activity) {
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return clip.getItemAt(0).getText().toString();
    }

    /**
     * The OCR and handwriting screens both use this binding type, so one helper reads either
     * screen's editable result field.
     */
    private static String text(CropSettingsBinding binding) {
        return binding.valueInput.getText().toString();
    }

    /**
     * Checks the view intent's Word MIME type and file-provider authority first, then reads the
     * document through the content resolver and extracts plain text with POI. Try-with-resources
     * closes both the stream and the extractor. The extracted text can end in a line break, so
     * callers trim it.
     */
    private static String docx(Activity activity, Intent view) throws Exception {
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        assertEquals("com.fd.scanner.fileprovider", view.getData().getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(view.getData());
                XWPFWordExtractor word = new XWPFWordExtractor(new XWPFDocument(in))) {
            return word.getText();
        }
    }

    @Test
    public void ocrFromHomeShowsThePageText() throws Exception {
        // Each scene line comes back as one line of recognised text followed by a newline, which
        // gives "Hello world\n你好世界\n".
        scene("ocr", "Hello world", "你好世界");
        OCRActivity ocr = fromHome(R.id.main_1, OCRActivity.class);
        // Checked right after the screen opens, before any wait, while recognition is still
        // running.
        assertTrue(loading("识别中..."));
        assertEquals(View.VISIBLE, ocr.binding.imageLayout.getVisibility());

        waitUntil(() -> text(ocr.binding).length() > 0);
        assertEquals("Hello world\n你好世界\n", text(ocr.binding));
        assertTrue(ocr.binding.textRadio.isChecked());
        assertEquals(View.VISIBLE, ocr.binding.textLayout.getVisibility());
        // By the time the text is shown, the loading dialog has been dismissed.
        assertFalse(loadingUp());
        assertEquals("文字识别", ocr.binding.title.getText().toString());
        assertEquals("1/1", ocr.binding.pageLabel.getText().toString());
        assertEquals(FileType.OCR, ocr.fileModel.getTypeId());
    }

    @Test
    public void resultIsCopiedTranslatedExportedSharedAndSaved() throws Exception {
        // Opens the screen straight from an intent, which skips the camera and crop steps.
        OCRActivity ocr = launch(OCRActivity.class, open(FileType.OCR, scene("ocr", "Scanner result")));
        waitUntil(() -> text(ocr.binding).length() > 0);
        tap(ocr.binding.ocrCopy);
        assertEquals("Scanner result\n", clip(ocr));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // The result is edited before any further action, so translate, Word, share and save must
        // all use the current input and not the recognised text. The edited value has no trailing
        // newline, unlike the recognised one.
        ocr.binding.valueInput.setText("Edited result");
        tap(ocr.binding.ocrTranslate);
        // getNextStartedActivity removes the translate intent, so the later peek sees only the
        // Word viewer intent.
        Intent translate = shadowOf(ocr).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), translate.getComponent().getClassName());
        assertEquals("Edited result", ((FileModelBean) translate.getSerializableExtra("file_model")).getValue());

        tap(ocr.binding.ocrWord);
        waitUntil(() -> shadowOf(ocr).peekNextStartedActivity() != null);
        Intent word = shadowOf(ocr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, word.getAction());
        assertEquals("Edited result", docx(ocr, word).trim());

        tap(ocr.binding.tabExport);
        // Sharing starts a chooser whose EXTRA_INTENT carries the actual send intent.
        Intent send = shadowOf(ocr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Edited result", send.getStringExtra(Intent.EXTRA_TEXT));

        tap(ocr.binding.tvSave);
        // Expects this test's save to be the first stored record.
        FileModelBean saved = DaoUitls.getAllFiles().get(0);
        assertEquals(FileType.OCR, saved.getTypeId());
        assertEquals("Edited result", saved.getValue());
        MainActivity main = follow(ocr, MainActivity.class);
        TextView row = main.findViewById(R.id.home_rlv).findViewById(R.id.title);
        assertEquals(ocr.fileModel.getTitleName(), row.getText().toString());
        tapRow(row);
        // The dialog count is taken before reopening. Equal counts afterwards show that opening a
        // saved record displays its stored value without showing a new loading dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        OCRActivity reopened = follow(main, OCRActivity.class);
        idle();
        assertEquals("Edited result", text(reopened.binding));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void wordPickedOnHomeRecognisesEveryPage() throws Exception {
        File first = scene("one", "First page");
        File second = scene("two", "Second page");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.main_word);
        PickActivity pick = follow(main, PickActivity.class);
        Intent picked = new Intent();
        // A ClipData holding two URIs mimics a multi-select result. It is delivered to the intent
        // the picker screen started.
        picked.setClipData(ClipData.newRawUri(null, Uri.fromFile(first)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(second)));
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, picked);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        OCRActivity ocr = follow(main, OCRActivity.class);
        assertEquals("图片转Word", ocr.binding.title.getText().toString());
        assertTrue(ocr.fileModel.getTitleName().startsWith("图片转Word"));

        waitUntil(() -> text(ocr.binding).length() > 0);
        // The text of both pages is joined in pick order.
        assertEquals("First page\nSecond page\n", text(ocr.binding));
        tap(ocr.binding.imageRadio);
        assertEquals(View.VISIBLE, ocr.binding.imageLayout.getVisibility());
        assertEquals("1/2", ocr.binding.pageLabel.getText().toString());
        // The second next tap on a two-page document stays at 2/2, which shows that next stops at
        // the last page.
        tap(ocr.binding.nextButton);
        tap(ocr.binding.nextButton);
        assertEquals("2/2", ocr.binding.pageLabel.getText().toString());
        tap(ocr.binding.previousButton);
        assertEquals("1/2", ocr.binding.pageLabel.getText().toString());
    }

    @Test
    public void refusedRecognitionShowsTheErrorDialog() throws Exception {
        // The test expects this property to make recognition fail, so both screens take their
        // error path.
        System.setProperty("baidu.refuse", "true");
        File page = scene("ocr", "Refused");
        OCRActivity ocr = launch(OCRActivity.class, open(FileType.OCR, page));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("识别失败", shadowOf(error).getTitle().toString());
        // The OCR screen's message includes the exception text, while the handwriting screen shows
        // a fixed message.
        assertEquals("识别失败：java.io.IOException: Access token is null", shadowOf(error).getMessage().toString());
        assertFalse(loadingUp());
        // The negative button keeps the OCR screen open with empty text. The positive button on
        // the handwriting error, used below, finishes that screen.
        tap(error.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ocr.isFinishing());
        assertEquals("", text(ocr.binding));

        HardActivity hard = launch(HardActivity.class, open(FileType.HARD, page));
        // The latest alert is still the first error until the new screen shows its own, so the
        // wait is on a different instance.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != error);
        AlertDialog hardError = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("识别失败：识别出错，请稍后重试", shadowOf(hardError).getMessage().toString());
        tap(hardError.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(hard.isFinishing());
    }

    @Test
    public void handwritingIsRecognisedCopiedTranslatedExportedSharedAndSaved() throws Exception {
        // The same outputs are checked on the handwriting screen without editing, so every value
        // keeps the trailing newline except the Word text, which is trimmed.
        HardActivity hard = launch(HardActivity.class, open(FileType.HARD, scene("hard", "Hand written")));
        assertEquals("手写识别", hard.binding.title.getText().toString());
        waitUntil(() -> text(hard.binding).length() > 0);
        assertEquals("Hand written\n", text(hard.binding));
        assertEquals(View.VISIBLE, hard.binding.textLayout.getVisibility());

        tap(hard.binding.ocrCopy);
        assertEquals("Hand written\n", clip(hard));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        tap(hard.binding.ocrTranslate);
        Intent translate = shadowOf(hard).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), translate.getComponent().getClassName());
        assertEquals("Hand written\n", ((FileModelBean) translate.getSerializableExtra("file_model")).getValue());
        tap(hard.binding.ocrWord);
        waitUntil(() -> shadowOf(hard).peekNextStartedActivity() != null);
        assertEquals("Hand written", docx(hard, shadowOf(hard).getNextStartedActivity()).trim());
        tap(hard.binding.tabExport);
        Intent send = shadowOf(hard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hand written\n", send.getStringExtra(Intent.EXTRA_TEXT));

        tap(hard.binding.tvSave);
        FileModelBean saved = DaoUitls.getAllFiles().get(0);
        assertEquals(FileType.HARD, saved.getTypeId());
        assertEquals("Hand written\n", saved.getValue());
        follow(hard, MainActivity.class);
    }
}
