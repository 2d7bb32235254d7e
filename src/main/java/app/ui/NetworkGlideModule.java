package app.ui;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members; all behavior comes from AppGlideModule.
 */
public abstract class NetworkGlideModule extends AppGlideModule {
}
