package app.ui;

/** Stand-in for androidx.core.view.accessibility.AccessibilityNodeProviderCompat: holds the provider it wraps. */
public class NodeProviderBridge {
    public final Object provider;

    public NodeProviderBridge(Object provider) {
        this.provider = provider;
    }
}
