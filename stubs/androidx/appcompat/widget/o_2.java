package androidx.appcompat.widget;

import java.util.List;

/** Stand-in for an R8 outline helper class merged into androidx.appcompat.widget (string and list helpers). */
public final class o_2 {
    private o_2() {
    }

    /** Joins the two strings. */
    public static String l(String first, String second) {
        return first + second;
    }

    /** Joins the two strings. */
    public static String C(String first, String second) {
        return first + second;
    }

    /** The i-th item from the end: e(list, 1) is the last one. */
    public static Object e(List list, int i) {
        return list.get(list.size() - i);
    }
}
