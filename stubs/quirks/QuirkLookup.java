package quirks;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's DeviceQuirks: the quirks by class; the stand-in device has none. */
public final class QuirkLookup {
    public static final Map<Class<?>, Object> registry = new HashMap<>();

    private QuirkLookup() {
    }
}
