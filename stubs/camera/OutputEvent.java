package camera;

import processing.OutputSurface;

/** Stand-in for CameraX's SurfaceOutput.Event: the output surface it concerns. */
public final class OutputEvent {
    public final OutputSurface surface;

    public OutputEvent(OutputSurface surface) {
        this.surface = surface;
    }
}
