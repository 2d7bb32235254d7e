package androidx.fragment.app;

/** Stand-in for androidx.fragment's special-effects cancel runnable: run() cancels nothing here. */
public class i_2 implements Runnable {
    @Override
    public void run() {
    }
}
