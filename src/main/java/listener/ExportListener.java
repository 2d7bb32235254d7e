package listener;

/**
 * Listener type of the ListDialog rows (AdapterExport.listener); the row click reaches the dialog
 * through its implementation org.apache.poi.poifs.crypt.ListDialogLink, which holds the dialog.
 */
public interface ExportListener {
}
