package app.home;

import android.content.ClipData;

import app.compat.LegacyContentPayloadBuilder;

/** Stand-in for androidx.core.view.ContentInfoCompat.BuilderCompat31Impl: a builder started from a clip and its source. */
public class HomeItemClickListener extends LegacyContentPayloadBuilder {
    public HomeItemClickListener(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
