// Stands in for the BidMachine rendering library's style types that the rendering model classes
// name (not in the tree): colour, background fills, text shadow and a failure.
package rendering

class Color(val argb: Int)

interface BackgroundFill

interface TextBackground

class Shadow(val radiusPx: Int, val color: Int)

class Failure(val message: String, val cause: Throwable?) {
    companion object {
        @JvmStatic
        fun fromThrowable(throwable: Throwable): Failure = Failure(throwable.message ?: throwable.toString(), throwable)
    }
}
