package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import builder.MutableOptions;

/** Stand-in for androidx.camera.core.impl.OptionsBundle: a = an unchangeable copy of the builder's options. */
public final class a1_2 {
    public final Map<Object, Object> values;

    private a1_2(Map<Object, Object> values) {
        this.values = values;
    }

    public static a1_2 a(MutableOptions options) {
        return new a1_2(new LinkedHashMap<>(options.values));
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
