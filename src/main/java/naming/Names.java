/*
 * Field annotation retained at runtime, so reflection can read the other names while the program
 * runs.
 */
package naming;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Other names a property may be read under. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Names {
    String[] names();
}
