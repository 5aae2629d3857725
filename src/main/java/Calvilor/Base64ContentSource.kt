/*
 * Marks base64 text as a ContentSource without decoding it here.
 */
package Calvilor

class Base64ContentSource(
    val base64: String
) : ContentSource
