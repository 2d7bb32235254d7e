/*
 * One click listener class that picks its action by kind and casts target to match, so kind and
 * target must agree.
 */
package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import com.fd.scanner.adapter.AdapterScanFiles;

/**
 * Not part of Material: the app's click handlers. Kind 6 closes the screen (UserActivity's back
 * button); kind 7 is the add tile of the page grid and asks the adapter's add listener for more
 * pages.
 */
public final class CloseOrAddClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseOrAddClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ((Activity) target).finish();
                return;
            // Every kind other than 6 lands here. When the adapter has no add listener, the click
            // does nothing.
            default:
                AdapterScanFiles adapter = (AdapterScanFiles) target;
                if (adapter.addListener != null) {
                    adapter.addListener.onAdd();
                }
                return;
        }
    }
}
