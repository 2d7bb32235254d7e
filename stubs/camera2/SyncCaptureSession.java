package camera2;

/** Stand-in for camera2's SynchronizedCaptureSessionBaseImpl (only printed). */
public class SyncCaptureSession {
}
