package pool;

/** Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.Poolable: a key that goes back to its pool. */
public class PoolKey {
    public void recycle() {
        // no pool to return to here
    }
}
