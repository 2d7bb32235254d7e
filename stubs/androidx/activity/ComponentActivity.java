package androidx.activity;

import result.ActivityResultRegistry;

/** Stand-in for androidx.activity.ComponentActivity: adds the activity-result registry (h_3). */
public class ComponentActivity extends androidx.core.app.ComponentActivity {
    public final ActivityResultRegistry h_3 = new ActivityResultRegistry();
}
