/*
 * Marker annotation that Kotlin allows only on expressions and keeps only in source. The empty
 * Java target list means no Java declaration can carry it.
 */
package com.moloco.sdk.internal;

@java.lang.annotation.Retention(value = java.lang.annotation.RetentionPolicy.SOURCE)
@java.lang.annotation.Target(value = {})
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.EXPRESSION})
@kotlin.annotation.Retention(value = kotlin.annotation.AnnotationRetention.SOURCE)
public @interface ExpressionOnly {
}
