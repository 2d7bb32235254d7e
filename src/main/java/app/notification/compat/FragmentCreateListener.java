/*
 * Declares paired create and destroy callbacks, each receiving an h0_2 target.
 */
package app.notification.compat;

import androidx.fragment.app.h0_2;

public interface FragmentCreateListener {
    void onFragmentCreated(h0_2 target);

    void onFragmentDestroyed(h0_2 target);
}
