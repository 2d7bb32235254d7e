package urlloader;

import modelloader.DataLoader;
import modelloader.LoaderFactory;

/** Stand-in for com.bumptech.glide.load.model.stream.HttpGlideUrlLoader: holds the factory it came from. */
public class UrlLoader implements DataLoader {
    public final LoaderFactory factory;

    public UrlLoader(LoaderFactory factory) {
        this.factory = factory;
    }
}
