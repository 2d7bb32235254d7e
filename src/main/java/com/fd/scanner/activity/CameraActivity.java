/*
 * Shows a back-camera preview once camera permission is held, then sends the captured or chosen
 * image paths to a follow-up screen chosen by file type. The permissionGranted flag is set in
 * setupView, onResume or the permission result for request 200, and it keeps setupCamera from
 * starting the camera again. setupCamera reads the back camera's picture sizes through the legacy
 * Camera API and keeps only large, roughly 3:4 sizes. It then configures the CameraX helper, wires
 * the LiveData observers and click listeners, and builds the file-type strip from the "Type"
 * extra. onImagesSelected later reads that type from the view model and acts at most once, gated
 * by canNavigate.
 */
package com.fd.scanner.activity;

import app.model.ImageArea;
import app.ui.binding.CameraPreviewBinding;
import app.handler.FileTypeSelectListener;
import capture.FlashMode;
import app.handler.CameraClickListener;
import app.handler.CameraModeListener;
import app.handler.DialogDismissListener;
import app.handler.GenericClickListener;
import types.FileType;
import picker.SelectionMode;
import provider.ModelProvider;
import export.AppUtils;
import viewmodel.SelectionViewModel;
import dialog.LoadingDialog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.camera.lifecycle.CameraSelectionObserver;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.scanner.R;
import com.fd.scanner.adapter.AdapterTitleType;
import com.fd.scanner.base.BaseDataActivity;
import com.fd.scanner.camerauitls.CameraX;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CameraActivity extends BaseDataActivity<CameraPreviewBinding, SelectionViewModel> {
    public int maxCount = 20;
    public int selectedIndex = 2;
    public final static int DEFAULT_MODE = 0;
    public final CameraX cameraHelper = new CameraX();
    /**
     * Filtered picture sizes from the latest setupCamera call, in the order the camera reported
     * them; empty until setupCamera runs.
     */
    public ArrayList sizes = new ArrayList<>();
    /**
     * Read from the "isAdd" extra in setupCamera. When true, the file type is forced to FILE and
     * onImagesSelected returns the paths to the caller instead of opening another screen.
     */
    public boolean isAdd;
    /**
     * For the CREDENTIALS type, onImagesSelected acts only when this is non-null, and then also
     * stores it in the bundle under the ImageArea class name.
     */
    public ImageArea identifyBean = null;
    public LoadingDialog loadingDialog;

    /**
     * Becomes true the first time the permission is seen as held, so later onResume or permission
     * callbacks do not call setupCamera a second time.
     */
    public boolean permissionGranted = false;
    public final String[] permissions = { Manifest.permission.CAMERA };

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here. The permission is checked again
        // through hasPermissions rather than by reading grantResults.
        if (requestCode == 200) {
            if (!permissionGranted && AppUtils.hasPermissions(this, this.permissions)) {
                permissionGranted = true;
                setupCamera();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Covers a permission granted outside the request flow, such as in system settings: the
        // camera starts on return if it has not started yet.
        if (!permissionGranted && AppUtils.hasPermissions(this, this.permissions)) {
            permissionGranted = true;
            setupCamera();
        }
    }

    @Override
    public final void setupView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_camera, null, false);
        setContentView(binding.getRoot());
        viewModel = new ModelProvider(this).get(SelectionViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(false)
                .apply();
        // Created before any camera setup, so it exists by the time onImagesSelected shows it for
        // CREDENTIALS.
        loadingDialog = new LoadingDialog(this);
        if (AppUtils.hasPermissions(this, permissions)) {
            permissionGranted = true;
            setupCamera();
        } else {
            if (AppUtils.hasPermissions(this, permissions)) {
                setupCamera();
            } else {
                // The explanation dialog appears only when the system says a rationale should be
                // shown. In both cases the root view gets a click listener with code 3.
                if (AppUtils.shouldShowRationale(this, permissions)) {
                    showPermissionDialog();
                }
                binding.getRoot().setOnClickListener(new CameraClickListener(this, 3));
            }
        }
        binding.backImg.setOnClickListener(new CameraClickListener(this, 4));
        binding.alumeIcon.setOnClickListener(new CameraClickListener(this, 5));
    }

    public final void updateSelectionMode() {
        binding.titleTypeLayout.setVisibility(View.VISIBLE);
        // MULTIPLE checks the multiple button. Any other value, null included, is set to SINGLE.
        if (viewModel.selectionType.getValue() == SelectionMode.MULTIPLE) {
            binding.selectionModeBinding.multipleButton.setChecked(true);
        } else {
            viewModel.selectionType.setValue(SelectionMode.SINGLE);
        }
        // The listener is attached after the initial setChecked, so that programmatic check does
        // not reach CameraModeListener.
        binding.selectionModeBinding.modeGroup.setOnCheckedChangeListener(new CameraModeListener(this));
    }

    public final void setupCamera() {
        isAdd = this.getIntent().getBooleanExtra("isAdd", false);
        ArrayList sizes = new ArrayList<>();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Only the back camera's mounting orientation is read; it decides below whether each size
        // has its width and height swapped.
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo);
        int rotation = cameraInfo.orientation;
        ArrayList allSizes = new ArrayList<>();
        // The camera is opened only to list its supported picture sizes. It is released right
        // after, before the helper starts the preview.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        List sizeList = parameters.getSupportedPictureSizes();
        Iterator it = sizeList.iterator();
        while (it.hasNext()) {
            Camera.Size size = (Camera.Size) it.next();
            // With orientation 90 or 270, a reported 4000x3000 becomes 3000x4000, so sizes are
            // expressed as width by height in the preview's orientation. With 0 or 180 they stay
            // as reported.
            if (rotation % 180 == 0) {
                allSizes.add(new Size(size.width, size.height));
            } else {
                allSizes.add(new Size(size.height, size.width));
            }
        }
        camera.release();
        Iterator it2 = allSizes.iterator();
        while (it2.hasNext()) {
            Size size = (Size) it2.next();
            // Sizes under 1000 pixels on either side are dropped. The rest must have width/height
            // within 0.05 of 0.75: 3000x4000 gives 0.75 and is kept, 2250x4000 gives 0.5625 and is
            // not. An unswapped 4000x3000 gives 1.33 and never passes.
            if (size.getWidth() >= 1000 && size.getHeight() >= 1000) {
                double ratio = ((double) size.getWidth()) / size.getHeight();
                if (Math.abs(ratio - 0.75f) <= 0.05f) {
                    sizes.add(size);
                }
            }
        }
        // Replaces the field with this call's filtered list. The local list above has the same
        // name as the field.
        this.sizes = sizes;
        // The index is min(selectedIndex, count - 1). With five matching sizes the third is used;
        // with two, the second. The list keeps the order that getSupportedPictureSizes returned,
        // so which size is "third" depends on the device. With none, the helper keeps its default.
        if (!sizes.isEmpty()) {
            cameraHelper.captureConfig.resolution = (Size) this.sizes.get(Math.min(this.selectedIndex, sizes.size() - 1));
        }
        // Flash starts in AUTO on every setup, whatever mode was used before.
        cameraHelper.captureConfig.flashMode = FlashMode.AUTO;
        // The helper needs the activity, the lifecycle owner and the preview view set before
        // CameraStarter.start is called on it.
        cameraHelper.activity = this;
        cameraHelper.lifecycleActivity = this;
        cameraHelper.previewView = binding.viewPreview;
        CameraStarter.start(cameraHelper);
        binding.setViewModel(viewModel);

        // Three observers, with codes 1 to 3, track the selected items, the selection mode and the
        // file type, all bound to this activity's lifecycle.
        viewModel.selectedItems.observe(this, new CameraSelectionObserver(this, 1));
        viewModel.selectionType.observe(this,new CameraSelectionObserver(this,2));
        viewModel.fileType.observe(this,new CameraSelectionObserver(this,3));
        // Each control gets its own CameraClickListener code: flash 6, checkable image 7, HD 8,
        // done 0, selection layout 1.
        binding.flashButton.setOnClickListener(new CameraClickListener(this,6));
        binding.checkableImage.setOnClickListener(new CameraClickListener(this,7));
        binding.cameraHd.setOnClickListener(new CameraClickListener(this,8));
        binding.doneText.setOnClickListener(new CameraClickListener(this,0));
        binding.selectionLayout.setOnClickListener(new CameraClickListener(this,1));

        // 设置 RecyclerView
        AdapterTitleType adapter = new AdapterTitleType();
        // FILE at strip position 0 is the default. A Type outside 0 to 8 matches no case, so the
        // adapter gets no items from the switch.
        FileType currentType = FileType.FILE;
        int position = 0;

        // Type 0 offers all six types and scrolls to FILE at position 2. Types 1 to 6 offer one
        // type each. Types 7 and 8 offer OCR and FILE and also switch to MULTIPLE selection.
        switch (getIntent().getIntExtra("Type", 0)) {
            case 0:
                adapter.updateItems(new ArrayList<>(Arrays.asList(
                        FileType.OCR,
                        FileType.HARD,
                        FileType.FILE,
                        FileType.CREDENTIALS,
                        FileType.EXCEL,
                        FileType.TRANSLATE
                )));
                position = 2;
                break;
            case 1:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.OCR)));
                currentType = FileType.OCR;
                break;
            case 2:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.HARD)));
                currentType = FileType.HARD;
                break;
            case 3:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.FILE)));
                currentType = FileType.FILE;
                break;
            case 4:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.CREDENTIALS)));
                currentType = FileType.CREDENTIALS;
                break;
            case 5:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.EXCEL)));
                currentType = FileType.EXCEL;
                break;
            case 6:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.TRANSLATE)));
                currentType = FileType.TRANSLATE;
                break;
            case 7:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.OCR)));
                currentType = FileType.OCR;
                viewModel.selectionType.setValue(SelectionMode.MULTIPLE);
                break;
            case 8:
                adapter.updateItems(new ArrayList<>(Collections.singletonList(FileType.FILE)));
                currentType = FileType.FILE;
                viewModel.selectionType.setValue(SelectionMode.MULTIPLE);
                break;
        }

        // Adding to an existing document always uses FILE, whatever the Type extra chose; the
        // strip items stay as the switch set them.
        if (isAdd) {
            currentType = FileType.FILE;
        }

        // This value is what onImagesSelected reads later to pick the next screen.
        viewModel.fileType.setValue(currentType);

        // 移除现有的 RecyclerView，重新创建并设置适配器
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(RecyclerView.HORIZONTAL)
        );
        // Only Type 0 moves off position 0, bringing FILE, the third item, into view.
        recyclerView.scrollToPosition(position);

        // 从父布局中移除现有的 RecyclerView
        binding.contentLayout.removeAllViews();

        // 将新的 RecyclerView 添加到父布局
        binding.contentLayout.addView(recyclerView);


        if (currentType != null) {
            // The adapter is told the starting type directly, so its highlight matches the view
            // model's fileType.
            adapter.selectedType = currentType;
            adapter.notifyDataSetChanged();
        }

        // Strip taps go to FileTypeSelectListener with code 27 and the adapter.
        adapter.setListener(new FileTypeSelectListener(this,adapter,27,false));
    }

    /**
     * Handles the chosen paths once: canNavigate is cleared on the first call and never set back
     * in this class, so any later call returns at once.
     */
    public final void onImagesSelected(List<String> paths) {
        if (canNavigate) {
            canNavigate = false;

            // In add mode the paths are copied into a string list and returned under "filePath"
            // with RESULT_OK, and the activity closes.
            if (isAdd) {
                Intent intent = new Intent();
                ArrayList<String> list = new ArrayList<>();
                for (String path : paths) {
                    list.add(path);
                }
                intent.putStringArrayListExtra("filePath", list);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // Null counts as false. When true, every type except CREDENTIALS goes to CropActivity
            // first instead of its own screen.
            boolean selectionMode = Boolean.TRUE.equals(viewModel.singleSelectionEnabled.getValue());
            Bundle bundle = new Bundle();
            bundle.putSerializable(FileType.class.getName(), (Serializable) viewModel.fileType.getValue());
            FileType type = (FileType) viewModel.fileType.getValue();
            if (type == FileType.OCR) {
                if (selectionMode) {
                    AppUtils.navigate(this, CropActivity.class, type, paths);
                } else {
                    AppUtils.navigate(this, OCRActivity.class, type, paths);
                }
                finish();
            } else if (type == FileType.CREDENTIALS) {
                if (identifyBean != null) {
                    bundle.putSerializable(ImageArea.class.getName(), identifyBean);
                    loadingDialog.show("裁剪中...");
                    AsyncTask.execute(new androidx.camera.camera2.internal.compat.CameraTask(this, paths, type, 8));
                }
            } else if (type == FileType.FILE) {
                if (selectionMode) {
                    AppUtils.navigate(this, CropActivity.class, type, paths);
                } else {
                    // Without single selection, more than one path goes to ScansFileActivity and
                    // one path goes to ScanActivity.
                    if (paths.size() > 1) {
                        AppUtils.navigate(this, ScansFileActivity.class, type, paths);
                    } else {
                        AppUtils.navigate(this, ScanActivity.class, type, paths);
                    }
                }
                finish();
            } else if (type == FileType.EXCEL) {
                if (selectionMode) {
                    AppUtils.navigate(this, CropActivity.class, type, paths);
                } else {
                    AppUtils.navigate(this, OcrTableActivity.class, type, paths);
                }
                finish();
            } else if (type == FileType.TRANSLATE) {
                if (selectionMode) {
                    AppUtils.navigate(this, CropActivity.class, type, paths);
                } else {
                    AppUtils.navigate(this, TranslateActivity.class, type, paths);
                }
                finish();
            } else if (type == FileType.PDF) {
                if (selectionMode) {
                    AppUtils.navigate(this, CropActivity.class, type, paths);
                } else {
                    AppUtils.navigate(this, PdfPreviewActivity.class, type, paths);
                }
                finish();
            } else if (type == FileType.HARD) {
                if (selectionMode) {
                    AppUtils.navigate(this, CropActivity.class, type, paths);
                } else {
                    AppUtils.navigate(this, HardActivity.class, type, paths);
                }
                finish();
            }

        }
    }

    public final void showPermissionDialog() {
        // Does nothing while the permission is held. Cancel goes to DialogDismissListener and
        // confirm to GenericClickListener, both with code 0.
        if (!AppUtils.hasPermissions(this, permissions)) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_perssion, null);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();
            TextView titleText = dialogView.findViewById(R.id.title);
            titleText.setText("当前功能需要相机权限进行拍照");
            dialogView.findViewById(R.id.bt_cancel).setOnClickListener(new DialogDismissListener(dialog, 0));
            dialogView.findViewById(R.id.bt_confirm).setOnClickListener(new GenericClickListener(0, this, dialog));
            dialog.show();
            // Background and size are set after show(). The width becomes 80% of the screen, for
            // example 864 px on a 1080 px display, and the height wraps its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Starts true on each new activity instance; only onImagesSelected reads and clears it.
     */
    public boolean canNavigate = true;
}
