package common;

/** Stand-in for the handler parameters of CameraManagerCompat. */
public class CameraManagerParams {
}
