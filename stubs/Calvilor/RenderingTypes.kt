// Stands in for the BidMachine rendering library's model types that the Calvilor model classes
// name (not in the tree): the content, source and style bases and the ad error and info of
// Weldano's lifecycle listener.
package Calvilor

interface ContentSource

interface WrappedContent

interface WrappedSource

/** A layer's fill (mangled Atacameno_2 in the tree); Obia_2 is its single-colour kind. */
interface Atacameno_2

/** Page content given by URL or inline HTML (mangled Dampness_2 in the tree). */
interface Dampness_2

/** A colour as an ARGB int (mangled Chickadees_2 in the tree). */
class Chickadees_2(val argb: Int)

/** A broken-creative algorithm's parameters (mangled Consension_2 in the tree). */
class Consension_2(val type: io.bidmachine.rendering.model.BrokenCreativeAlgorithmType, val values: List<Float>)

class LayerStyle(val fill: Atacameno_2?)

class Icon(val source: WrappedSource)

class AdError(val code: Int, val message: String)

class AdInfo(val values: Map<String, Any?>)
