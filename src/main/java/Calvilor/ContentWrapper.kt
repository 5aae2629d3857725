/*
 * Holds a single WrappedContent, used as the content of a layer.
 */
package Calvilor

class ContentWrapper(
    val source: WrappedContent
)
