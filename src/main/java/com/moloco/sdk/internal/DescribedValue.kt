/*
 * Pairs an integer value with a text description of it.
 */
package com.moloco.sdk.internal

internal class DescribedValue(
    val description: String,
    val value: Int,
)
