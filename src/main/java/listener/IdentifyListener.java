/*
 * Receives the ImageArea captured by the tapped row's IdentifyClickListener.
 */
package listener;

import app.model.ImageArea;

/**
 * A credential type picked in the camera's credential strip.
 */
public interface IdentifyListener {
    void onIdentify(ImageArea area);
}
