/*
 * Handles the clicks of CameraActivity's buttons, one instance per button, with the action code
 * fixed at construction choosing the branch in onClick. Every branch works through state held by
 * the activity: the LiveData values in its viewModel, maxCount, identifyBean, and the capture
 * config, ImageCapture and executor of cameraHelper. The branches depend on each other through
 * that state. Action 2 sets loading to TRUE, which actions 5 and 7 require in credentials mode,
 * and action 5 may lower maxCount, which action 7 then uses as its shot limit. Codes outside 0 to
 * 7 open the resolution popup.
 */
package app.handler;

import android.os.Looper;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.ComponentDelegate;
import callback.ActivityCallback;
import capture.FlashMode;
import capture.PictureCapture;
import com.fd.scanner.R;
import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.adapter.AdapterPreviewSize;
import com.fd.scanner.camerauitls.BaseCameraUtils;
import com.fd.scanner.camerauitls.CameraX;
import types.FileType;
import picker.SelectionMode;
import export.AppUtils;
import output.CaptureOutput;
import picker.FilePicker;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CameraClickListener implements View.OnClickListener{
    /**
     * Picks the branch of onClick; any value other than 0 to 7 falls to the default branch.
     */
    public final int action;
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            // Actions 0 and 1 behave alike: the current selection is handed to the activity, and a
            // null selection does nothing.
            case 0:
                List selectedImages = (List) activity.viewModel.selectedItems.getValue();
                if (selectedImages != null)
                    activity.onImagesSelected(selectedImages);
                return;
            case 1:
                List paths = (List) activity.viewModel.selectedItems.getValue();
                if (paths != null)
                    activity.onImagesSelected(paths);
                return;
            // Action 2 closes the credential panel and, when identifyBean is set, shows its first
            // area image. It then sets loading to TRUE, the flag that actions 5 and 7 check before
            // credentials are picked or shot.
            case 2:
                activity.binding.identifyPanel.container.setVisibility(View.GONE);
                if (activity.identifyBean != null) {
                    activity.binding.centerImage.setImageResource(activity.identifyBean.getAreaImage()[0]);
                    activity.binding.centerImage.setVisibility(View.VISIBLE);
                }
                activity.viewModel.loading.setValue(Boolean.TRUE);
                return;
            case 3:
                activity.showPermissionDialog();
                return;
            case 4:
                activity.finish();
                return;
            case 5:
                // A null selection type counts as SINGLE, so the picker limit below is 1 until the
                // user chooses multiple.
                SelectionMode selectionMode = (SelectionMode) activity.viewModel.selectionType.getValue();
                if (selectionMode == null)
                    selectionMode = SelectionMode.SINGLE;
                if (activity.viewModel.fileType.getValue() == FileType.CREDENTIALS) {
                    // Boolean.FALSE.equals lets a null loading value through; only an explicit
                    // FALSE blocks the pick.
                    if (Boolean.FALSE.equals(activity.viewModel.loading.getValue())) {
                        AppUtils.showMessage(activity, "请先选择要扫描的证件");
                        return;
                    }
                    // identifyBean is read here without a null check. The lowered maxCount lasts
                    // until the file type changes (CameraSelectionObserver mode 3).
                    if (activity.identifyBean.getValue().equals("身份证")) {
                        selectionMode = SelectionMode.MULTIPLE;
                        activity.maxCount = 2;
                    }
                }
                // SINGLE limits the picker to one file, otherwise maxCount applies; for an ID card
                // the branch above forces MULTIPLE with a limit of 2.
                FilePicker.pickFile(this.activity, selectionMode == SelectionMode.SINGLE ? 1 : this.activity.maxCount, new ComponentDelegate(1,activity));
                return;
            case 6:
                // cycle the flash mode by its position in the enum and update the icon
                BaseCameraUtils utils = activity.cameraHelper;
                // The switch is on ordinal position: ordinal 0 moves to ON, 1 to OFF, 2 to AUTO,
                // and any other ordinal leaves the mode and icon unchanged.
                switch (((FlashMode) utils.captureConfig.flashMode).ordinal()) {
                    case 0:
                        utils.captureConfig.flashMode = FlashMode.ON;
                        activity.binding.flashButton.setImageResource(R.mipmap.camera_flash_on);
                        break;
                    case 1:
                        utils.captureConfig.flashMode = FlashMode.OFF;
                        activity.binding.flashButton.setImageResource(R.mipmap.camera_flash_off);
                        break;
                    case 2:
                        utils.captureConfig.flashMode = FlashMode.AUTO;
                        activity.binding.flashButton.setImageResource(R.mipmap.camera_flash_auto);
                        break;
                    default:
                        break;
                }
                return;
            case 7:
                // Same credentials guard as action 5, so a null loading value is not blocked.
                if (activity.viewModel.fileType.getValue() == FileType.CREDENTIALS) {
                    if (Boolean.FALSE.equals(activity.viewModel.loading.getValue())) {
                        AppUtils.showMessage(activity, "请先选择要扫描的证件");
                        return;
                    }
                }
                List selected = (List) activity.viewModel.selectedItems.getValue();
                if (selected != null) {
                    // With maxCount 2 and two items already selected, 2 >= 2 shows the limit
                    // message and no shot is taken; a null selection skips this check.
                    if (selected.size() >= activity.maxCount) {
                        AppUtils.showMessage(activity, "最多拍摄" + activity.maxCount + "张图片");
                        return;
                    }
                }

                activity.viewModel.checkable.setValue(Boolean.FALSE);
                // Each shot gets a new cache file named by the current millisecond, under
                // scanner/camera in the cache directory; the folder is created on first use.
                File file = new File(activity.getCacheDir().getPath() + "/scanner" + "/camera/" + System.currentTimeMillis() + ".jpg");
                File parent = file.getParentFile();
                if (parent != null && !parent.exists())
                    parent.mkdirs();
                CameraX cameraHelper = activity.cameraHelper;
                androidx.camera.lifecycle.CameraCallback captureCallback = new androidx.camera.lifecycle.CameraCallback(4, activity, file.getPath());
                System.currentTimeMillis();
                // Without a bound ImageCapture, the callback is told at once with a null result
                // and no picture is taken.
                if (cameraHelper.imageCapture == null) {
                    captureCallback.onPhotoSaved(null);
                } else {
                    // flash values: 0 auto, 1 on, 2 off
                    int flashValue = 2;
                    switch ((FlashMode) cameraHelper.captureConfig.flashMode) {
                        case AUTO:
                            flashValue = 0;
                            break;
                        case ON:
                            flashValue = 1;
                            break;
                        default:
                            break;
                    }
                    // The flash mode is written only when it differs from what ImageCapture
                    // already holds.
                    if (cameraHelper.imageCapture.getFlashMode() != flashValue) {
                        cameraHelper.imageCapture.setFlashMode(flashValue);
                    }
                    cameraHelper.shutterSound.play(0);
                    CaptureOutput output = new CaptureOutput(file);
                    PictureCapture imageCapture = cameraHelper.imageCapture;
                    // Every shot runs on the helper's one capture thread.
                    ExecutorService executor = cameraHelper.captureExecutor;
                    // captureResult wraps the CameraCallback built above, which holds the target
                    // file path.
                    ActivityCallback captureResult = new ActivityCallback(19, captureCallback);
                    // the capture has to be started from the main thread
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        CameraXExecutors.mainThreadExecutor()
                                .execute(new androidx.camera.camera2.internal.compat.CameraAndBaiduTask(imageCapture, output, executor,
                                captureResult, 7));
                    } else {
                        imageCapture.takePicture(executor, null, captureResult, output);
                    }
                }
                return;
            default:
                // Any other action code opens a popup below the clicked view that lists the
                // available capture resolutions.
                final  View contentView = activity.getLayoutInflater().inflate(R.layout.layout_preview_size, null, false);
                int recyclerId = R.id.recycler;
                RecyclerView sizeRecycler = (RecyclerView) ViewBindings.findChildViewById(contentView, recyclerId);
                if (sizeRecycler == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(contentView.getResources().getResourceName(recyclerId)));
                }
                // Initialize the popup window
                int PopupHeight = (int) (200.0F * activity.getResources().getDisplayMetrics().density + 0.5F);

                // The popup spans the full width, is 200dp tall and is focusable.
                final PopupWindow popupWindow = new PopupWindow((ConstraintLayout) contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, PopupHeight, true);
                sizeRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                Size size = activity.cameraHelper.captureConfig.resolution;
                AdapterPreviewSize adapter =new AdapterPreviewSize();
                // The current capture resolution is marked as selected. The items are set after
                // setAdapter, so notifyDataSetChanged is needed to show them.
                adapter.selectedSize=size;
                sizeRecycler.setAdapter(adapter);
                adapter.items = activity.sizes;
                adapter.notifyDataSetChanged();
                // The CameraCallback built with code 5 receives both the activity and the popup.
                adapter.setListener(new androidx.camera.lifecycle.CameraCallback(5,activity,popupWindow));
                // Measuring with UNSPECIFIED gives the popup's natural width before it is shown,
                // which the centering below needs.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int[] location = new int[2];
                // 获取锚点 View 在窗口中的位置
                view.getLocationInWindow(location);
                int popupWidth = contentView.getMeasuredWidth();
                // Centers the popup on the anchor: an anchor at x 100 with width 80 and a popup
                // width of 300 gives 100 + 40 − 150 = −10.
                int xPos = location[0] + (view.getWidth()) / 2 - popupWidth/2;
                int offsetY = (int) (36.0F * activity.getResources().getDisplayMetrics().density + 0.5F);
                // Places the popup 36dp below the anchor's bottom edge.
                int yPos = location[1] + view.getHeight() + offsetY;
                popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,xPos,yPos);
        }
    }
}
