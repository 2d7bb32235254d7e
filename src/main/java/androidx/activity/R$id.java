/*
 * Holds static integer id constants; the private constructor prevents instances.
 */
package androidx.activity;

public final class R$id {
    public static int report_drawn = 2131231220;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131231423;

    private R$id() {
    }
}
