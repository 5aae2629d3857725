package Peltebex;

import Cylindric.QualifierMarker;
import Cylindric.QualifierSupertypes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marker annotation. */
@QualifierSupertypes({})
@QualifierMarker
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface Marker {}
