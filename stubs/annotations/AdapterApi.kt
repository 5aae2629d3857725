package annotations

/**
 * Stands in for the Moloco SDK's marker of the API its mediation adapters may call (not in the
 * tree).
 */
@Retention(AnnotationRetention.BINARY)
annotation class AdapterApi
