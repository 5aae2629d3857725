package Lanvadex;

import Cylindric.HierarchyDefault;
import Cylindric.QualifierParents;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares no parent qualifiers and is marked as the hierarchy default. NullabilityQualifier lists
 * it as parent.
 */
@QualifierParents({})
@HierarchyDefault
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullabilityNickname {}
