package androidx.core.util;

/** Stand-in for androidx.core.util.Preconditions: checkArgument. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
