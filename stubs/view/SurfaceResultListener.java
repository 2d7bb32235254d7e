package view;

import java.util.function.Consumer;

import concurrent.ResultCompleter;

/** Stand-in for the listener of a provided surface: once the surface is done with, the completer completes. */
public final class SurfaceResultListener implements Consumer<Object> {
    public final int a;
    public final ResultCompleter completer;

    public SurfaceResultListener(int kind, ResultCompleter completer) {
        this.a = kind;
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        completer.set(null);
    }
}
