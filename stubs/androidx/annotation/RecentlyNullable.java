package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the SDK's nullness annotation of the same name, which is not in androidx.annotation:
 * marks a value that may be null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
