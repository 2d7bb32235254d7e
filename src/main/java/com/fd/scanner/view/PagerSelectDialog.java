/*
 * A builder-style wrapper: callers chain setTotal, setCurPage and setListener, then show builds a
 * fresh AlertDialog from those values each time it is called.
 */
package com.fd.scanner.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 页码选择对话框：列出第 1 页到第 total 页，选中一页后以从 1 开始的页码通知 listener。
 * curPage is the pager's current index (0-based); it is the checked row.
 */
public class PagerSelectDialog {
    private final Context context;
    private int total;
    private int curPage = -1;
    private ThumbnailSelectListener listener;

    public PagerSelectDialog(Context context) {
        this.context = context;
    }

    public PagerSelectDialog setTotal(int total) {
        this.total = total;
        return this;
    }

    public PagerSelectDialog setCurPage(Object curPage) {
        // Any value that is not a Number, null included, becomes -1, which leaves no row checked.
        this.curPage = curPage instanceof Number ? ((Number) curPage).intValue() : -1;
        return this;
    }

    public PagerSelectDialog setListener(ThumbnailSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // A negative total gives an empty list instead of throwing.
        String[] pages = new String[Math.max(total, 0)];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = "第 " + (i + 1) + " 页";
        }
        new AlertDialog.Builder(context)
                .setTitle("选择页码")
                .setSingleChoiceItems(pages, curPage < pages.length ? curPage : -1, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        // which is 0-based, so tapping the fourth row reports 4. No thumbnail path
                        // is known here, so the path is always null.
                        listener.onSelected(which + 1, null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
