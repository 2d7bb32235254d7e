/*
 * Holds integer view-tag resource IDs as public static, non-final fields.
 */
package androidx.fragment;

public final class R$id {
    /**
     * The private constructor blocks instances, so fields are read statically.
     */
    private R$id() {}
    static public int fragment_container_view_tag = 2131230973;
    static public int special_effects_controller_view_tag =
            2131231278;
    static public int visible_removing_fragment_view_tag =
            2131231427;
}
