package androidx.camera.core.impl;

/** Stand-in for androidx.camera.core.impl.CameraInternal: its State enum. */
public interface CameraInternal {
    enum State {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CONFIGURED,
        CLOSING,
        CLOSED,
        RELEASING,
        RELEASED
    }
}
