package usecase;

/** Stand-in for CameraUseCaseAdapter.CameraId: equal when the ids are. */
public final class CameraId {
    public final String id;

    public CameraId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CameraId && id.equals(((CameraId) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
