/*
 * Marker for package declarations, normally placed in package-info.java and kept in class files
 * only.
 */
package Melvoza;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PACKAGE})
public @interface PackageLevel {
}
