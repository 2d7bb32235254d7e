package modelloader;

import android.content.res.AssetManager;

/** Stand-in for Glide's AssetUriLoader.AssetFetcherFactory: builds the fetcher for one asset path. */
public interface AssetFetcherBuilder {
    com.bumptech.glide.load.data.DataFetcher buildAssetFetcher(AssetManager assetManager, String path);
}
