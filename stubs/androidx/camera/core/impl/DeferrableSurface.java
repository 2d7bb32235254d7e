package androidx.camera.core.impl;

import java.util.concurrent.atomic.AtomicInteger;

import future.ImmediateResult;
import pending.PendingFuture;

/**
 * Stand-in for androidx.camera.core.impl.DeferrableSurface: a lock, use count b, closed flag c,
 * termination future e_2 and the live/used counters m and n.
 */
public class DeferrableSurface {
    public static final AtomicInteger m = new AtomicInteger(0);
    public static final AtomicInteger n = new AtomicInteger(0);

    public final Object a = new Object();
    public int b;
    public boolean c;
    public PendingFuture e_2 = ImmediateResult.EMPTY;

    /** close() */
    public final void a() {
        // Only marks closed; CameraX also completes termination once unused.
        synchronized (a) {
            c = true;
        }
    }

    /** Debug print of the surface counts; the stand-in prints nothing. */
    public void e(int useCount, int totalCount, String message) {
    }
}
