package com.moloco.sdk.annotations

/**
 * Stands in for the Moloco SDK's marker of the API its mediation adapters may call (not in the
 * tree; AdapterSupport names it in a truncated package, annotations).
 */
@Retention(AnnotationRetention.BINARY)
annotation class AdapterApi
