/*
 * Dialog whose content comes from a binding that the subclass creates during construction.
 */
package com.fd.scanner.base;

import android.app.Dialog;
import android.content.Context;

import viewbinding.ViewBindingBase;

public abstract class BaseBindingDialog extends Dialog {

    public ViewBindingBase binding;

    /**
     * initDialogView must assign binding, or setContentView throws. It runs before the subclass's
     * field initializers, so those fields are not yet set inside it.
     */
    public BaseBindingDialog(int themeResource, Context context) {
        super(context, themeResource);
        initDialogView();
        setContentView(binding.getRoot());
        initListeners();
    }

    public abstract void initDialogView();
    public abstract void initListeners();
}
