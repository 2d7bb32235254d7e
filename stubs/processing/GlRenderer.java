package processing;

import java.util.HashMap;

/** Stand-in for CameraX's OpenGlRenderer: its output-surface map and input texture id; there is no GL here. */
public class GlRenderer {
    public static final Object NO_OUTPUT = new Object();

    public final HashMap surfaceMap = new HashMap();
    public int textureId;

    /**
     * These checks never throw here, unlike CameraX's renderer.
     */
    public void checkInitialized(boolean initialized) {
    }

    public void checkGlThread() {
    }
}
