/*
 * Runtime-retained, documented annotation with no members, meta-annotated with Marker.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Marker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
}
