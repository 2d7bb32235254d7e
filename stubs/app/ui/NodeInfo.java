package app.ui;

/** Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (type only). */
public class NodeInfo {
}
