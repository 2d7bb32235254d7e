package androidx.activity;

/** Stand-in for the base class (a Kotlin Lambda) of androidx.activity.s; it adds nothing. */
public class r_2 {
}
