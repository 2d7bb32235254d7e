/*
 * Turns content committed by an input method into a content payload for the editor view, and hands
 * it to the wrapped connection when the view does not consume all of it. commitContent wraps the
 * InputContentInfo in a TaggedHolder and asks for read permission when the flags request it. It
 * then builds a ClipData from the description and content URI, adds the link URI and extras, and
 * passes the payload to ViewContent.receive with editorHolder's target cast to AppCompatEditText.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.lifecycle.ThumbnailOrDialogCallback;

import app.compat.ContentPayload;
import app.compat.ContentPayloadBuilder;
import app.compat.LegacyContentPayloadBuilder;
import app.compat.ViewContent;

import app.holder.TaggedHolder;

import app.wrapper.TaggedValue;

import app.home.HomeItemClickListener;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ThumbnailOrDialogCallback editorHolder;

    public ContentCommitConnection(InputConnection inputConnection, ThumbnailOrDialogCallback editorHolder) {
        // Passing false makes the wrapper non-mutable, so its target connection cannot be swapped
        // later through setTarget.
        super(inputConnection, false);
        this.editorHolder = editorHolder;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        TaggedHolder contentInfo;
        if (inputContentInfo == null) {
            contentInfo = null;
        } else {
            contentInfo = new TaggedHolder(14, new TaggedValue(14, inputContentInfo));
        }
        ThumbnailOrDialogCallback editorHolder = this.editorHolder;
        Bundle extras;
        // Permission is requested before the payload is built so the URI is readable once the view
        // gets it; if the request throws, the untouched arguments go straight to the wrapped
        // connection.
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((TaggedValue) contentInfo.value).value).requestPermission();
            } catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((TaggedValue) contentInfo.value).value;
            // Copies the caller's bundle rather than writing into it, so the original extras stay
            // as they were.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = bundle;
        }
        TaggedValue wrapped;
        ClipData clip = new ClipData(((InputContentInfo) ((TaggedValue) contentInfo.value).value).getDescription(),
                new ClipData.Item(((InputContentInfo) (wrapped = (TaggedValue) contentInfo.value).value).getContentUri()));
        // On API level S (31) and later a HomeItemClickListener serves as the builder; older
        // releases fill the clip and source fields of a LegacyContentPayloadBuilder directly.
        ContentPayloadBuilder builder;
        // source 2: content comes from the input method
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new HomeItemClickListener(clip, 2);
        } else {
            LegacyContentPayloadBuilder legacyBuilder = new LegacyContentPayloadBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(((InputContentInfo) wrapped.value).getLinkUri());
        builder.setExtras(extras);
        ContentPayload payload = builder.build();
        // a null remainder means the view consumed all of the content
        if (ViewContent.receive((AppCompatEditText) editorHolder.target, payload) == null) {
            return true;
        }
        // When the view leaves part of the content over, the original arguments go on to the
        // wrapped connection, not the extras built here.
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
