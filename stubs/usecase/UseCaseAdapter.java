package usecase;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraUseCaseAdapter: its camera id, lock and bound use cases. */
public class UseCaseAdapter {
    public CameraId cameraId;
    public final Object lock = new Object();
    public List itemList = new ArrayList();
}
