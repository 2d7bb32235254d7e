package session;

/** Stand-in for camera2's CaptureSession: its lock, opener, state and finishClose. */
public class CaptureSessionController {
    public enum State {
        UNINITIALIZED,
        INITIALIZED,
        GET_SURFACE,
        OPENING,
        OPENED,
        CLOSED,
        RELEASING,
        RELEASED
    }

    /** Holds the session opener. */
    public static class OpenerHolder {
        public Object opener = new SessionOpener();
    }

    public final Object sessionLock = new Object();
    public final OpenerHolder openerHolder = new OpenerHolder();
    public State state = State.UNINITIALIZED;

    public void finishClose() {
        state = State.RELEASED;
    }
}
