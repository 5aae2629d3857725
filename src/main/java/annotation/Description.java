/*
 * Runtime-retained, documented annotation holding one optional string value; meta-annotated with
 * AnnotationMarker.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Description {
    String value() default "";
}
