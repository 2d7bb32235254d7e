/*
 * Holds the dialog in a final field, so row listeners such as LanguageClickListener can reach the
 * dialog's listener and dismiss the dialog.
 */
package org.apache.poi.poifs.crypt;

import dialog.ListDialog;

import listener.ExportListener;

/**
 * The app's own class (not part of POI): links the rows of a ListDialog (AdapterExport.listener,
 * AdapterLanguage.dialogLink) to the dialog.
 */
public final class ListDialogLink implements ExportListener {
    public final ListDialog dialog;

    public ListDialogLink(ListDialog dialog) {
        this.dialog = dialog;
    }
}
