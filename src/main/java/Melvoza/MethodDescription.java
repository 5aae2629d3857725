/*
 * Method annotation holding an optional description string, empty by default, stored only in class
 * files.
 */
package Melvoza;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface MethodDescription {

    String value() default "";

}
