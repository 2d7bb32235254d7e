package com.bumptech.glide.module;

/** Stand-in for com.bumptech.glide.module.AppGlideModule: the base of the app's Glide modules, which adds nothing here. */
public abstract class AppGlideModule {
}
