/*
 * Marks a float value restricted, through FloatRange, to the range 0 to 1 inclusive.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.FloatRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@FloatRange(from = 0.0f, to = 1.0f)
public @interface Fraction {
}
