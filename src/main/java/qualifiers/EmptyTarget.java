package qualifiers;

import qualifiermeta.HierarchyDefault;
import qualifiermeta.QualifierFlag;
import qualifiermeta.SuperQualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifier below {@link TypeUseOnly}; it has no target, so it cannot be written in source.
 */
@SuperQualifiers(TypeUseOnly.class)
@HierarchyDefault
@QualifierFlag
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})

public @interface EmptyTarget {
}
