/*
 * Follows pictures from capture to their destination screen. Tests open CameraActivity from Home's
 * shortcuts or directly, shoot with the shadowed phone camera, and pick images through
 * PickActivity, answering its request as the system picker would. They then crop in CropActivity
 * and check either the Intent that opens the type's screen or the result sent back. The
 * FileModelBean under the "file_model" extra carries the type and the paths between screens.
 * Camera shadows are chosen per test through @Config, and the static counter is reset in phone().
 */
package com.fd.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.CropActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScanActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.activity.TranslateActivity;
import com.fd.scanner.dao.FileModelBean;
import com.fd.scanner.view.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import picker.PickActivity;
import picker.SelectionMode;
import types.FileType;

/** Capture: Home's shortcuts, the camera screen, album picks, crop, and on to the chosen screen. */
@Config(shadows = PhoneCamera.class)
public class CaptureTest extends AppTest {

    /** The phone camera, counting how often a screen reads its picture sizes (one camera setup each). */
    @Implements(Camera.Parameters.class)
    public static class CountingCamera extends PhoneCamera {
        /**
         * Static because Robolectric creates shadow instances itself; phone() sets it back to zero
         * before each test.
         */
        static int setups;

        @Implementation
        @Override
        protected List<Camera.Size> getSupportedPictureSizes() {
            // Each read counts once, so a screen that set the camera up twice would give 2.
            setups++;
            return super.getSupportedPictureSizes();
        }
    }

    /** A phone camera without a 3:4 picture size of at least 1000 pixels. */
    @Implements(Camera.Parameters.class)
    public static class WideCamera extends PhoneCamera {
        @Implementation
        @Override
        protected List<Camera.Size> getSupportedPictureSizes() {
            List<Camera.Size> sizes = super.getSupportedPictureSizes();
            // Removes sizes whose width*3 equals height*4 with height of at least 1000, e.g.
            // 1600x1200 since 1600*3 = 1200*4 = 4800; all other sizes stay.
            sizes.removeIf(size -> size.width * 3 == size.height * 4 && size.height >= 1000);
            return sizes;
        }
    }

    @Before
    public void phone() throws IOException {
        PhoneCamera.install();
        CountingCamera.setups = 0;
        // The page every shot returns unless a test clears camera.scene.
        scene("page", "Capture");
    }

    private static void grant() {
        // Granted at the application level, so every later screen sees CAMERA as held until a test
        // denies it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Home → shortcut → the camera screen it opens. */
    private static CameraActivity fromHome(int shortcut) {
        grant();
        // Each call launches a new MainActivity, so every shortcut starts from a fresh Home.
        MainActivity main = launch(MainActivity.class);
        tap(main, shortcut);
        return follow(main, CameraActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static List<String> shots(CameraActivity camera) {
        // The unchecked cast depends on selectedItems holding the shot paths as strings.
        return (List<String>) camera.viewModel.selectedItems.getValue();
    }

    private static void shoot(CameraActivity camera) {
        tap(camera.binding.checkableImage);
        // The shutter tap completes in the background; shoot returns only once checkable is TRUE,
        // so the next assertion sees the shot.
        waitUntil(() -> Boolean.TRUE.equals(camera.viewModel.checkable.getValue()));
    }

    private static FileModelBean model(Intent intent) {
        return (FileModelBean) intent.getSerializableExtra("file_model");
    }

    /** The label of a list row (type strip, size popup) that shows text. */
    private static TextView row(ViewGroup list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the search, ignoring case, so the loop
        // keeps only an exact label match and a longer label that contains the text is not taken.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static RecyclerView strip(CameraActivity camera) {
        // Relies on the type strip being the content layout's first child.
        return (RecyclerView) camera.binding.contentLayout.getChildAt(0);
    }

    private static Uri image(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The album: `from` opened the picker screen; the system picker answers with the uris (none = cancel). */
    private static Intent pick(Activity from, Uri... uris) {
        PickActivity pick = follow(from, PickActivity.class);
        // The picker screen launches an ACTION_GET_CONTENT Intent, and the test answers it as the
        // system gallery would.
        Intent gallery = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Intent data = new Intent();
        // One uri goes in data and several go in ClipData, with the first as the clip's initial
        // item; no uris leaves data empty and answers RESULT_CANCELED.
        if (uris.length == 1) {
            data.setData(uris[0]);
        } else if (uris.length > 1) {
            ClipData clip = ClipData.newRawUri("", uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            data.setClipData(clip);
        }
        shadowOf(pick).receiveResult(gallery, uris.length > 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        // Idles until PickActivity is finishing, so the checks that follow see whatever the pick
        // produced.
        waitUntil(pick::isFinishing);
        // Returned so that callers can check the request's extras, such as EXTRA_ALLOW_MULTIPLE.
        return gallery;
    }

    private static Size size(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the stored pixel size, without loading the image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Size(options.outWidth, options.outHeight);
    }

    // Job 1, held: the camera is set up once, with the phone's 3:4 sizes of at least 1000 pixels.
    @Test
    @Config(shadows = CountingCamera.class)
    public void heldPermissionSetsTheCameraUpOnce() {
        CameraActivity camera = fromHome(R.id.main_3);
        // One read of the picture sizes means the screen set the camera up exactly once.
        assertEquals(1, CountingCamera.setups);
        // The kept sizes are portrait, width below height, and largest first; the chosen
        // resolution is the third one, 1944x2592.
        assertEquals(Arrays.asList(new Size(3000, 4000), new Size(2448, 3264), new Size(1944, 2592),
                new Size(1200, 1600)), camera.sizes);
        assertEquals(new Size(1944, 2592), camera.cameraHelper.captureConfig.resolution);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // Job 1, a camera with no such size: the screen opens at the helper's default and shoots.
    @Test
    @Config(shadows = WideCamera.class)
    public void cameraWithoutA3To4SizeKeepsTheDefault() {
        CameraActivity camera = fromHome(R.id.main_3);
        assertTrue(camera.sizes.isEmpty());
        assertEquals(new Size(1940, 2596), camera.cameraHelper.captureConfig.resolution);
        shoot(camera);
        follow(camera, CropActivity.class);
    }

    // Job 1, not held: the dialog's cancel dismisses, its confirm asks, a grant sets the camera up;
    // once asked, confirm opens the app's settings; a pending rationale shows the dialog at once.
    @Test
    @Config(shadows = CountingCamera.class)
    public void missingPermissionIsAskedForThroughTheDialog() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.main_3);
        CameraActivity camera = follow(main, CameraActivity.class);
        // Without the permission the screen opens quietly, with no dialog and no camera setup.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, CountingCamera.setups);

        // Touching the screen's root view is what brings up the permission dialog.
        tap(camera.binding.getRoot());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前功能需要相机权限进行拍照", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        tap(dialog.findViewById(R.id.bt_cancel));
        assertFalse(dialog.isShowing());
        // Cancel must close the dialog without requesting anything.
        assertNull(shadowOf(camera).getLastRequestedPermission());

        tap(camera.binding.getRoot());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.findViewById(R.id.bt_confirm));
        assertFalse(dialog.isShowing());
        // 200 is the screen's request code, and the result delivered below must carry the same
        // code.
        assertEquals(200, shadowOf(camera).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        // Removes whatever the confirm started, so the later follow reads the crop screen.
        shadowOf(camera).getNextStartedActivity();

        grant();
        // Robolectric does not deliver permission results by itself, so the result is passed in by
        // hand with the screen's own permissions array.
        camera.onRequestPermissionsResult(200, camera.permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(1, CountingCamera.setups);
        assertEquals(4, camera.sizes.size());
        shoot(camera);
        follow(camera, CropActivity.class);

        // Asked before and refused: the next screen shows the dialog at once, and confirm goes to settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(main, R.id.main_3);
        // The same MainActivity is reused; its started queue was emptied by the earlier follow.
        CameraActivity again = follow(main, CameraActivity.class);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.bt_confirm));
        Intent settings = shadowOf(again).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package: URI names the app's own package, so settings open on this app's page.
        assertEquals("package:com.fd.scanner", settings.getDataString());
    }

    // Job 2: tapping a type selects it and switches the mode bar (no setupCamera loop).
    @Test
    public void typeStripSelectsTheTypeAndItsMode() {
        CameraActivity camera = fromHome(R.id.main_1);
        RecyclerView strip = strip(camera);
        // From the OCR shortcut the strip offers only that one type.
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, camera.binding.titleTypeLayout.getVisibility());
        tap(camera.binding.selectionModeBinding.multipleButton);
        assertEquals(SelectionMode.MULTIPLE, camera.viewModel.selectionType.getValue());
        shoot(camera);
        tapRow(row(strip, "文字识别"));
        assertEquals(FileType.OCR, camera.viewModel.fileType.getValue());
        // Choosing a type after a shot clears the shots but leaves multiple mode checked.
        assertTrue(shots(camera).isEmpty());
        assertTrue(camera.binding.selectionModeBinding.multipleButton.isChecked());

        // The screen's default (no "Type"): all six types, FILE chosen.
        CameraActivity all = launch(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        strip = strip(all);
        assertEquals(6, strip.getAdapter().getItemCount());
        // The current type's label is white and every other label is 0xFF777777 grey, so the
        // colours show the selection.
        assertEquals(Color.WHITE, row(strip, "文件扫描").getCurrentTextColor());
        assertEquals(0xFF777777, row(strip, "手写识别").getCurrentTextColor());
        tapRow(row(strip, "手写识别"));
        assertEquals(FileType.HARD, all.viewModel.fileType.getValue());
        assertEquals(Color.WHITE, row(strip, "手写识别").getCurrentTextColor());
        assertEquals(0xFF777777, row(strip, "文件扫描").getCurrentTextColor());
        // HARD hides the title type layout and switches to single mode; choosing FILE again shows
        // the layout.
        assertEquals(View.GONE, all.binding.titleTypeLayout.getVisibility());
        assertEquals(SelectionMode.SINGLE, all.viewModel.selectionType.getValue());
        tapRow(row(strip, "文件扫描"));
        assertEquals(View.VISIBLE, all.binding.titleTypeLayout.getVisibility());
        tapRow(row(strip, "证件扫描"));
        // Choosing 证件扫描 shows the ID panel with 身份证 preselected.
        assertEquals(View.VISIBLE, all.binding.identifyPanel.container.getVisibility());
        assertEquals("身份证", all.identifyBean.getValue());
    }

    // Job 3: flash cycles AUTO → ON → OFF → AUTO with its icon; HD lists the sizes and a pick sets
    // the capture size (the next picture has it).
    @Test
    public void flashAndPictureSize() {
        // No scene here, so the size checked at the end depends only on the capture size chosen.
        System.clearProperty("camera.scene");
        CameraActivity camera = fromHome(R.id.main_3);
        // Icons expected after taps one, two and three: starting from AUTO, the third tap is back
        // at AUTO.
        int[] icons = {R.mipmap.camera_flash_on, R.mipmap.camera_flash_off, R.mipmap.camera_flash_auto};
        for (int icon : icons) {
            tap(camera.binding.flashButton);
            assertEquals(icon, shadowOf(camera.binding.flashButton.getDrawable()).getCreatedFromResId());
        }
        assertEquals(capture.FlashMode.AUTO, camera.cameraHelper.captureConfig.flashMode);

        tap(camera.binding.cameraHd);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView sizes = popup.getContentView().findViewById(R.id.recycler);
        assertEquals(4, sizes.getAdapter().getItemCount());
        // Labels give the megapixels and then long:short sides, e.g. 2592x1944 is about 5.04
        // million pixels, shown as 500万; the current size is drawn in colorAccent.
        TextView current = row(sizes, "500万 (2592:1944)");
        assertEquals(camera.getColor(R.color.colorAccent), current.getCurrentTextColor());
        tapRow(row(sizes, "200万 (1600:1200)"));
        assertFalse(popup.isShowing());
        // The chosen 1600:1200 row is stored portrait as 1200x1600, and the popup closes.
        assertEquals(new Size(1200, 1600), camera.cameraHelper.captureConfig.resolution);

        tap(camera.binding.selectionModeBinding.multipleButton);
        shoot(camera);
        assertEquals(new Size(1200, 1600), size(shots(camera).get(0)));
    }

    // Job 4: multiple mode counts each shot written under the cache, done goes on, more than
    // maxCount is refused; single mode goes on after one shot.
    @Test
    public void shotsAreCountedAndDoneGoesOn() {
        CameraActivity camera = fromHome(R.id.main_scans);
        assertTrue(camera.binding.selectionModeBinding.multipleButton.isChecked());
        assertEquals(View.GONE, camera.binding.doneText.getVisibility());
        // maxCount is 20 on this screen, as the count checked below confirms.
        for (int i = 1; i <= camera.maxCount; i++) {
            shoot(camera);
        }
        List<String> taken = shots(camera);
        assertEquals(20, taken.size());
        assertEquals("20", camera.binding.countText.getText().toString());
        assertEquals(View.VISIBLE, camera.binding.doneText.getVisibility());
        for (String path : taken) {
            // Every shot is written as a 1200x1600 file under cache/scanner/camera.
            assertTrue(path.startsWith(new File(camera.getCacheDir(), "scanner/camera").getPath()));
            assertEquals(new Size(1200, 1600), size(path));
        }
        // A 21st shutter tap is refused with a toast and adds nothing.
        tap(camera.binding.checkableImage);
        assertEquals("最多拍摄20张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(20, shots(camera).size());

        tap(camera.binding.doneText);
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(FileType.FILE, model(crop).getTypeId());
        assertEquals(taken, model(crop).getFilePaths());
        // Done starts crop and finishes the camera screen, so back does not return to it.
        assertTrue(camera.isFinishing());

        CameraActivity single = fromHome(R.id.main_scans);
        shoot(single);
        // Switching to single drops the shot already taken, and the next shot goes straight on to
        // crop with one path.
        tap(single.binding.selectionModeBinding.singleButton);
        assertEquals(SelectionMode.SINGLE, single.viewModel.selectionType.getValue());
        assertTrue(shots(single).isEmpty());
        shoot(single);
        assertEquals(1, model(follow(single, CropActivity.class).getIntent()).getFilePaths().size());
    }

    // Job 5: the album — single goes straight on, multiple appends; a cancelled pick changes nothing.
    @Test
    public void albumPicksAreTakenAsShots() throws IOException {
        Uri a = image("a", 300, 400);
        Uri b = image("b", 300, 400);
        CameraActivity single = fromHome(R.id.main_1);
        tap(single.binding.alumeIcon);
        // In single mode a picked image goes to crop at once, and its path is the file uri's own
        // path.
        pick(single, a);
        Intent crop = shadowOf(single).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(FileType.OCR, model(crop).getTypeId());
        assertEquals(Arrays.asList(a.getPath()), model(crop).getFilePaths());

        CameraActivity multiple = fromHome(R.id.main_scans);
        shoot(multiple);
        tap(multiple.binding.alumeIcon);
        // Multiple mode asks the gallery for several images and appends them after the earlier
        // shot, at indices 1 and 2, for a count of 3, without starting anything.
        assertTrue(pick(multiple, a, b).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), shots(multiple).subList(1, 3));
        assertEquals("3", multiple.binding.countText.getText().toString());
        assertNull(shadowOf(multiple).getNextStartedActivity());

        tap(multiple.binding.alumeIcon);
        // A cancelled pick leaves the three shots and keeps the screen open.
        pick(multiple);
        assertEquals(3, shots(multiple).size());
        assertFalse(multiple.isFinishing());
        assertNull(shadowOf(multiple).getNextStartedActivity());
    }

    // Job 6: from the multi-page scan's add tile (Type 8 with isAdd) the shots go back as "filePath".
    @Test
    public void addedPagesGoBackToTheCaller() {
        // Granted first because the screen is launched directly rather than through Home.
        grant();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("Type", 8).putExtra("isAdd", true);
        CameraActivity camera = launch(CameraActivity.class, intent);
        shoot(camera);
        shoot(camera);
        // Here selectionLayout ends the screen, returning the shot paths in order as the result
        // instead of starting crop.
        tap(camera.binding.selectionLayout);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(shots(camera), shadowOf(camera).getResultIntent().getStringArrayListExtra("filePath"));
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    private static CropImageView cropView(CropActivity crop, int page) {
        // Each page is a fragment in crop.fragments, so a page's view must already exist before
        // its crop view can be found.
        return ((CropActivity.CropFragment) crop.fragments.get(page)).getView().findViewById(R.id.crop_view);
    }

    // Job 7: one page per shot with "i/n", previous/next, rotate, whole image, and crop, which saves
    // crop*.jpg and opens the chosen type's screen with them.
    @Test
    public void cropPagesAndOpensTheChosenScreen() {
        CameraActivity camera = fromHome(R.id.main_scans);
        shoot(camera);
        shoot(camera);
        tap(camera.binding.doneText);
        CropActivity crop = follow(camera, CropActivity.class);
        // Pages load their bitmaps in the background, and the buttons act on those bitmaps, so
        // both must be present first.
        waitUntil(() -> cropView(crop, 0).getBitmap() != null && cropView(crop, 1).getBitmap() != null);
        TextView label = crop.binding.pageLabel;
        assertEquals("1/2", label.getText().toString());
        // Previous on the first page stays at 1/2, just as next on the last page stays at 2/2.
        tap(crop.binding.cropLeft);
        assertEquals("1/2", label.getText().toString());
        tap(crop.binding.cropRotate);
        // A 90-degree turn of the 1200x1600 page gives a bitmap 1600 wide.
        assertEquals(1600, cropView(crop, 0).getBitmap().getWidth());
        tap(crop.binding.cropRight);
        assertEquals("2/2", label.getText().toString());
        tap(crop.binding.cropRight);
        assertEquals("2/2", label.getText().toString());
        cropView(crop, 1).setCropPoints(new Point[] {new Point(100, 100), new Point(500, 100),
                new Point(500, 300), new Point(100, 300)});
        // Whole image replaces the points just set with the bitmap's corners; index 2 is the
        // bottom-right corner at (1200, 1600).
        tap(crop.binding.cropAll);
        assertEquals(new Point(1200, 1600), cropView(crop, 1).getCropPoints()[2]);
        tap(crop.binding.cropLeft);
        assertEquals("1/2", label.getText().toString());

        tap(crop.binding.cropNext);
        // Cropping saves in the background, hence the wait for a started screen.
        waitUntil(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(ScansFileActivity.class.getName(), next.getComponent().getClassName());
        FileModelBean cropped = model(next);
        assertEquals(FileType.FILE, cropped.getTypeId());
        assertEquals(2, cropped.getFilePaths().size());
        assertTrue(new File(cropped.getFilePaths().get(0)).getName().matches("crop.*\\.jpg"));
        // The rotated first page is saved 1600x1200, and the second, reset to the whole image,
        // keeps 1200x1600.
        assertEquals(new Size(1600, 1200), size(cropped.getFilePaths().get(0)));
        assertEquals(new Size(1200, 1600), size(cropped.getFilePaths().get(1)));
    }

    // Job 7, called for a result (the credentials screen's re-crop): the model goes back with the crops.
    @Test
    public void cropForAResultReturnsTheCroppedPages() {
        FileModelBean bean = new FileModelBean();
        bean.setTypeId(FileType.CREDENTIALS);
        // The scene file serves as the single page to crop.
        bean.setFilePaths(new ArrayList<>(Arrays.asList(System.getProperty("camera.scene"))));
        CropActivity crop = launch(CropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("file_model", bean));
        // With a calling activity set, crop returns its result instead of starting the type's
        // screen.
        shadowOf(crop).setCallingActivity(new ComponentName(crop, CredentialsActivity.class));
        waitUntil(() -> cropView(crop, 0).getBitmap() != null);
        tap(crop.binding.cropNext);
        waitUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = model(shadowOf(crop).getResultIntent()).getFilePaths().get(0);
        assertTrue(new File(path).getName().startsWith("crop"));
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    // Each shortcut's crop ends on its type's screen (one FILE page → ScanActivity); back closes.
    @Test
    public void eachShortcutCropsOnToItsScreen() {
        // Each case gives the shortcut id, the screen expected after crop, and the expected type.
        Object[][] cases = {
            {R.id.main_1, OCRActivity.class, FileType.OCR},
            {R.id.main_2, com.fd.scanner.activity.HardActivity.class, FileType.HARD},
            {R.id.main_3, ScanActivity.class, FileType.FILE},
            {R.id.main_table, OcrTableActivity.class, FileType.EXCEL},
            {R.id.main_translate, TranslateActivity.class, FileType.TRANSLATE},
        };
        for (Object[] c : cases) {
            CameraActivity camera = fromHome((Integer) c[0]);
            shoot(camera);
            CropActivity crop = follow(camera, CropActivity.class);
            waitUntil(() -> cropView(crop, 0).getBitmap() != null);
            tap(crop.binding.cropNext);
            waitUntil(() -> shadowOf(crop).peekNextStartedActivity() != null);
            Intent next = shadowOf(crop).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            assertEquals(c[2], model(next).getTypeId());
            // Back finishes crop itself; the next case starts from a new Home.
            tap(crop.binding.iconBack);
            assertTrue(crop.isFinishing());
        }
    }

    // Job 8: Home's pickers — Excel → OcrTableActivity, PDF → PdfPreviewActivity, Word → OCRActivity.
    @Test
    public void homePickersOpenTheirScreens() throws IOException {
        Uri a = image("a", 300, 400);
        Uri b = image("b", 300, 400);
        // A content uri has no file path. The supplier serves b's bytes for it, and the second
        // entry must decode as a 300x400 image.
        Uri shared = Uri.parse("content://gallery/images/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(shared, () -> {
                    try {
                        return new FileInputStream(b.getPath());
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                });
        MainActivity main = launch(MainActivity.class);
        Object[][] cases = {
            {R.id.main_excel, OcrTableActivity.class, FileType.EXCEL},
            {R.id.main_pdf, PdfPreviewActivity.class, FileType.PDF},
            {R.id.main_word, OCRActivity.class, FileType.WORD},
        };
        for (Object[] c : cases) {
            tap(main, (Integer) c[0]);
            // Excel takes a single image, while PDF and Word take a file pick plus the content
            // uri.
            boolean one = c[2] == FileType.EXCEL;
            if (one) {
                pick(main, a);
            } else {
                pick(main, a, shared);
            }
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            FileModelBean picked = model(next);
            assertEquals(c[2], picked.getTypeId());
            assertEquals(one ? 1 : 2, picked.getFilePaths().size());
            assertEquals(a.getPath(), picked.getFilePaths().get(0));
            if (!one) {
                assertEquals(new Size(300, 400), size(picked.getFilePaths().get(1)));
            }
        }
    }

    // The ID-card pick lowers maxCount to 2; the next type starts from 20 again.
    @Test
    public void idCardLimitEndsWithItsType() throws IOException {
        grant();
        CameraActivity camera = launch(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
        tapRow(row(strip(camera), "证件扫描"));
        // The ID panel is confirmed before the album opens, and maxCount is read after the album
        // has been opened.
        tap(camera.binding.identifyPanel.confirmText);
        tap(camera.binding.alumeIcon);
        assertEquals(2, camera.maxCount);
        // Cancelling the pick returns to the camera screen before the type is switched.
        pick(camera);
        // Switching to 文件扫描 brings maxCount back to 20.
        tapRow(row(strip(camera), "文件扫描"));
        assertEquals(20, camera.maxCount);
    }
}
