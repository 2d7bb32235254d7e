/*
 * Does the background image work of the credentials screen and applies its results: building the
 * page preview, composing the credential with the chosen filter, and producing the watermarked
 * image for export. CredentialsClickListener creates kinds 1 and 2, and applyFilter creates kind
 * 5. run and onResult read and update shared activity state such as bitmap, cache and
 * selectedFilter. selectedFilter must be non-null before the watermark, preview or composing
 * branches run, because each of them calls getId or composes with it.
 */
package app.handler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Size;

import androidx.camera.lifecycle.CameraCallback;

import com.fd.scanner.R;
import com.fd.scanner.activity.CredentialsActivity;

import app.model.Album;
import app.model.ImageArea;
import app.model.MenuItem;

import dialog.ListDialog;

import export.AppUtils;
import export.ExportStarter;

import listener.PageListener;

import task.AsyncTasks;
import task.BackgroundTask;
import task.Callback;

import config.PageSize;

import util.BitmapUtils;

import dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One type serves as background step, completion callback and page listener, and kind picks the
 * branch. A kind passed to AsyncTasks.submit must be paired with the onResult branch that
 * understands its result.
 */
public final class PreviewTask implements PageListener, BackgroundTask, Callback {
    public final CredentialsActivity activity;
    // Selects which background step or result callback this instance performs.
    public final int kind;

    public PreviewTask(CredentialsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public Object run() {
        CredentialsActivity credentialsActivity = this.activity;
        switch (this.kind) {
            // Kind 1 stamps the watermark onto the cached bitmap for the selected filter, or onto
            // the activity's plain bitmap when that filter has nothing cached. It returns one
            // Bitmap, which onResult kind 2 expects.
            case 1: {
                Bitmap watermark = BitmapUtils.createWatermark(credentialsActivity.fileModel.getWaterString());
                HashMap hashMap = credentialsActivity.cache;
                return BitmapUtils.addWatermark(hashMap.get(Integer.valueOf(credentialsActivity.selectedFilter.getId())) != null
                        ? (Bitmap) hashMap.get(Integer.valueOf(credentialsActivity.selectedFilter.getId()))
                        : credentialsActivity.bitmap, watermark);
            }
            // Builds the preview and returns a two-element list, which the default onResult
            // branch reads.
            case 3: {
                ImageArea imageArea = credentialsActivity.identifyBean;
                ArrayList bitmaps = credentialsActivity.bitmaps;
                Size size = PageSize.A4;
                // The usable size is the A4 page minus fixed margins, each cut to an int: 360 off
                // the width and 288 off the height.
                int usableWidth = size.getWidth() - (int) 360.56693F;
                int usableHeight = size.getHeight() - (int) 288.0F;
                float realityX = (float) imageArea.getRealityX();
                float realityY = (float) imageArea.getRealityY();
                // Shrink the area proportionally when it does not fit on the page
                if (usableWidth < realityX || usableHeight < realityY) {
                    // The smaller ratio keeps the aspect ratio. For example, a usable 235 by 500
                    // against an area of 470 by 100 gives min(0.5, 5) = 0.5, so the area becomes
                    // 235 by 50.
                    float min = Math.min(usableWidth / realityX, usableHeight / realityY);
                    realityX *= min;
                    realityY *= min;
                }
                ArrayList scaledBitmaps = new ArrayList();
                for (Object o : bitmaps) {
                    // Every bitmap is scaled to the same fitted size, cut to whole pixels.
                    scaledBitmaps.add(BitmapUtils.scale((Bitmap) o, (int) realityX, (int) realityY));
                }
                Bitmap bitmap3;
                try {
                    // If combining fails, the error is logged and the page stays plain white
                    // instead of ending the task.
                    bitmap3 = AppUtils.combineBitmaps((int) 85.039375F, scaledBitmaps);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap3 = null;
                }
                Bitmap createBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawColor(Color.parseColor("#FFFFFF"));
                if (bitmap3 != null) {
                    // The combined image is centred, with each offset half of the space left over;
                    // an offset is negative when the image is larger than the page.
                    canvas.drawBitmap(bitmap3, ((float) (createBitmap.getWidth() - bitmap3.getWidth())) / 2.0f, ((float) (createBitmap.getHeight() - bitmap3.getHeight())) / 2.0f, null);
                }
                // The composed page becomes the base bitmap only when items is empty; otherwise
                // the first item's file, decoded and fitted to the page, is used.
                if (credentialsActivity.items.size() > 0) {
                    credentialsActivity.bitmap = BitmapUtils.fitToPage(BitmapUtils.decodeFile((String) credentialsActivity.items.get(0)));
                } else {
                    credentialsActivity.bitmap = createBitmap;
                }
                HashMap cache = credentialsActivity.cache;
                // A cache miss composes the credential once and stores it under the filter id, so
                // applyFilter can later show it at once without background work.
                Bitmap credential = (Bitmap) cache.get(credentialsActivity.selectedFilter.getId());
                if (credential == null) {
                    credential = AppUtils.composeCredential(credentialsActivity.selectedFilter, credentialsActivity, credentialsActivity.bitmap);
                    cache.put(credentialsActivity.selectedFilter.getId(), credential);
                }
                Bitmap watermark = BitmapUtils.createWatermark(credentialsActivity.fileModel.getWaterString());
                ArrayList credentialAndWatermark = new ArrayList();
                credentialAndWatermark.add(credential);
                credentialAndWatermark.add(watermark);
                return credentialAndWatermark;
            }
            // Reached by kind 5, which applyFilter(Album) submits for an album with no cached bitmap.
            default:
                // Returns a single Bitmap, which goes to the CameraCallback that applyFilter gives
                // to submit.
                return AppUtils.composeCredential(credentialsActivity.selectedFilter, credentialsActivity, credentialsActivity.bitmap);
        }
    }

    @Override
    public void onResult(Object obj) {
        CredentialsActivity credentialsActivity = this.activity;
        switch (this.kind) {
            case 2: {
                // The watermarked bitmap is wrapped as a one-page list, and since its size is 1
                // the JPG option is offered.
                List<Bitmap> singletonList = Collections.singletonList((Bitmap) obj);
                credentialsActivity.loadingDialog.dismiss();
                String titleName = credentialsActivity.fileModel.getTitleName();
                LoadingDialog loadingDialog = new LoadingDialog(credentialsActivity);
                ArrayList arrayList = new ArrayList();
                arrayList.add(new MenuItem(0, R.mipmap.export_pdf, "导出PDF文件"));
                if (singletonList.size() <= 1) {
                    arrayList.add(new MenuItem(1, R.mipmap.export_image, "导出JPG图片"));
                }
                arrayList.add(new MenuItem(2, R.mipmap.export_word, "导出Word文档"));
                new ListDialog(credentialsActivity, "选择导出格式", arrayList, new ExportStarter(loadingDialog, credentialsActivity, singletonList, titleName, 1)).show();
                return;
            }
            // Any kind other than 2 lands here and expects the two-element list from run kind 3:
            // index 0, the credential, goes to image, and index 1, the watermark, goes to
            // watermarkImage.
            default: {
                List list = (List) obj;
                credentialsActivity.binding.image.setImageBitmap((Bitmap) list.get(0));
                credentialsActivity.binding.watermarkImage.setImageBitmap((Bitmap) list.get(1));
                credentialsActivity.loadingDialog.dismiss();
                return;
            }
        }
    }

    /**
     * The chosen album is stored first because the composing branch reads selectedFilter. A cached
     * bitmap is shown at once without the loading dialog; otherwise it is composed in the
     * background.
     */
    @Override
    public void applyFilter(Album album) {
        this.activity.filterAdapter.selectFilter(album);
        this.activity.selectedFilter = album;
        // The lookup uses the album id boxed as an Integer, matching the keys that run writes.
        Bitmap bitmap = (Bitmap) this.activity.cache.get(Integer.valueOf(album.getId()));
        if (bitmap != null) {
            this.activity.binding.image.setImageBitmap(bitmap);
            return;
        }
        this.activity.loadingDialog.show("转换中...");
        AsyncTasks.submit(new PreviewTask(this.activity, 5), new CameraCallback(6, this.activity, album));
    }
}
