package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import builder.MutableOptions;

/** Stand-in for androidx.camera.core.impl.OptionsBundle: from makes an unchangeable copy of the builder's options. */
public final class OptionsBundle {
    public final Map<Object, Object> values;

    private OptionsBundle(Map<Object, Object> values) {
        this.values = values;
    }

    public static OptionsBundle from(MutableOptions options) {
        return new OptionsBundle(new LinkedHashMap<>(options.values));
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
