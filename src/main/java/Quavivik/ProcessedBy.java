/*
 * Runtime-visible annotation for type uses and type parameters; its value names a class and is
 * Object.class when omitted.
 */
package Quavivik;

import org.checkerframework.checker.units.qual.UnitsRelations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-use marker handled by {@link TypeUseHandler}.
 */
@UnitsRelations(value = TypeUseHandler.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ProcessedBy {

    Class<?> value() default Object.class;
}
