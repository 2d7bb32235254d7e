/*
 * Robolectric tests that drive the ID-card flow from Home through the camera, the crop and the
 * credentials screen. The shadowed camera takes synthetic scenes painted by card, so every
 * expected colour on the cropped sides, the composed page and the exports follows from known
 * rectangles. camera and fromHome start each test from a fresh launch. shoot must follow card,
 * because the scene path is read from a system property that each card call overwrites.
 * assertComposed and assertNear check results by sampling pixels at computed points within a
 * colour tolerance, so JPEG loss and scaling do not fail the checks.
 */
package com.fd.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.CropActivity;
import com.fd.scanner.dao.DaoManager;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import credential.CredentialView;
import dialog.ListDialog;
import types.FileType;

/** ID-card scans from Home: card panel, two shots cropped to the card, composed page, filters, re-crop, save, export. */
@Config(shadows = PhoneCamera.class)
public class CredentialsTest extends AppTest {

    /**
     * Only the red, green and blue channels of these two colours matter. assertNear compares
     * channels and ignores alpha.
     */
    private static final int RED = Color.rgb(200, 60, 60);
    private static final int BLUE = Color.rgb(60, 60, 200);

    /** The list row whose label (id) says text. */
    private static View row(View list, int id, String text) {
        // Returns the first label whose text matches. contentEquals compares by content, so a
        // styled CharSequence label still matches a plain String.
        for (View label : all(list, id)) {
            if (text.contentEquals(((TextView) label).getText())) {
                return label;
            }
        }
        // An absent row fails the test at once with the missing text, rather than surfacing later
        // as a null.
        throw new AssertionError("no row " + text);
    }

    private static boolean marked(CredentialsActivity cred, String filter) {
        // The selected state is read from the label's parent, the whole row view, because the
        // label itself is not the view that gets marked.
        return ((View) row(cred.binding.itemList, R.id.value, filter).getParent()).isSelected();
    }

    private static Bitmap shown(ImageView view) {
        // Returns null while the view has no drawable, so waitUntil(shown(...) != null) can poll
        // until something is loaded. Any drawable that is not a BitmapDrawable would throw here.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int resource(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns 0 when no drawable is set. Otherwise it returns the resource id that Robolectric
        // recorded when the drawable was inflated, which is how guide icons are compared.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static boolean dialogSaid(String text) {
        // Searches every dialog shown so far, not only the latest one. A progress dialog that has
        // already closed still counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The camera's picture: a card held upright filling the guide's centre band, black around it,
     * with a dark grey block in its middle.
     */
    private static void card(String name, int color) throws Exception {
        // Scene arithmetic: the card spans x 95..1105 and the full height, so 1010x1600 px.
        // 1600/1010 ≈ 1.584, close to the 485/306 ≈ 1.585 card ratio. The grey block at 400..800 x
        // 600..1000 sits at 30–70% of the card's width and 37.5–62.5% of its height, centred on
        // the scene's middle.
        Bitmap scene = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(95, 0, 1105, 1600, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(400, 600, 800, 1000, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 shifts colours slightly. That is why colour checks go through
            // assertNear and not exact equality.
            scene.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Each call overwrites this property, so the scene in effect is always the one from the
        // latest card call.
        System.setProperty("camera.scene", file.getPath());
    }

    private static void shoot(CameraActivity camera, String name, int color) throws Exception {
        card(name, color);
        tap(camera.binding.checkableImage);
        // The camera either becomes ready for the next shot or finishes after the last shot of a
        // card. Waiting on checkable alone would hang after the final shot.
        waitUntil(() -> Boolean.TRUE.equals(camera.viewModel.checkable.getValue()) || camera.isFinishing());
    }

    /** Home's ID-card shortcut: the camera with the card panel. */
    private static CameraActivity camera() {
        // The permission is granted before MainActivity launches, so the camera screen opens
        // without a permission request in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PhoneCamera.install();
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.main_4);
        return follow(main, CameraActivity.class);
    }

    /** Both sides of the ID card, front red and back blue, on to the credentials screen. */
    private static CredentialsActivity fromHome() throws Exception {
        // Confirms the panel without choosing a type. The panel's default is the ID card, so two
        // shots follow.
        CameraActivity camera = camera();
        tap(camera.binding.identifyPanel.confirmText);
        shoot(camera, "front", RED);
        shoot(camera, "back", BLUE);
        // After the second shot the camera crops in the background. The credentials screen starts
        // only when that is done, and its page image also loads later, hence the two waits.
        waitUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        CredentialsActivity cred = follow(camera, CredentialsActivity.class);
        waitUntil(() -> shown(cred.binding.image) != null);
        return cred;
    }

    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 select blue, green and red, each allowed to differ by 12. For
        // example, expected rgb(200,60,60) accepts actual rgb(190,66,55). Alpha (shift 24) is
        // never compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xff, (actual >> shift) & 0xff, 12);
        }
    }

    /** The page: white A4, the front card above the back one (485x306 each), 85 px apart, centred. */
    private static void assertComposed(Bitmap page, int front, int back) {
        // The page is 1191x1684, A4 proportions. x = 595 + 200 = 795 lies inside both cards, whose
        // columns run 353..838 ((1191-485)/2 = 353). The stack is 306 + 85 + 306 = 697 tall and
        // starts at (1684-697)/2 ≈ 493. So y 480 is above the front, 646 is mid front, 842 is mid
        // gap, 1037 is mid back and 1200 is below. x 360 is just inside the front's left edge and
        // x 345 is just outside it.
        assertEquals(1191, page.getWidth());
        assertEquals(1684, page.getHeight());
        int x = 1191 / 2 + 200;
        assertNear(Color.WHITE, page.getPixel(x, 480));
        assertNear(front, page.getPixel(x, 646));
        assertNear(front, page.getPixel(360, 500));
        assertNear(Color.WHITE, page.getPixel(x, 842));
        assertNear(back, page.getPixel(x, 1037));
        assertNear(Color.WHITE, page.getPixel(x, 1200));
        assertNear(Color.WHITE, page.getPixel(345, 646));
    }

    // Issue 15 job 1: the panel lists the cards; a shot before confirming is refused; a one-area card takes one shot.
    @Test
    public void cardPanelPicksTheTypeAndShowsItsGuide() throws Exception {
        CameraActivity camera = camera();
        CredentialView panel = camera.binding.identifyPanel;
        assertEquals(View.VISIBLE, panel.container.getVisibility());
        List<String> cards = new ArrayList<>();
        for (View label : all(panel.typeList, R.id.value)) {
            cards.add(((TextView) label).getText().toString());
        }
        // The labels must appear in exactly this order. A reordered list fails even when all the
        // entries are present.
        assertEquals(java.util.Arrays.asList("身份证", "银行卡", "户口本", "护照", "驾照", "行驶证", "营业执照", "房产证"), cards);
        // Before anything is picked, the guide already shows the ID card, which is the panel's
        // default choice.
        assertEquals(R.mipmap.icon_shengfen_big, resource((ImageView) panel.guideImage));

        // A shutter tap while the panel is still open is refused with a toast and adds nothing to
        // the selection.
        tap(camera.binding.checkableImage);
        assertEquals("请先选择要扫描的证件", ShadowToast.getTextOfLatestToast());
        assertTrue(((List<?>) camera.viewModel.selectedItems.getValue()).isEmpty());

        tapRow(row(panel.typeList, R.id.value, "银行卡"));
        assertEquals(R.mipmap.icon_yinghang_big, resource((ImageView) panel.guideImage));
        tap(panel.confirmText);
        assertEquals(View.GONE, panel.container.getVisibility());
        assertEquals(View.VISIBLE, camera.binding.centerImage.getVisibility());
        // After confirming, the centre overlay shows the bank card's guide, which replaces the
        // panel.
        assertEquals(R.mipmap.icon_yinghang_b, resource(camera.binding.centerImage));

        shoot(camera, "bank", BLUE);
        waitUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        FileModelBean model = (FileModelBean) follow(camera, CredentialsActivity.class).getIntent().getSerializableExtra("file_model");
        // A single shot is enough for this type: the credentials screen opens with exactly one
        // file path.
        assertEquals(1, model.getFilePaths().size());
        assertEquals("银行卡", model.getIdentifyBean().getValue());
    }

    // Job 2: the ID card takes front and back, "裁剪中...", each shot cut to the card, then the credentials screen.
    @Test
    public void idCardShotsAreCroppedToTheCard() throws Exception {
        CameraActivity camera = camera();
        tap(camera.binding.identifyPanel.confirmText);
        // The overlay steps from the front guide to the back guide after the first shot. No screen
        // starts until the second shot is taken.
        assertEquals(R.mipmap.icon_shenfen_f, resource(camera.binding.centerImage));
        shoot(camera, "front", RED);
        assertEquals(R.mipmap.icon_shenfen_b, resource(camera.binding.centerImage));
        assertNull(shadowOf(camera).peekNextStartedActivity());
        shoot(camera, "back", BLUE);
        // Checked right after the last shot, while cropping runs. dialogSaid still finds the
        // dialog if it has already closed.
        assertTrue(dialogSaid("裁剪中..."));
        waitUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        assertTrue(camera.isFinishing());
        FileModelBean model = (FileModelBean) follow(camera, CredentialsActivity.class).getIntent().getSerializableExtra("file_model");
        assertEquals(FileType.CREDENTIALS, model.getTypeId());
        assertEquals("身份证", model.getIdentifyBean().getValue());
        int[] colors = {RED, BLUE};
        for (int i = 0; i < 2; i++) {
            Bitmap side = BitmapFactory.decodeFile(model.getFilePaths().get(i));
            // turned to landscape at the card's 485:306, with none of the black around the card
            assertEquals(485f / 306, (float) side.getWidth() / side.getHeight(), 0.01f);
            // Pixels 4 px inside two opposite corners must be card colour. A crop that kept any of
            // the black surround would fail here.
            assertNear(colors[i], side.getPixel(4, 4));
            assertNear(colors[i], side.getPixel(side.getWidth() - 4, side.getHeight() - 4));
        }
    }

    // Job 3: both sides composed onto one page, no watermark, the title; each filter re-renders the page.
    @Test
    public void sidesAreComposedOntoOnePageAndFiltered() throws Exception {
        CredentialsActivity cred = fromHome();
        Bitmap original = shown(cred.binding.image);
        assertComposed(original, RED, BLUE);
        // No watermark bitmap is set on the composed page.
        assertNull(shown(cred.binding.watermarkImage));
        // The title is the fixed prefix followed by exactly 14 digits.
        assertTrue(cred.fileModel.getTitleName().matches("证件扫描\\d{14}"));
        assertTrue(marked(cred, "原图"));

        tapRow(row(cred.binding.itemList, R.id.value, "黑白"));
        // Waits until the filter cache holds key 3, the render for this filter, before the result
        // is read.
        waitUntil(() -> cred.cache.containsKey(3));
        Bitmap bw = shown(cred.binding.image);
        // Exact equality: the black-and-white render must be pure black inside the front card
        // (795,646) and pure white above it (795,480).
        assertEquals(Color.BLACK, bw.getPixel(795, 646));
        assertEquals(Color.WHITE, bw.getPixel(795, 480));
        assertTrue(marked(cred, "黑白"));
        assertFalse(marked(cred, "原图"));

        // 原图 again: the page composed at first, shown at once
        tapRow(row(cred.binding.itemList, R.id.value, "原图"));
        // assertSame: going back to the original filter must show the very Bitmap composed at
        // first, not a new render.
        assertSame(original, shown(cred.binding.image));
        assertTrue(marked(cred, "原图"));
    }

    // Job 4: a tap on the page re-crops in CropActivity; the re-cropped sides show on return.
    @Test
    public void tapOnThePageReCropsTheSides() throws Exception {
        CredentialsActivity cred = fromHome();
        Bitmap before = shown(cred.binding.image);
        ImageView preview = (ImageView) ((View) row(cred.binding.itemList, R.id.value, "原图").getParent()).findViewById(R.id.image);
        // The filter strip's thumbnail for key 0 renders later. Until the cache has it, the
        // preview may not hold the page.
        waitUntil(() -> cred.filterAdapter.thumbnailCache.containsKey(0));
        assertNear(RED, shown(preview).getPixel(5, 5));
        tap(cred.binding.contentView);
        ShadowActivity.IntentForResult asked = shadowOf(cred).getNextStartedActivityForResult();
        // Request code 200 lets the credentials screen tell the crop's result apart when it
        // arrives.
        assertEquals(200, asked.requestCode);
        CropActivity crop = follow(cred, CropActivity.class);
        // Robolectric does not set a caller on its own. Without it the crop screen could not hand
        // its result back.
        shadowOf(crop).setCallingActivity(cred.getComponentName());
        List<View> croppers = all(crop.getWindow().getDecorView(), R.id.crop_view);
        assertEquals(2, croppers.size());
        // Both croppers load their sides later, so the corners can only be set once each has a
        // bitmap.
        waitUntil(() -> ((CropImageView) croppers.get(0)).getBitmap() != null
                && ((CropImageView) croppers.get(1)).getBitmap() != null);
        for (View view : croppers) {
            // the user drags the corners onto the dark block in the middle of each side
            CropImageView cropper = (CropImageView) view;
            int w = cropper.getBitmap().getWidth();
            int h = cropper.getBitmap().getHeight();
            // Corners at 42–58% of the side's width and 35–65% of its height. On the landscape
            // side the grey block spans 37.5–62.5% of the width and 30–70% of the height, in
            // either rotation direction. So the new crop falls wholly inside dark grey.
            cropper.setCropPoints(new Point[] {new Point(w * 42 / 100, h * 35 / 100), new Point(w * 58 / 100, h * 35 / 100),
                    new Point(w * 58 / 100, h * 65 / 100), new Point(w * 42 / 100, h * 65 / 100)});
        }
        tap(crop.binding.cropNext);
        waitUntil(crop::isFinishing);
        // the crop went back to the credentials screen instead of stacking a new one
        assertNull(shadowOf(crop).peekNextStartedActivity());
        // Robolectric does not deliver activity results between screens, so the crop's result code
        // and intent are passed back by hand.
        shadowOf(cred).receiveResult(asked.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Compares by reference: the wait ends once a new page bitmap replaces the one shown
        // before.
        waitUntil(() -> shown(cred.binding.image) != before);
        // Both cards are now filled only from the grey block, so every sampled card point is dark
        // grey.
        assertComposed(shown(cred.binding.image), Color.DKGRAY, Color.DKGRAY);
        // the filter strip previews the re-cropped front, not the old one
        waitUntil(() -> cred.filterAdapter.thumbnailCache.containsKey(0));
        // Reads the same preview view as before. It must now show the re-cropped front's grey in
        // place of red.
        assertNear(Color.DKGRAY, shown(preview).getPixel(5, 5));
    }

    // Job 5: save stores the card record; Home lists it; reopening shows the composed page.
    @Test
    public void saveStoresTheCardAndHomeReopensTheComposedPage() throws Exception {
        CredentialsActivity cred = fromHome();
        tap(cred.binding.confirmButton);
        MainActivity main = follow(cred, MainActivity.class);
        // Exactly one record is stored, and it keeps its type and card name.
        List<FileModelBean> stored = DaoManager.getInstance().queryAllFile(null);
        assertEquals(1, stored.size());
        assertEquals(FileType.CREDENTIALS, stored.get(0).getTypeId());
        assertEquals("身份证", stored.get(0).getIdentifyBean().getValue());
        // Home's list must show the title the credentials screen gave the record.
        TextView title = main.findViewById(R.id.home_rlv).findViewById(R.id.title);
        assertEquals(cred.fileModel.getTitleName(), title.getText().toString());

        tapRow(title);
        CredentialsActivity again = follow(main, CredentialsActivity.class);
        waitUntil(() -> shown(again.binding.image) != null);
        // Reopening from Home composes the page again from the stored sides. The default filter is
        // marked.
        assertComposed(shown(again.binding.image), RED, BLUE);
        assertTrue(marked(again, "原图"));
    }

    // Job 6: "选择导出格式" offers PDF, JPG and Word; each is written under the cache and shared.
    @Test
    public void exportWritesPdfJpgOrWordAndSharesIt() throws Exception {
        CredentialsActivity cred = fromHome();
        String[] formats = {"导出PDF文件", "导出JPG图片", "导出Word文档"};
        String[] types = {"application/pdf", "image/jpeg", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        for (int i = 0; i < 3; i++) {
            // Clears earlier dialogs so that getLatestDialog can only return the menu opened in
            // this round.
            ShadowDialog.reset();
            tap(cred.binding.exportButton);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ListDialog);
            ListDialog menu = (ListDialog) ShadowDialog.getLatestDialog();
            assertEquals("选择导出格式", ((TextView) menu.findViewById(R.id.title)).getText().toString());
            tapRow(row(menu.findViewById(R.id.recyclerView), R.id.value, formats[i]));
            waitUntil(() -> shadowOf(cred).peekNextStartedActivity() != null);
            // The started activity is a chooser. The real SEND intent sits inside it under
            // EXTRA_INTENT.
            Intent send = shadowOf(cred).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(types[i], send.getType());
            android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The shared URI must point under the share path, and the test reads the bytes back
            // through the content resolver.
            assertTrue(uri.getPath().startsWith("/scanner/share/"));
            byte[] file;
            try (InputStream in = cred.getContentResolver().openInputStream(uri)) {
                file = in.readAllBytes();
            }
            if (i == 0) {
                // PDF export: PDFBox must parse the bytes as a one-page document.
                try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(file)) {
                    assertEquals(1, pdf.getNumberOfPages());
                }
            } else if (i == 1) {
                // JPG export: the decoded image must be the same composed page as on screen.
                assertComposed(BitmapFactory.decodeByteArray(file, 0, file.length), RED, BLUE);
            } else {
                try (org.apache.poi.xwpf.usermodel.XWPFDocument word =
                             new org.apache.poi.xwpf.usermodel.XWPFDocument(new java.io.ByteArrayInputStream(file))) {
                    // Word export: Apache POI must open the .docx and find exactly one embedded
                    // picture.
                    assertEquals(1, word.getAllPictures().size());
                }
            }
        }
    }
}
