package cameraview;

/** Stand-in for PreviewView.StreamState. */
public enum StreamState {
    IDLE,
    STREAMING
}
