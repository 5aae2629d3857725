/*
 * Keeps an English-locale lowercase copy of a name, independent of the device locale.
 */
package Calvilor

import java.util.Locale

internal class NormalizedName(name: String) {

    val lowercaseName: String = name.lowercase(Locale.ENGLISH)
}
