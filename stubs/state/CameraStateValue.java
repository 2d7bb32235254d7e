package state;

/** Stand-in for CameraX's camera-operating mode passed with a binding (type 2 = concurrent cameras). */
public class CameraStateValue {
    public int type;
}
