package camerainfo;

/** Stand-in for a camera entry of CameraX's camera repository: its id. */
public class CameraEntry {
    public final String id;

    public CameraEntry(String id) {
        this.id = id;
    }
}
