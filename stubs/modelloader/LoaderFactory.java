package modelloader;

/** Stand-in for com.bumptech.glide.load.model.ModelLoaderFactory: build() makes the loader. */
public interface LoaderFactory {
    DataLoader build(LoaderRegistry registry);
}
