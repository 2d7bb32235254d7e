package modelloader;

/** Stand-in for com.bumptech.glide.load.model.MultiModelLoaderFactory (type only). */
public class LoaderRegistry {
}
