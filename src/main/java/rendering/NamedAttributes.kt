/*
 * Pairs a name with an optional string attribute map, null when absent.
 */
package rendering

class NamedAttributes(
    val name: String,
    val attributes: Map<String, String>? = null
)
