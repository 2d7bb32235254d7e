/*
 * Robolectric tests for the image-to-PDF screen. Each test builds a two-page document through
 * home's picker, changes it through on-screen labels and input or list dialogs, then exports it
 * and inspects the file with PDFBox. Pixel checks decode the first image on a page and measure the
 * share of sampled pixels that match a colour test, so a watermark or signature counts as present
 * by proportion, not by exact image. export returns the path the file is expected at, derived from
 * the record's title name.
 */
package com.fd.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.view.StickerView;
import com.fd.scanner.dao.DaoUitls;
import com.fd.scanner.dao.FileModelBean;
import com.luck.picture.lib.basic.CameraShotActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.function.IntPredicate;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picker.PickActivity;
import types.FileType;

/** Image to PDF (issue 14): from Home's "图片转PDF" picker with two pages. */
public class PdfTest extends AppTest {

    /** Answers the system picker that the app's picker screen opened with these files. */
    private static void pick(Activity from, File... files) throws InterruptedException {
        // Consumes the picker screen's request and answers it with RESULT_OK and a clip of every
        // file. files needs at least one element, because files[0] seeds the clip.
        PickActivity picker = follow(from, PickActivity.class);
        Intent request = shadowOf(picker).getNextStartedActivity();
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, data);
        // Waits for the picker to finish so that the follow-up screen has been queued before the
        // caller's follow.
        waitUntil(picker::isFinishing);
    }

    private static PdfPreviewActivity openPdf() throws Exception {
        File one = scene("page1", "PAGE ONE");
        File two = scene("page2", "PAGE TWO");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.main_pdf);
        pick(main, one, two);
        PdfPreviewActivity pdf = follow(main, PdfPreviewActivity.class);
        // Page fragments are built after the screen opens, so the test waits until both exist.
        waitUntil(() -> pdf.pageItems.size() == 2);
        return pdf;
    }

    /** A solid red picture, the signature. */
    private static File red() throws Exception {
        // A 240×120 bitmap filled with red and written as sign.png. Each call overwrites the file,
        // and PNG ignores the quality value.
        Bitmap sign = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        sign.eraseColor(Color.RED);
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            sign.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, or null if there is
     * none. Callers pass the result straight to tap or an assertion, so a missing label fails
     * there.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the input dialog that has this title and confirms. */
    private static void input(String title, String text) {
        // Relies on the newest dialog being the input dialog. It checks the dialog's title, then
        // fills et_name and confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_name)).setText(text);
        tap(dialog.findViewById(R.id.confirm_button));
    }

    /** Taps the export button and returns the file the app opens (null if it opens none). */
    private static File export(PdfPreviewActivity pdf) throws Exception {
        // Clears queued intents and toasts so the wait below reacts only to this export.
        shadowOf(pdf).clearNextStartedActivities();
        ShadowToast.reset();
        tap(pdf.binding.tvExport);
        // The progress dialog must already be showing right after the tap.
        assertTrue(((TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "导出中")).isShown());
        // Ends on either result: a started viewer means success, a toast means failure.
        waitUntil(() -> shadowOf(pdf).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // The path is built, not taken from the intent. A title "X" gives
        // cacheDir/scanner/pdf/X.pdf, and on failure that file may not exist.
        return new File(pdf.getCacheDir(), "scanner/pdf/" + pdf.fileModel.getTitleName() + ".pdf");
    }

    private static Bitmap page(PDDocument doc, int i) throws Exception {
        PDResources res = doc.getPage(i).getResources();
        // Takes the first XObject on the page and casts it to an image.
        PDImageXObject image = (PDImageXObject) res.getXObject(res.getXObjectNames().iterator().next());
        // Stopping at DCTDecode returns the still-encoded JPEG bytes, which BitmapFactory then
        // decodes.
        try (InputStream in = image.getStream().createInputStream(List.of("DCTDecode"))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Share of sampled pixels that pass the test. */
    private static double share(Bitmap page, IntPredicate test) {
        // Samples every fourth pixel in both directions, so a 400×400 bitmap tests 100×100 =
        // 10,000 pixels. A bitmap with no pixels gives 0/0 = NaN, and NaN fails every threshold
        // comparison.
        int hits = 0, all = 0;
        for (int y = 0; y < page.getHeight(); y += 4) {
            for (int x = 0; x < page.getWidth(); x += 4, all++) {
                hits += test.test(page.getPixel(x, y)) ? 1 : 0;
            }
        }
        return hits / (double) all;
    }

    /**
     * Light neutral grey: red strictly between 170 and 240, with green within 11 of red and blue
     * within 11 of green. This excludes both white and black.
     */
    private static final IntPredicate GREY = c -> Color.red(c) > 170 && Color.red(c) < 240
            && Math.abs(Color.red(c) - Color.green(c)) < 12 && Math.abs(Color.green(c) - Color.blue(c)) < 12;
    /**
     * Strong red: red above 180 with green and blue both below 90. The red signature picture
     * matches this.
     */
    private static final IntPredicate RED = c -> Color.red(c) > 180 && Color.green(c) < 90 && Color.blue(c) < 90;

    /** Taps the control that carries this label. */
    private static void label(Activity screen, String text) {
        tap(withText(screen.getWindow().getDecorView(), text));
    }

    /** Taps the row of the latest list dialog that shows this text. */
    private static void row(String dialogTitle, String text) {
        // Asserts that the dialog title is present before tapping, so the row cannot come from
        // some other dialog.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(root, dialogTitle));
        tapRow(withText(root, text));
    }

    /** The watermark layer shown over the page (null while there is none). */
    private static Bitmap overlay(PdfPreviewActivity pdf, int page) {
        // image2 holds the watermark layer. It yields null when there is no drawable or the
        // drawable is not a bitmap.
        Object shown = ((ImageView) pdf.pageItems.get(page).getView().findViewById(R.id.image2)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    private static Bitmap sticker(PdfPreviewActivity pdf, int page) {
        // null while no signature has been placed on that page.
        return ((StickerView) pdf.pageItems.get(page).getView().findViewById(R.id.stickerView)).stickerBitmap;
    }

    @Test
    public void pagesShowWithCounterAndThePickerMovesThere() throws Exception {
        PdfPreviewActivity pdf = openPdf();
        // Only the current page fragment is VISIBLE; the others are INVISIBLE.
        assertEquals("1/2", pdf.binding.pageLabel.getText().toString());
        for (PdfPreviewActivity.PDFFragment page : pdf.pageItems) {
            assertNotNull(((ImageView) page.getView().findViewById(R.id.image)).getDrawable());
        }
        assertEquals(View.VISIBLE, pdf.pageItems.get(0).getView().getVisibility());
        assertEquals(View.INVISIBLE, pdf.pageItems.get(1).getView().getVisibility());

        // Tapping the counter opens a list with one row per page. Item 1 is the second page.
        tap(pdf.binding.pageLabel);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, picker.getListView().getAdapter().getCount());
        assertEquals("第 2 页", picker.getListView().getAdapter().getItem(1).toString());
        shadowOf(picker).clickOnItem(1);
        idle();
        assertEquals(1, pdf.binding.pager.getCurrentItem());
        assertEquals(View.VISIBLE, pdf.pageItems.get(1).getView().getVisibility());
        assertEquals("2/2", pdf.binding.pageLabel.getText().toString());
    }

    @Test
    public void watermarkGoesOnEveryPageAndIntoThePdf() throws Exception {
        PdfPreviewActivity pdf = openPdf();
        // No watermark set: the pages carry none.
        try (PDDocument doc = Loader.loadPDF(export(pdf))) {
            assertTrue(share(page(doc, 0), GREY) < 0.005);
        }
        label(pdf, "防盗用");
        input("PDF防盗用", "机密文件");
        assertEquals("机密文件", pdf.fileModel.getWaterString());
        // Watermark overlays are drawn after the input is confirmed, so the test waits for both
        // pages.
        waitUntil(() -> overlay(pdf, 0) != null && overlay(pdf, 1) != null);
        try (PDDocument doc = Loader.loadPDF(export(pdf))) {
            assertTrue(share(page(doc, 0), GREY) > 0.01);
            assertTrue(share(page(doc, 1), GREY) > 0.01);
        }
    }

    @Test
    public void passwordEncryptsTheExport() throws Exception {
        PdfPreviewActivity pdf = openPdf();
        label(pdf, "加密");
        input("PDF加密", "1234");
        File file = export(pdf);
        // Without the password, loading fails; with "1234" both pages open.
        assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(file));
        try (PDDocument doc = Loader.loadPDF(file, "1234")) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    @Test
    public void signatureFromAlbumOrCameraGoesOnTheCurrentPage() throws Exception {
        PdfPreviewActivity pdf = openPdf();
        File sign = red();
        label(pdf, "签名");
        // An album signature lands only on the current page, page 1, so page 2 stays without a
        // sticker.
        row("PDF签名", "从相册导入");
        pick(pdf, sign);
        assertNotNull(sticker(pdf, 0));
        assertNull(sticker(pdf, 1));

        // Moves to page 2 first, so the camera signature lands there.
        tap(pdf.binding.pageLabel);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The test expects the camera shot to come from this path, the red picture.
        System.setProperty("camera.scene", sign.getPath());
        label(pdf, "签名");
        row("PDF签名", "相机拍摄手写签名");
        follow(pdf, CameraShotActivity.class);
        assertNotNull(sticker(pdf, 1));
        try (PDDocument doc = Loader.loadPDF(export(pdf))) {
            assertTrue(share(page(doc, 0), RED) > 0.01);
            assertTrue(share(page(doc, 1), RED) > 0.01);
        }
    }

    @Test
    public void exportWritesOnePagePerImageAndOpensIt() throws Exception {
        PdfPreviewActivity pdf = openPdf();
        File file = export(pdf);
        Intent open = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("com.fd.scanner.fileprovider", open.getData().getAuthority());
        // The read grant on the URI lets the viewer open the provider's file.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (PDDocument doc = Loader.loadPDF(file)) {
            assertEquals(2, doc.getNumberOfPages());
            assertEquals(1191, (int) doc.getPage(0).getMediaBox().getWidth());
        }
        try (InputStream in = pdf.getContentResolver().openInputStream(open.getData())) {
            // Same byte count through the provider URI as on disk, so the URI points at the
            // exported file.
            assertEquals(file.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void failedExportOpensNothing() throws Exception {
        PdfPreviewActivity pdf = openPdf();
        File dir = new File(pdf.getCacheDir(), "scanner/pdf");
        dir.getParentFile().mkdirs();
        // With a plain file where the folder should be, the export cannot write. The test then
        // expects no viewer, a toast, and the progress dialog dismissed.
        assertTrue(dir.createNewFile()); // a file stands where the folder goes
        export(pdf);
        assertNull(shadowOf(pdf).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveStoresTheRecordAndHomeReopensIt() throws Exception {
        PdfPreviewActivity pdf = openPdf();
        label(pdf, "防盗用");
        input("PDF防盗用", "机密 100%"); // a '%' is text, not a format
        label(pdf, "签名");
        row("PDF签名", "从相册导入");
        pick(pdf, red());
        // Saving stores the record and returns to home.
        label(pdf, "保存");
        FileModelBean saved = DaoUitls.getAllFiles().get(0);
        assertEquals(FileType.PDF, saved.getTypeId());
        assertEquals(pdf.fileModel.getTitleName(), saved.getTitleName());
        assertEquals(2, saved.getFilePaths().size());

        MainActivity main = follow(pdf, MainActivity.class);
        TextView row = main.findViewById(R.id.home_rlv).findViewById(R.id.title);
        assertEquals(saved.getTitleName(), row.getText().toString());
        tapRow(row);
        PdfPreviewActivity again = follow(main, PdfPreviewActivity.class);
        // Reopening rebuilds both pages and the watermark overlay from the stored record.
        waitUntil(() -> again.pageItems.size() == 2 && overlay(again, 1) != null);
        assertEquals("1/2", again.binding.pageLabel.getText().toString());
        assertEquals(saved.getTitleName(), again.fileModel.getTitleName());
        try (PDDocument doc = Loader.loadPDF(export(again))) {
            assertTrue(share(page(doc, 0), RED) > 0.01);
            // After reopening, the signature is on page 1 only, so page 2 has under 0.1% red.
            assertTrue(share(page(doc, 1), RED) < 0.001);
        }
    }
}
