/*
 * Holds one shared instance of s in the static field a.
 */
package androidx.activity;

public final class s extends r_2 {
    public static final s a = new s();
}
