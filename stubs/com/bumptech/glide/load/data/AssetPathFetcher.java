package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Stand-in for com.bumptech.glide.load.data.AssetPathFetcher: the asset manager, path and kind it reads. */
public class AssetPathFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public AssetPathFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
