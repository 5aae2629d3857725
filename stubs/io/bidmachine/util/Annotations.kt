// Stands in for BidMachine's API markers (not in the tree): the public-API and reflection-API
// annotations its util facades carry.
package io.bidmachine.util

object Annotations {
    @Retention(AnnotationRetention.BINARY)
    annotation class PublicApi

    @Retention(AnnotationRetention.BINARY)
    annotation class ReflectionApi
}
