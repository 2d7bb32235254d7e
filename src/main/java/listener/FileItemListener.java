/*
 * Called by FileClickListener and FileCheckListener, which both pass the index the row was bound
 * with.
 */
package listener;

/**
 * Row events of the saved-file list: a tap opens the file, the check box marks it in edit mode.
 */
public interface FileItemListener {
    void onItemClick(int position);

    void onItemChecked(int position, boolean selected);
}
