package usecase;

/** Stand-in for CameraUseCaseAdapter.CameraException. */
public class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
