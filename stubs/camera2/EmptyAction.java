package camera2;

/** Stand-in for a do-nothing Runnable of CameraX. */
public final class EmptyAction implements Runnable {
    @Override
    public void run() {
    }
}
