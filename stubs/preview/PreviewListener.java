package preview;

/** Stand-in for PictureSelector's preview-holder listener (type only). */
public interface PreviewListener {
}
