/*
 * Immutable bundle of an enabled flag, one Consension_2 and a Long seed.
 */
package Calvilor

class Plaisance(
    val isEnabled: Boolean,
    val algorithmParams: Consension_2,
    val seed: Long
)
