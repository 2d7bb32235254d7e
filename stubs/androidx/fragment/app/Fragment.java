package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.Fragment. Its FragmentManager creates its view in a container
 * of the host activity and passes the host's resume and pause on to it.
 */
public class Fragment {
    FragmentActivity host;
    View view;
    boolean hidden;
    boolean resumed;
    String tag;
    Bundle arguments;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /**
     * With no host this throws NullPointerException, where the real class throws
     * IllegalStateException for a fragment not attached.
     */
    public final Resources getResources() {
        return host.getResources();
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
