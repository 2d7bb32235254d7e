package org.apache.poi.poifs.crypt;

import dialog.ListDialog;

import listener.ExportListener;

/**
 * The app's own class (not part of POI) under the shortened name its callers use: links the rows
 * of a ListDialog (AdapterExport.listener, AdapterLanguage.helper) to the dialog, held in b.
 */
public final class a_2 implements ExportListener {
    public final ListDialog b;

    public a_2(ListDialog dialog) {
        this.b = dialog;
    }
}
