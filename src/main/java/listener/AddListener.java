/*
 * A single callback with no arguments; the tap passes no index or other data.
 */
package listener;

/**
 * Tap on the add tile at the end of the page grid.
 */
public interface AddListener {
    void onAdd();
}
