/*
 * A single callback, called by ScanClickListener with the index that the row was bound with.
 */
package listener;

/**
 * Tap on a page's close icon in the page grid; position is the page's index.
 */
public interface DeleteListener {
    void onDelete(int position);
}
