package cache;

/** Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy. */
public enum CacheStrategy {
    ALL, NONE, DATA, RESOURCE, AUTOMATIC
}
