package result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/** Stand-in for androidx.activity.result.ActivityResultRegistry: the request codes, launched keys and pending results it keeps. */
public class ActivityResultRegistry {
    public final LinkedHashMap<String, Integer> keyToRc = new LinkedHashMap<>();
    public final Collection<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
}
