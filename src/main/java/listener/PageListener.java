/*
 * A single callback that takes the picked filter as an Album value.
 */
package listener;

import app.model.Album;

/**
 * A filter picked in a filter strip; the screen renders its pages with it.
 */
public interface PageListener {
    void applyFilter(Album filter);
}
