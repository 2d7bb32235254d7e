/*
 * Drives the scan flow end to end. fromHome grants the camera permission, installs PhoneCamera,
 * taps a Home shortcut, takes the pages with shoot, passes the crop screen with crop and launches
 * whichever screen the crop intent names. Tests then use the filter strip through filter, check
 * rendered bitmaps with blackAndWhite, store documents through confirmSave and read them back from
 * DaoManager. next and model follow the intents each screen starts. layOut must run before drag or
 * a swipe, because touch coordinates only land on views once the window has an exact size.
 */
package com.fd.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CropActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScanActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.activity.ScansPreviewActivity;
import com.fd.scanner.activity.TextViewActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import types.FileType;

/** Scanned documents from Home: single page, multi-page grid, filters, preview, save, export, OCR, PDF. */
@Config(shadows = PhoneCamera.class)
public class ScanTest extends AppTest {

    /** One shot per page, each of a printed page; multiple mode ends with the count button. */
    private static void shoot(CameraActivity camera, String... pages) throws Exception {
        // For each page the scene is set and the shutter image tapped, and the loop waits until
        // the view model reports checkable as TRUE before the next page; the done tap is left to
        // the caller.
        for (String line : pages) {
            scene(line, line);
            tap(camera.binding.checkableImage);
            waitUntil(() -> Boolean.TRUE.equals(camera.viewModel.checkable.getValue()));
        }
    }

    /** The crop screen the camera opened: each page kept whole, then the crop button. */
    private static Intent crop(Activity camera) throws Exception {
        CropActivity crop = follow(camera, CropActivity.class);
        // Every crop view in the window is collected, and the wait holds until each has a bitmap,
        // so the crop button is never tapped while a page is still loading.
        List<View> pages = all(crop.getWindow().getDecorView(), R.id.crop_view);
        waitUntil(() -> pages.stream().allMatch(page -> ((com.fd.scanner.view.CropImageView) page).getBitmap() != null));
        tap(crop.binding.cropNext);
        // Returns the intent the crop screen started, which fromHome checks against the expected
        // screen.
        return next(crop);
    }

    /** Home's scan shortcut: one page (main_3, single shot) or several (main_scans, then the count). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T fromHome(Class<T> screen, String... pages) throws Exception {
        // The permission and the camera info are set before Home launches, so the camera screen
        // finds both when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PhoneCamera.install();
        MainActivity main = launch(MainActivity.class);
        // One page uses the single-shot shortcut; two or more use the multi-page one, which also
        // needs the done tap below.
        tap(main, pages.length == 1 ? R.id.main_3 : R.id.main_scans);
        CameraActivity camera = follow(main, CameraActivity.class);
        shoot(camera, pages);
        if (pages.length > 1) {
            tap(camera.binding.doneText);
        }
        Intent scanned = crop(camera);
        // Checking the component before launching makes a wrong route fail here with both class
        // names, not later as a cast error or a missing view.
        assertEquals(screen.getName(), scanned.getComponent().getClassName());
        return launch(screen, scanned);
    }

    /**
     * Finds a filter by its visible label and returns the label's parent, the row that takes taps
     * and carries the selected state; a label not in the strip fails the test with its name.
     */
    private static View filter(RecyclerView strip, String name) {
        for (View label : all(strip, R.id.value)) {
            if (name.contentEquals(((TextView) label).getText())) {
                return (View) label.getParent();
            }
        }
        throw new AssertionError("no filter " + name);
    }

    /**
     * Assumes the image view holds a BitmapDrawable; any other drawable type throws
     * ClassCastException.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Only pure black and white pixels. */
    private static boolean blackAndWhite(Bitmap bitmap) {
        // Samples every seventh pixel in each direction rather than every pixel: a 1080 by 1920
        // bitmap gives 155 columns by 275 rows, or 42625 samples.
        for (int y = 0; y < bitmap.getHeight(); y += 7) {
            for (int x = 0; x < bitmap.getWidth(); x += 7) {
                int p = bitmap.getPixel(x, y);
                // Any sampled pixel that is not opaque black or opaque white, including grey or
                // transparent ones, makes the result false.
                if (p != 0xff000000 && p != 0xffffffff) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Taps save, checks the confirm dialog's message, accepts it, and waits until the screen has
     * started its next activity.
     */
    private static void confirmSave(Activity screen, View save) throws Exception {
        tap(save);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("文件将被保存到文件，是否继续保存?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait only peeks, so the started intent stays queued for follow or next to take.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    private static Intent next(Activity from) throws Exception {
        // peek waits without consuming; getNextStartedActivity then removes the intent from the
        // queue, so each call returns a different started activity.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static FileModelBean model(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The target screen is checked before the file_model extra is read and cast to
        // FileModelBean.
        return (FileModelBean) intent.getSerializableExtra("file_model");
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Gives the window an exact 1080 by 1920 size and lays it out, so views have positions for
        // drag and swipe coordinates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void touch(View view, int action, long time, float x, float y) {
        // The down time is 0, the event time is the given time and the meta state is 0; the event
        // goes straight to this view's dispatchTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /** Presses on from, holds past the long-press time, and drags onto to. */
    private static void drag(RecyclerView grid, View from, View to) {
        // Centres are taken relative to the grid's window position because events are dispatched
        // to the grid; a grid at window y 200 and a tile at y 500 with height 300 give a touch at
        // y 450.
        int[] g = new int[2], a = new int[2], b = new int[2];
        grid.getLocationInWindow(g);
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        float ax = a[0] - g[0] + from.getWidth() / 2f, ay = a[1] - g[1] + from.getHeight() / 2f;
        float bx = b[0] - g[0] + to.getWidth() / 2f, by = b[1] - g[1] + to.getHeight() / 2f;
        // The first move is stamped 100 ms past the long-press timeout and shifted one pixel, so
        // the hold has outlasted the long-press time before the page moves to the target centre.
        long hold = ViewConfiguration.getLongPressTimeout() + 100;
        touch(grid, MotionEvent.ACTION_DOWN, 0, ax, ay);
        touch(grid, MotionEvent.ACTION_MOVE, hold, ax, ay + 1);
        touch(grid, MotionEvent.ACTION_MOVE, hold + 50, bx, by);
        touch(grid, MotionEvent.ACTION_UP, hold + 100, bx, by);
        idle();
    }

    // Job 1: one shot from Home opens the page; 原图 and the filters; a tap renders, saves and marks the filter.
    @Test
    public void scanFilterRendersThePageAndMarksIt() throws Exception {
        // The strip order and the initial selection of 原图 are checked before any tap, and the page
        // must not already be black and white.
        ScanActivity scan = fromHome(ScanActivity.class, "Hello scanner 123");
        RecyclerView strip = scan.binding.recyclerView;
        List<String> names = new ArrayList<>();
        for (View label : all(strip, R.id.value)) {
            names.add(((TextView) label).getText().toString());
        }
        assertEquals(Arrays.asList("原图", "增亮", "锐化", "黑白", "灰度"), names);
        assertTrue(filter(strip, "原图").isSelected());
        assertFalse(blackAndWhite(shown(scan.binding.pageImage)));

        tapRow(filter(strip, "黑白"));
        // The 黑白 row sets filter id 3; once the model records it, the page is black and white and
        // its rendered file exists.
        waitUntil(() -> scan.fileModel.getFilter().getId() == 3);
        assertTrue(blackAndWhite(shown(scan.binding.pageImage)));
        assertTrue(new File(scan.fileModel.getFilter().getFilePath().get(0)).isFile());
        assertTrue(filter(strip, "黑白").isSelected());
        assertFalse(filter(strip, "原图").isSelected());
    }

    // Job 2: the confirm dialog stores the record (FILE, page, filter, title, time); Home lists and reopens it.
    @Test
    public void saveStoresTheRecordAndHomeReopensItWithItsFilter() throws Exception {
        ScanActivity scan = fromHome(ScanActivity.class, "Saved page");
        tapRow(filter(scan.binding.recyclerView, "黑白"));
        waitUntil(() -> scan.fileModel.getFilter().getId() == 3);
        confirmSave(scan, scan.binding.tvSave);
        // Accepting the save returns to Home, which is followed so its list can be read.
        MainActivity main = follow(scan, MainActivity.class);

        // The record is read straight from DaoManager, so these checks cover what was written
        // rather than what the screen holds.
        List<FileModelBean> stored = DaoManager.getInstance().queryAllFile(null);
        assertEquals(1, stored.size());
        FileModelBean record = stored.get(0);
        assertEquals(FileType.FILE, record.getTypeId());
        assertEquals(3, record.getFilter().getId());
        // The title is 文件扫描 followed by 14 digits, and the time string goes down to the minute.
        assertTrue(record.getTitleName().matches("文件扫描\\d{14}"));
        assertTrue(record.getTimeStr().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(1, record.getFilePaths().size());
        // The stored page file, not the screen, is decoded, to show the filter went into what was
        // saved.
        assertTrue(blackAndWhite(android.graphics.BitmapFactory.decodeFile(record.getFilePaths().get(0))));

        TextView title = main.findViewById(R.id.home_rlv).findViewById(R.id.title);
        assertEquals(record.getTitleName(), title.getText().toString());
        // Reopening from Home must restore filter 3, its selected row and its black-and-white
        // page.
        tapRow(title);
        ScanActivity again = follow(main, ScanActivity.class);
        assertEquals(3, again.fileModel.getFilter().getId());
        assertTrue(filter(again.binding.recyclerView, "黑白").isSelected());
        assertTrue(blackAndWhite(shown(again.binding.pageImage)));
    }

    // Job 3: export (a PDF shared through TextViewActivity), OCR through Baidu, PDF preview.
    @Test
    public void exportOcrAndPdfHandThePagesOn() throws Exception {
        useBaiduStandIn();
        ScanActivity scan = fromHome(ScanActivity.class, "HELLO SCANNER");

        tap(scan.binding.tabExport);
        TextViewActivity export = launch(TextViewActivity.class, next(scan));
        // Export starts TextViewActivity, and the intent that activity starts carries the
        // ACTION_SEND intent in EXTRA_INTENT.
        Intent send = next(export).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The shared stream is read back through the content resolver and parsed with PDFBox; a
        // one-page scan must give a one-page PDF.
        try (java.io.InputStream in = export.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM));
             org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(in.readAllBytes())) {
            assertEquals(1, pdf.getNumberOfPages());
        }

        tap(scan.binding.tabOcr);
        // The OCR screen receives the file model with the recognised text already set.
        assertTrue(model(next(scan), OCRActivity.class).getOcrText().contains("HELLO SCANNER"));

        tap(scan.binding.tabPdf);
        assertEquals(1, model(next(scan), PdfPreviewActivity.class).getFilePaths().size());
    }

    // Job 4: the page grid with its add tile, a page added by the camera, a drag that moves a page, filters on every page.
    @Test
    public void pagesGridAddsDragsAndFiltersEveryPage() throws Exception {
        ScansFileActivity scans = fromHome(ScansFileActivity.class, "ONE", "TWO");
        RecyclerView grid = scans.binding.imagerRecyclerView;
        List<View> tiles = all(grid, R.id.addImage);
        // Two pages give three addImage views: the third, the add tile, is visible, and the page
        // tiles keep theirs invisible.
        assertEquals(3, tiles.size());
        assertEquals(View.VISIBLE, tiles.get(2).getVisibility());
        assertEquals(View.INVISIBLE, tiles.get(0).getVisibility());

        tapRow(tiles.get(2));
        ShadowActivity.IntentForResult add = shadowOf(scans).getNextStartedActivityForResult();
        // Request code 200 and the isAdd extra mark the camera as opened to add a page.
        assertEquals(200, add.requestCode);
        assertTrue(add.intent.getBooleanExtra("isAdd", false));
        CameraActivity camera = follow(scans, CameraActivity.class);
        shoot(camera, "THREE");
        tap(camera.binding.doneText);
        assertTrue(camera.isFinishing());
        // The camera's result is delivered explicitly with receiveResult, so the grid screen
        // processes the added page.
        shadowOf(scans).receiveResult(add.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        List<String> paths = new ArrayList<>(scans.filePaths);
        assertEquals(3, paths.size());
        // The new page is appended last, and the grid now has four addImage views.
        assertEquals(shadowOf(camera).getResultIntent().getStringArrayListExtra("filePath").get(0), paths.get(2));
        assertEquals(4, all(grid, R.id.addImage).size());
        // the tile that held "add" now shows the new page and opens it
        tapRow(all(grid, R.id.imageView).get(2));
        // The third image view opens id 2, the zero-based index of the new page.
        assertEquals(2, next(scans).getIntExtra("id", -1));

        tapRow(filter(scans.binding.pageRecycler, "黑白"));
        waitUntil(() -> scans.fileModel.getFilter().getId() == 3);
        assertTrue(filter(scans.binding.pageRecycler, "黑白").isSelected());
        // The rendered paths are copied before the drag reorders the pages, for the save check at
        // the end.
        List<String> rendered = new ArrayList<>(scans.fileModel.getFilter().getFilePath());
        assertEquals(3, rendered.size());
        // The first three image views are the pages, and each must show the black-and-white
        // render.
        for (View page : all(grid, R.id.imageView).subList(0, 3)) {
            assertTrue(blackAndWhite(shown((ImageView) page)));
        }

        layOut(scans);
        List<View> shown = all(grid, R.id.imageView);
        // Dragging the first page onto the third moves it to the end: [p0, p1, p2] becomes [p1,
        // p2, p0].
        drag(grid, shown.get(0), shown.get(2));
        assertEquals(Arrays.asList(paths.get(1), paths.get(2), paths.get(0)), scans.filePaths);

        confirmSave(scans, scans.binding.tvSave);
        List<String> saved = DaoManager.getInstance().queryAllFile(null).get(0).getFilePaths();
        // The saved files must match the rendered pages in the dragged order, compared pixel for
        // pixel with sameAs.
        List<String> dragged = Arrays.asList(rendered.get(1), rendered.get(2), rendered.get(0));
        for (int i = 0; i < 3; i++) {
            assertTrue(android.graphics.BitmapFactory.decodeFile(saved.get(i))
                    .sameAs(android.graphics.BitmapFactory.decodeFile(dragged.get(i))));
        }
    }

    // Job 5: a tapped page opens the preview there; "i/n", a swipe, its OCR and PDF actions, close.
    @Test
    public void tappedPageOpensThePreviewAtThatPage() throws Exception {
        ScansFileActivity scans = fromHome(ScansFileActivity.class, "ONE", "TWO", "THREE");
        // Tapping the second page opens the preview titled 2/3 at pager index 1.
        tapRow(all(scans.binding.imagerRecyclerView, R.id.imageView).get(1));
        ScansPreviewActivity preview = follow(scans, ScansPreviewActivity.class);
        assertEquals("2/3", preview.binding.titleText.getText().toString());
        assertEquals(1, preview.binding.pager.getCurrentItem());

        layOut(preview);
        View pager = preview.binding.pager;
        // A swipe from x 900 to x 100 within 50 ms moves the pager on one page, to 3/3.
        touch(pager, MotionEvent.ACTION_DOWN, 0, 900, 500);
        touch(pager, MotionEvent.ACTION_UP, 50, 100, 500);
        idle();
        assertEquals("3/3", preview.binding.titleText.getText().toString());

        tap(preview.binding.ocrTab);
        // Both the OCR and PDF actions hand on all three pages, not only the current one.
        assertEquals(3, model(next(preview), OCRActivity.class).getFilePaths().size());
        tap(preview.binding.pdfTab);
        assertEquals(3, model(next(preview), PdfPreviewActivity.class).getFilePaths().size());
        tap(preview.binding.closeTab);
        assertTrue(preview.isFinishing());
    }

    // Picking a filter rendered before shows it again and makes it the document's filter.
    @Test
    public void rePickedFilterIsTheOneSaved() throws Exception {
        ScanActivity scan = fromHome(ScanActivity.class, "Original");
        tapRow(filter(scan.binding.recyclerView, "黑白"));
        waitUntil(() -> scan.fileModel.getFilter().getId() == 3);
        tapRow(filter(scan.binding.recyclerView, "原图"));
        // Choosing 原图 again shows the unfiltered page; the save then stores filter id 0 and an
        // unfiltered file.
        assertFalse(blackAndWhite(shown(scan.binding.pageImage)));
        assertTrue(filter(scan.binding.recyclerView, "原图").isSelected());
        confirmSave(scan, scan.binding.tvSave);
        FileModelBean record = DaoManager.getInstance().queryAllFile(null).get(0);
        assertEquals(0, record.getFilter().getId());
        assertFalse(blackAndWhite(android.graphics.BitmapFactory.decodeFile(record.getFilePaths().get(0))));
    }

    // A page's close icon drops it from the pages and from every rendered filter (print and save).
    @Test
    public void closedPageLeavesEveryFilter() throws Exception {
        ScansFileActivity scans = fromHome(ScansFileActivity.class, "A", "B", "C");
        List<String> pages = new ArrayList<>(scans.filePaths);
        tapRow(filter(scans.binding.pageRecycler, "灰度"));
        waitUntil(() -> scans.fileModel.getFilter().getId() == 4);
        // Closing the second page's icon removes B from filePaths and shrinks the 灰度 render list
        // to two paths.
        tap(all(scans.binding.imagerRecyclerView, R.id.close).get(1));
        assertEquals(Arrays.asList(pages.get(0), pages.get(2)), scans.filePaths);
        assertEquals(2, scans.fileModel.getFilter().getFilePath().size());
        assertEquals(3, all(scans.binding.imagerRecyclerView, R.id.imageView).size());
        // print opens the PDF of the pages left
        tap(scans.binding.tabPrint);
        Intent print = next(scans);
        // Print opens an ACTION_VIEW on the generated PDF, whose page count follows the pages
        // left.
        assertEquals(Intent.ACTION_VIEW, print.getAction());
        try (java.io.InputStream in = scans.getContentResolver().openInputStream(print.getData());
             org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(in.readAllBytes())) {
            assertEquals(2, pdf.getNumberOfPages());
        }
        tapRow(filter(scans.binding.pageRecycler, "原图"));
        confirmSave(scans, scans.binding.tvSave);
        FileModelBean record = DaoManager.getInstance().queryAllFile(null).get(0);
        assertEquals(2, record.getFilePaths().size());
        // The second saved page must equal the original C page, because 原图 was picked before
        // saving.
        assertTrue(android.graphics.BitmapFactory.decodeFile(record.getFilePaths().get(1))
                .sameAs(android.graphics.BitmapFactory.decodeFile(pages.get(2))));
    }
}
