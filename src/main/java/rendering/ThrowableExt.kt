/*
 * Lets any Throwable become a Failure through Failure.fromThrowable.
 */
package rendering

fun Throwable.toFailure() = Failure.fromThrowable(this)
