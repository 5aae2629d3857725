/*
 * Source-only marker for int parameters holding View visibility constants, as in isVisible.
 */
package io.bidmachine.rendering.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewVisibility {
}
