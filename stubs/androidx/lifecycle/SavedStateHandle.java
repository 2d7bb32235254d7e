package androidx.lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for androidx.lifecycle.SavedStateHandle: a key-value map; a(handle) saves it to a Bundle. */
public final class SavedStateHandle {
    public final Map<String, Object> regular = new LinkedHashMap<>();

    /**
     * Saves only the map; the library also saves registered providers.
     */
    public static Bundle a(SavedStateHandle handle) {
        ArrayList<String> keys = new ArrayList<>(handle.regular.keySet());
        ArrayList<Object> values = new ArrayList<>(handle.regular.values());
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keys", keys);
        bundle.putSerializable("values", values);
        return bundle;
    }
}
