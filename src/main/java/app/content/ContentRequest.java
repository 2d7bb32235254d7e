/*
 * Holds the data for one content request: a raw list of entries, source details, a ContentSpec and
 * a ContentResolver, all set once in the constructor and never reassigned.
 */
package app.content;

import android.content.ContentResolver;

import java.util.ArrayList;

import app.data.ContentSpec;

public final class ContentRequest {
    public final ContentSpec info;
    public final ArrayList entries;
    public final SourceInfo source;
    public final ContentResolver resolver;

    public ContentRequest(ArrayList arrayList, SourceInfo sourceInfo, ContentSpec contentSpec, ContentResolver contentResolver) {
        this.source = sourceInfo;
        this.info = contentSpec;
        this.resolver = contentResolver;
        this.entries = arrayList;
    }
}
