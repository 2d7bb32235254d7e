package camera;

import androidx.camera.core.impl.r0_2;

/** Stand-in for a value that CameraX's Observable hands to its observers. */
public class ObservedValue implements r0_2 {
}
