package com.bumptech.glide;

/** Stand-in for a class R8 merged into Glide's package: Preconditions.checkArgument (j). */
public class c_2 {
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
