package edit;

/** Stand-in for a library callback that ComponentDelegate implements: onPreviewTap = a tap on a preview. */
public interface EditCallback {
    void onPreviewTap();
}
