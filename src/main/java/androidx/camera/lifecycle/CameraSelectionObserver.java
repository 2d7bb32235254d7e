/*
 * Reacts to LiveData changes on the camera screen and stores a CameraRuntime in the shared camera
 * provider. As an observer, the mode given at construction picks one of three handlers. A new
 * image list updates the preview and may pass the images to the activity. A selection mode change
 * empties the selected items. A file type change resets the screen and then sets that type up. All
 * three handlers read and write the same CameraActivity fields and view model. The file type
 * handler therefore decides what the image list handler does later, because it sets identifyBean
 * and the selection mode that the image branch checks.
 */
package androidx.camera.lifecycle;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageArea;
import callback.ActivityCallback;
import camera.CameraRuntime;
import types.FileType;
import picker.SelectionMode;
import app.handler.CameraClickListener;
import mapping.Mapper;
import utils.ContextHelper;

import com.bumptech.glide.Glide;
import com.fd.scanner.R;
import com.fd.scanner.activity.CameraActivity;
import com.fd.scanner.adapter.AdapterIdentify;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves three observers and a mapper. Field mode chooses the branch in onChanged and is
 * fixed at construction.
 */
public final class CameraSelectionObserver implements Mapper, Observer {
  // 1: selected images changed, 2: selection mode changed, otherwise: file type changed.
  public final int mode;
  /**
   * Activity that every onChanged branch reads and changes, and the argument passed to
   * ContextHelper in apply_2.
   */
  public final CameraActivity b;

  public CameraSelectionObserver(CameraActivity cameraActivity, int mode) {
    this.mode = mode;
    this.b = cameraActivity;
  }

  @Override
  public Object apply_2(Object obj) {
    // obj must be a CameraRuntime; any other value throws ClassCastException before the provider
    // is touched.
    CameraRuntime cameraRuntime = (CameraRuntime) obj;
    // Every call writes the runtime into the same shared ProcessCameraProvider.sAppInstance instance and returns that
    // instance, so the last runtime passed wins.
    ProcessCameraProvider instance = ProcessCameraProvider.sAppInstance;
    instance.mCameraX = cameraRuntime;
    // Runs after the runtime is stored, with the activity as its argument; the call's result is
    // not used.
    ContextHelper.applicationContext(this.b);
    return instance;
  }

  @Override
  public void onChanged(Object obj) {
    CameraActivity activity = this.b;
    switch (this.mode) {
        case 1:
            List files = (List) obj;
            // Throws NullPointerException here if the activity is null, before any branch reads
            // it.
            activity.getClass();
            // A null or empty file list leaves the preview and the selection untouched.
            if (files != null && files.size() > 0) {
                // The last element is taken as the newest image, so with [a, b, c] the preview
                // loads c. The elements must be String paths.
                Glide.with(activity.binding.previewImage).load((String) files.get(files.size() - 1))
                        .into(activity.binding.previewImage);
                // The type is read when the list changes, not when the images were taken. A null
                // type skips every hand-off and leaves only the preview.
                FileType fileType = (FileType) activity.viewModel.fileType.getValue();
                if (fileType != null) {
                    switch (fileType) {
                        // For these types the list goes straight to onImagesSelected only in
                        // SINGLE mode. In any other mode the preview is the only effect.
                        case OCR:
                        case PDF:
                        case FILE:
                        case HARD:
                        case EXCEL:
                        case TRANSLATE:
                            // A null selection mode also skips the hand-off.
                            SelectionMode selectionMode = (SelectionMode) activity.viewModel.selectionType.getValue();
                            if (selectionMode != null) {
                                switch (selectionMode) {
                                    case SINGLE:
                                        // In SINGLE mode every non-empty change passes the whole
                                        // list, not just the newest path.
                                        activity.onImagesSelected(files);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case CREDENTIALS:
                            // With no credential type chosen, a CREDENTIALS capture only updates
                            // the preview.
                            if (activity.identifyBean != null) {
                                // Hands off once there is at least one image per capture area.
                                // Otherwise the guide for the next area is shown.
                                if (files.size() >= activity.identifyBean.getAreaImage().length) {
                                    // The first credential entry built below has two area images,
                                    // so its first file only shows the next guide and its second
                                    // file triggers this hand-off. The bank card entry has one
                                    // area image and hands off on the first file.
                                    activity.onImagesSelected(files);
                                } else {
                                    // The file type handler sets centerImage to INVISIBLE, so it
                                    // is shown only between the captures of a multi-area
                                    // credential.
                                    activity.binding.centerImage.setVisibility(View.VISIBLE);
                                    // Here files.size() is below the area count, so the index
                                    // equals the number of images taken so far. Example: two areas
                                    // and one file give min(1, 1) = 1, the second guide image.
                                    int min = Math.min(activity.identifyBean.getAreaImage().length - 1,
                                            files.size());
                                    activity.binding.centerImage
                                            .setImageResource(activity.identifyBean.getAreaImage()[min]);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            return;
        // Fires for any new selection mode value, so every change drops the current selection by
        // setting a new empty list.
        case 2:
            activity.viewModel.selectedItems.setValue(new ArrayList<>());
            return;
        default:
            // A file type change first resets the shared UI.
            FileType fileType = (FileType) obj;
            activity.binding.titleTypeLayout.setVisibility(View.GONE);
            // The selection is emptied here as well as on a mode change, so images picked under
            // the old type are dropped.
            activity.viewModel.selectedItems.setValue(new ArrayList<>());
            activity.binding.centerImage.setVisibility(View.INVISIBLE);
            activity.binding.identifyPanel.container.setVisibility(View.GONE);
            // Cleared so a credential type from the previous file type is not carried over. Only
            // the CREDENTIALS branch sets it again.
            activity.identifyBean = null;
            // The ID-card pick lowers maxCount to 2; a new type starts from the default again.
            activity.maxCount = 20;
            // A null type leaves just the reset state.
            if (fileType != null) {
                switch (fileType) {
                    case OCR:
                        // The activity chooses the selection mode for OCR, and PDF and FILE do the
                        // same below.
                        activity.updateSelectionMode();
                        break;
                    case CREDENTIALS:
                        // Turns the loading flag off before the credential panel is built.
                        activity.viewModel.loading.setValue(Boolean.FALSE);
                        // A new list and a new adapter are created on each switch to CREDENTIALS.
                        ArrayList credentialTypes = new ArrayList<>();
                        // The float sizes are truncated by the int casts. For example 485.29135f
                        // becomes 485 and 1190.5513f becomes 1190.
                        credentialTypes.add(new ImageArea("身份证", R.mipmap.icon_shengfen, R.mipmap.icon_shengfen_big,
                                new int[] { R.mipmap.icon_shenfen_f, R.mipmap.icon_shenfen_b },
                                (int) 485.29135f, (int) 306.14175f, -90));
                        // Each entry's int array holds one guide image per capture area, and the
                        // image list branch indexes it. The first entry has two, and every entry
                        // after it has one.
                        credentialTypes.add(new ImageArea("银行卡", R.mipmap.icon_yinghang, R.mipmap.icon_yinghang_big,
                                new int[] { R.mipmap.icon_yinghang_b }, (int) 485.29135f, (int) 306.14175f, -90));
                        credentialTypes.add(new ImageArea("户口本", R.mipmap.icon_hukou, R.mipmap.icon_hukou_big,
                                new int[] { R.mipmap.icon_hukou_bg }, (int) 810.7087f,
                                (int) 1190.5513f, 0));
                        credentialTypes.add(new ImageArea("护照", R.mipmap.icon_huzhao, R.mipmap.icon_huzhao_big,
                                new int[] { R.mipmap.icon_huzhao_bg }, (int) 708.66144f,
                                (int) 997.7953f, 0));
                        credentialTypes.add(new ImageArea("驾照", R.mipmap.icon_jiazhao, R.mipmap.icon_jiazhao_big,
                                new int[] { R.mipmap.icon_huzhao_bg }, (int) 538.5827f, (int) 748.3465f,
                                0));
                        credentialTypes.add(new ImageArea("行驶证", R.mipmap.icon_xingshi, R.mipmap.icon_xingshi_big,
                                new int[] { R.mipmap.icon_huzhao_bg }, (int) 538.5827f, (int) 748.3465f,
                                0));
                        credentialTypes.add(new ImageArea("营业执照", R.mipmap.icon_yingye, R.mipmap.icon_yingye_big,
                                new int[] { R.mipmap.icon_yingye_bg }, (int) 1683.7795f,
                                (int) 2381.1025f, 0));
                        credentialTypes.add(new ImageArea("房产证", R.mipmap.icon_fangchan, R.mipmap.icon_fangchan_big,
                                new int[] { R.mipmap.icon_huzhao_bg }, (int) 1354.9607f,
                                (int) 1870.8662f, 0));
                        // The first entry of the list becomes the default selection and supplies
                        // the large guide image.
                        activity.identifyBean = (ImageArea) credentialTypes.get(0);
                        activity.binding.identifyPanel.guideLayout.setVisibility(View.VISIBLE);
                        // The guide shows the large image of the default entry.
                        activity.binding.identifyPanel.guideImage.setImageResource(activity.identifyBean.getImageBig());
                        AdapterIdentify adapterIdentify = new AdapterIdentify();
                        // The default item is the same object as identifyBean, so the adapter
                        // starts on the entry that the capture logic uses.
                        adapterIdentify.defaultItem = activity.identifyBean;
                        adapterIdentify.items = credentialTypes;
                        // A horizontal list of the credential types inside the identify panel.
                        activity.binding.identifyPanel.typeList
                                .setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL));
                        activity.binding.identifyPanel.typeList
                                .setAdapter(adapterIdentify);
                        // Item clicks go to ActivityCallback with code 1, and the confirm text
                        // goes to CameraClickListener with code 2. Both hold the activity.
                        adapterIdentify.setOnItemClickListener(new ActivityCallback(1, activity));
                        activity.binding.identifyPanel.confirmText
                                .setOnClickListener(new CameraClickListener(activity, 2));
                        // Shown last, once the list, adapter and listeners are in place; the reset
                        // above hid it.
                        activity.binding.identifyPanel.container.setVisibility(View.VISIBLE);
                        break;
                    case PDF:
                    case FILE:
                        activity.updateSelectionMode();
                        break;
                    case HARD:
                        // HARD, EXCEL and TRANSLATE force SINGLE, so for these types the image
                        // list branch passes every non-empty list to onImagesSelected.
                        activity.viewModel.selectionType.setValue(SelectionMode.SINGLE);
                        break;
                    case EXCEL:
                        activity.viewModel.selectionType.setValue(SelectionMode.SINGLE);
                        break;
                    case TRANSLATE:
                        activity.viewModel.selectionType.setValue(SelectionMode.SINGLE);
                        break;
                    // Any other type keeps only the reset state.
                    default:
                        break;
                }
            }
            return;
    }
  }
}
