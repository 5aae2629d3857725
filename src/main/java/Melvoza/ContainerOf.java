/*
 * Runtime-visible type annotation carrying a list of container names, empty by default. Because it
 * is @Inherited, subclasses of an annotated class also report it.
 */
package Melvoza;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ContainerOf {

    String[] containerOf() default {};

}
