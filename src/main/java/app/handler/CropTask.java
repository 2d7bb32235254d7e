/*
 * Crops every page of the crop screen in the background and then routes the result. run saves each
 * fragment's crop to a file with a .jpg suffix and returns the saved paths in fragment order.
 * onResult dismisses the loading dialog. It then either opens the screen for the file model's type
 * with those paths, or stores the paths on the model and returns it to the calling activity.
 */
package app.handler;

import android.app.Activity;
import android.content.Intent;

import com.fd.scanner.activity.CredentialsActivity;
import com.fd.scanner.activity.CropActivity;
import com.fd.scanner.activity.HardActivity;
import com.fd.scanner.activity.OCRActivity;
import com.fd.scanner.activity.OcrTableActivity;
import com.fd.scanner.activity.PdfPreviewActivity;
import com.fd.scanner.activity.ScanActivity;
import com.fd.scanner.activity.ScansFileActivity;
import com.fd.scanner.activity.TranslateActivity;

import export.AppUtils;

import task.BackgroundTask;
import task.Callback;

import util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public final class CropTask implements BackgroundTask, Callback {
    public final CropActivity activity;

    public CropTask(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    // Opens the screen for the file's type, or hands the model back to the caller.
    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        CropActivity cropActivity = this.activity;
        cropActivity.loadingDialog.dismiss();
        // The null check is required, because a switch on a null enum throws NullPointerException.
        // A crop started for a result (re-crop) goes back to its caller whatever the type.
        if (cropActivity.fileModel.getTypeId() != null && cropActivity.getCallingActivity() == null) {
            Class<?> cls = null;
            switch (cropActivity.fileModel.getTypeId()) {
                case EXCEL:
                    cls = OcrTableActivity.class;
                    break;
                case OCR:
                    cls = OCRActivity.class;
                    break;
                case HARD:
                    cls = HardActivity.class;
                    break;
                case CREDENTIALS:
                    cls = CredentialsActivity.class;
                    break;
                case FILE:
                    // FILE picks the multi-page screen only for two or more paths; one path, or an
                    // empty list, opens ScanActivity.
                    cls = list.size() > 1 ? ScansFileActivity.class : ScanActivity.class;
                    break;
                case PDF:
                    cls = PdfPreviewActivity.class;
                    break;
                case TRANSLATE:
                    cls = TranslateActivity.class;
                    break;
            }
            // A type with no case leaves cls null, so nothing is started and the crop screen stays
            // open with only its dialog dismissed.
            if (cls != null) {
                AppUtils.startWithFiles(cropActivity, cls, cropActivity.fileModel.getTypeId(), list);
                return;
            }
            return;
        }
        // Otherwise the file model is returned with RESULT_OK (-1) and the cropped paths.
        cropActivity.fileModel.setFilePaths(list);
        Intent intent = new Intent();
        // The whole model goes into the Intent under file_model, so the caller reads the new paths
        // from the model itself.
        intent.putExtra("file_model", cropActivity.fileModel);
        cropActivity.setResult(Activity.RESULT_OK, intent);
        cropActivity.finish();
    }

    @Override
    public final Object run() {
        CropActivity cropActivity = this.activity;
        ArrayList arrayList = new ArrayList();
        // The path list has exactly one entry per fragment, and it is empty when there are no
        // fragments.
        for (Object cropFragment : cropActivity.fragments) {
            arrayList.add(BitmapUtils.saveBitmap(cropActivity, ((CropActivity.CropFragment) cropFragment).crop(), "crop", ".jpg").getPath());
        }
        return arrayList;
    }
}
