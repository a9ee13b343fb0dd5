package de;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that callers must not use. */
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {
}
