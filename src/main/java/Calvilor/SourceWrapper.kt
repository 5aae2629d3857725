/*
 * Holds a single WrappedSource, mirroring ContentWrapper for sources.
 */
package Calvilor

class SourceWrapper(
    val source: WrappedSource
)
