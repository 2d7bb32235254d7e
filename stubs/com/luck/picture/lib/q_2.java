package com.luck.picture.lib;

import com.luck.picture.lib.magical.OnMagicalViewCallback;

import preview.PreviewListener;

/** Stand-in for PictureSelector's preview fragment listener: b = the magical-view callback; b() = a preview tap. */
public class q_2 implements PreviewListener {
    public OnMagicalViewCallback b;

    public void b() {
        // a tap on the preview closes nothing here
    }
}
