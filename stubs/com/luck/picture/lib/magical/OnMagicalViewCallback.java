package com.luck.picture.lib.magical;

/** Stand-in for com.luck.picture.lib.magical.OnMagicalViewCallback. */
public interface OnMagicalViewCallback {
    void onMojitoBackgroundAlpha(float alpha);

    void onMojitoMagicalViewFinish();
}
