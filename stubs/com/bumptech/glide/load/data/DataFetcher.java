package com.bumptech.glide.load.data;

/** Stand-in for com.bumptech.glide.load.data.DataFetcher (type only). */
public interface DataFetcher {
}
