package builder;

import java.util.LinkedHashMap;

/** Stand-in for androidx.camera.core.impl.MutableOptionsBundle: its options and insertOption. */
public final class MutableOptions {
    public final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();

    public void insertOption(Object key, Object value) {
        values.put(key, value);
    }
}
