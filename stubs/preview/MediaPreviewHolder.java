package preview;

/** Stand-in for PictureSelector's base media preview holder: the listener a tap goes to. */
public class MediaPreviewHolder {
    public PreviewListener listener;
}
