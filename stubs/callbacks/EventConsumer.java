package callbacks;

import camera.OutputEvent;

/** Stand-in for the Consumer of CameraX surface-output events. */
public interface EventConsumer {
    void accept(OutputEvent event);
}
