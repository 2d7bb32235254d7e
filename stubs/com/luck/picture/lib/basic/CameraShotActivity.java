package com.luck.picture.lib.basic;

import android.app.Activity;
import android.os.Bundle;

import com.luck.picture.lib.LocalMedia;
import com.luck.picture.lib.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import camera.SceneCamera;

/**
 * Stand-in for PictureSelector's camera screen: a transparent activity that takes one picture
 * with the stand-in camera (camera.SceneCamera) into the cache dir, hands its path to the
 * listener given to forResult (onCancel if no picture was written) and finishes.
 */
public class CameraShotActivity extends Activity {
    static OnResultCallbackListener pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnResultCallbackListener listener = pending;
        pending = null;
        File dir = new File(getCacheDir(), "picture");
        dir.mkdirs();
        File out = new File(dir, "CAMERA_" + System.currentTimeMillis() + ".jpg");
        try {
            // The picture comes from SceneCamera.writePicture, not from the system camera app that
            // PictureSelector opens.
            SceneCamera.writePicture(out, 1080, 1440);
        } catch (Exception ex) {
            out.delete();
        }
        if (listener != null) {
            if (out.isFile() && out.length() > 0) {
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(new LocalMedia(out.getPath()));
                listener.onResult(result);
            } else {
                listener.onCancel();
            }
        }
        finish();
    }
}
