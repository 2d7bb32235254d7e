package com.luck.picture.lib.magical;

/** Stand-in for com.luck.picture.lib.magical.ViewParams: a preview item's position and size. */
public class ViewParams {
    public int left;
    public int top;
    public int width;
    public int height;
}
