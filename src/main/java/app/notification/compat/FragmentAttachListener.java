/*
 * Declares paired attach and detach callbacks, each receiving an h0_2 target.
 */
package app.notification.compat;

import androidx.fragment.app.h0_2;

public interface FragmentAttachListener {
    void onFragmentAttached(h0_2 target);

    void onFragmentDetached(h0_2 target);
}
