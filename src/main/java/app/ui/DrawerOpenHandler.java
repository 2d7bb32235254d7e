/*
 * Callback asking an implementer to open a drawer view, reporting success.
 */
package app.ui;

import android.view.View;

public interface DrawerOpenHandler {
    boolean openDrawer(View drawer);
}
