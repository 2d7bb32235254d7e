package com.luck.picture.lib;

/** Stand-in for com.luck.picture.lib.entity.LocalMedia: one picked or taken picture and its path. */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Here this is always the same as getPath; the library keeps the real path apart.
     */
    public String getRealPath() {
        return path;
    }
}
