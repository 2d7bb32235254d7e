package preview;

/** Stand-in for PictureSelector's photo preview holder: the listener a tap goes to. */
public class PhotoPreviewHolder {
    public PreviewListener listener;
}
