package com.luck.picture.lib;

import java.util.ArrayList;

/** Stand-in for com.luck.picture.lib.interfaces.OnResultCallbackListener: gets the chosen media, or a cancel. */
public interface OnResultCallbackListener {
    void onResult(ArrayList<LocalMedia> result);

    void onCancel();
}
