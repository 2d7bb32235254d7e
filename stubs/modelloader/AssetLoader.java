package modelloader;

import android.content.res.AssetManager;

/** Stand-in for com.bumptech.glide.load.model.AssetUriLoader: holds the asset manager and fetcher factory. */
public class AssetLoader implements DataLoader {
    public final int kind;
    public final AssetManager assetManager;
    public final AssetFetcherBuilder factory;

    public AssetLoader(int kind, AssetManager assetManager, AssetFetcherBuilder factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
