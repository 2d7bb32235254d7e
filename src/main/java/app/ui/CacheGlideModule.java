package app.ui;

/**
 * Declares no members; all behavior comes from com.bumptech.glide.c_2.
 */
public abstract class CacheGlideModule extends com.bumptech.glide.c_2 {
}
