package cameraview;

/** Stand-in for CameraX's PreviewStreamStateObserver: camera info, flow state and the preview stream state. */
public class StreamStateObserver {
    public Object cameraInfo;
    public boolean flowStarted;
    public Object flowFuture;
    public StreamState streamState = StreamState.IDLE;

    public void setStreamState(StreamState state) {
        this.streamState = state;
    }
}
