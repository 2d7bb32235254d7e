/*
 * Serves several unrelated roles chosen by a type tag set in the constructors. Tag 3 is a grouped
 * multimap whose entries form a ring around a sentinel head and are indexed by a HashMap. Tag 0
 * wraps a FrameLayout and its margin params for resizing, tag 2 pairs a list with a ListHandler,
 * and tag 4 holds two Rects. payload and target hold different objects for each tag, so every
 * instance method casts them and works only for the matching tag. A static helper decodes animated
 * images without needing any instance.
 */
package magical;

import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import decoder.HeaderListener;

import options.DecodeOptions;

import pipeline.ListHandler;

import pool.LinkedEntry;
import pool.PoolKey;

import resource.DrawableResource;

public final class GroupedLinkedMap {
    /**
     * Decides what payload and target hold and which methods apply: 0 frame layout, 2 list and
     * handler, 3 grouped map, 4 two Rects.
     */
    public final int type;
    public Object payload;
    public Object target;

    public GroupedLinkedMap(int type) {
        this.type = type;
        // Only tags 3 and 4 allocate objects here; any other tag leaves payload and target null.
        switch (type) {
            case 3:
                // Sentinel head of the ring: put links new entries just before it, and toString
                // walks from its next back to it.
                this.payload = new LinkedEntry(null);
                this.target = new HashMap();
                return;
            case 4:
                this.payload = new Rect();
                this.target = new Rect();
                return;
            default:
                return;
        }
    }

    /**
     * Decodes through ImageDecoder with a HeaderListener built from the requested size and
     * options. Any drawable that is not an AnimatedImageDrawable is rejected with an IOException
     * naming it, so callers get either an animated resource or an exception.
     */
    public static DrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, final int width, final int height, final DecodeOptions options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new DrawableResource(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    /**
     * Requires a tag 3 instance, since payload and target are cast to the sentinel and the index
     * map.
     */
    public void put(PoolKey key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((HashMap) this.target).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) this.payload;
            // Splices the new entry between the old tail, head.prev, and head, so it becomes the
            // new tail; for example, the ring H-A-H becomes H-A-B-H when B is added.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((HashMap) this.target).put(key, entry);
        } else {
            // An equal key already lives in the existing entry, so the caller's duplicate key is
            // recycled rather than stored.
            key.recycle();
        }
        // The list is created lazily on first insertion, so one key can collect several values in
        // insertion order.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Rounds to the nearest int (12.5 becomes 13), writes it into the shared margin params and
     * reassigns them so the FrameLayout lays out again. Needs an instance from the FrameLayout
     * constructor.
     */
    public void setHeight(float height) {
        int rounded = Math.round(height);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.payload;
        marginLayoutParams.height = rounded;
        ((FrameLayout) this.target).setLayoutParams(marginLayoutParams);
    }

    /**
     * Uses the same rounding and reassignment as setHeight, applied to the width.
     */
    public void setWidth(float width) {
        int rounded = Math.round(width);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.payload;
        marginLayoutParams.width = rounded;
        ((FrameLayout) this.target).setLayoutParams(marginLayoutParams);
    }

    /**
     * Tag 3 lists each entry as its key and value count in ring order, for example
     * GroupedLinkedMap( {a:2}, {b:1} ); other tags fall back to Object's default.
     */
    @Override // java.lang.Object
    public String toString() {
        boolean trimTrailing;
        switch (this.type) {
            case 3:
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.payload;
                LinkedEntry current = head.next;
                boolean hasEntries = false;
                while (true) {
                    trimTrailing = true;
                    // The loop ends only when the walk returns to the sentinel, so it depends on
                    // the ring being closed.
                    if (current.equals(head)) {
                        break;
                    }
                    hasEntries = true;
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    current = current.next;
                }
                if (!hasEntries) {
                    trimTrailing = hasEntries;
                }
                // Drops the comma and space after the last entry; with no entries nothing is
                // trimmed, giving GroupedLinkedMap(  ).
                if (trimTrailing) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds the tag 0 resizer around an existing FrameLayout.
     */
    public GroupedLinkedMap(FrameLayout frameLayout) {
        this.type = 0;
        this.target = frameLayout;
        // The cast assumes the FrameLayout's params are MarginLayoutParams, otherwise it throws
        // ClassCastException; setWidth and setHeight later mutate this same object.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        this.payload = marginLayoutParams;
        // Gravity is set only when the params come from a LinearLayout parent; other margin params
        // are kept untouched.
        if (marginLayoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) marginLayoutParams).gravity = 8388611;
        }
    }

    public GroupedLinkedMap(ArrayList arrayList, ListHandler handler) {
        this.type = 2;
        this.payload = arrayList;
        this.target = handler;
    }
}
