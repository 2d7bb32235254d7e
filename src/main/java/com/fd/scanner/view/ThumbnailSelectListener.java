/*
 * Implementations must accept a null path, which PagerSelectDialog always passes.
 */
package com.fd.scanner.view;

/** 页面选择回调：position 从 1 开始；path 是该页缩略图的路径，没有时为 null。 */
public interface ThumbnailSelectListener {
    void onSelected(int position, String path);
}
