/*
 * Immutable holder of one menu entry; all three values are fixed by the constructor.
 */
package app.model;

/** 菜单项：mode 区分选项，iconResId 图标，title 文字。 */
public class MenuItem {
    public final int mode;
    public final int iconResId;
    public final String title;

    public MenuItem(int mode, int iconResId, String title) {
        this.mode = mode;
        this.iconResId = iconResId;
        this.title = title;
    }
}
