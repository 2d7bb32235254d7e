package session;

/** Stand-in for camera2's SynchronizedCaptureSession.Opener: stop ends the opening. */
public class SessionOpener {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
