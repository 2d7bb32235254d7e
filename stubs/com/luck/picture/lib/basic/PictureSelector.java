package com.luck.picture.lib.basic;

import android.app.Activity;

/** Stand-in for com.luck.picture.lib.basic.PictureSelector (create(activity)): holds the activity. */
public final class PictureSelector {
    public final Activity activity;

    public PictureSelector(Activity activity) {
        this.activity = activity;
    }
}
