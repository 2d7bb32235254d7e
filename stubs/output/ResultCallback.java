package output;

import androidx.camera.core.impl.r0_2;

/** Stand-in for a value CameraX hands to an Observable.Observer. */
public class ResultCallback implements r0_2 {
}
