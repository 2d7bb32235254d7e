package modelloader;

/** Stand-in for com.bumptech.glide.load.model.ModelCache: a cache of the given size (nothing is kept here). */
public class LoaderCache {
    public final long maxSize;

    public LoaderCache(long maxSize) {
        this.maxSize = maxSize;
    }
}
