package androidx.camera.core.impl;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import cameraview.StreamStateObserver;

/** Stand-in for LiveDataObservable.LiveDataObserverAdapter: a = active flag, b = the wrapped observer. */
public final class u0_2 implements Observer {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public StreamStateObserver b;

    /** No live data reaches the stand-in camera, so nothing is forwarded. */
    @Override
    public void onChanged(Object value) {
    }
}
