/*
 * A single callback that carries the chosen FileType value from the strip.
 */
package listener;

import types.FileType;

/**
 * A file type picked in the camera's type strip.
 */
public interface TitleListener {
    void onSelected(FileType type);
}
