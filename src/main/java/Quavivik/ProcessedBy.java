package Quavivik;

import Cylindric.HandledBy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-use marker handled by {@link TypeUseHandler}.
 */
@HandledBy(value = TypeUseHandler.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ProcessedBy {

    Class<?> value() default Object.class;
}
