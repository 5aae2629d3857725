/*
 * Carries FloatRange 0.0 to 1.0, so tools check annotated values as fractions; kept in class files
 * only.
 */
package io.bidmachine.util;

import androidx.annotation.FloatRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@FloatRange(from = 0.0, to = 1.0)
public @interface FractionRange {
}
