/*
 * Callback that receives the MenuItem row chosen in a menu list.
 */
package dialog;

import app.model.MenuItem;

/** ListDialog 菜单项被选中。 */
public interface SelectResultListener {
    void onSelected(MenuItem item);
}
