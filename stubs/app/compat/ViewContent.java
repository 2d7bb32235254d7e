package app.compat;

import android.view.ContentInfo;
import android.view.View;

/** Stand-in for androidx.core.view.ViewCompat.performReceiveContent: returns what the view did not take, or null. */
public final class ViewContent {
    private ViewContent() {
    }

    public static ContentPayload receive(View view, ContentPayload payload) {
        // Flags are not carried, so the platform call always sees flags 0.
        ContentInfo info = new ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri).setExtras(payload.extras).build();
        ContentInfo remainder = view.performReceiveContent(info);
        if (remainder == null) {
            return null;
        }
        return new ContentPayload(remainder.getClip(), remainder.getSource(), remainder.getLinkUri(), remainder.getExtras());
    }
}
