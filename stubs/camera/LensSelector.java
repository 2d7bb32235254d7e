package camera;

import java.util.LinkedHashSet;

/** Stand-in for androidx.camera.core.CameraSelector: its camera filters. */
public final class LensSelector {
    public LinkedHashSet filters = new LinkedHashSet();
}
