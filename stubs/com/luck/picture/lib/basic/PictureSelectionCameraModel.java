package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.OnResultCallbackListener;

/**
 * Stand-in for com.luck.picture.lib.basic.PictureSelectionCameraModel: forResult opens the
 * library's camera screen (CameraShotActivity), which hands the taken picture to the listener.
 */
public final class PictureSelectionCameraModel {
    public final PictureSelector selector;

    public PictureSelectionCameraModel(PictureSelector selector) {
        this.selector = selector;
    }

    public void forResult(OnResultCallbackListener listener) {
        Activity activity = selector.activity;
        CameraShotActivity.pending = listener;
        activity.startActivity(new Intent(activity, CameraShotActivity.class));
    }
}
