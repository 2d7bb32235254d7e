package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for androidx.annotation.Nullable (androidx.annotation). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
