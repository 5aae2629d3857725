/*
 * Holds either a Success value of type R or a Failure error of type E.
 */
package com.moloco.sdk.internal

sealed class Outcome<out R, out E> {
    class Success<out R, out E>(val value: R) : Outcome<R, E>()

    class Failure<out R, out E>(val error: E) : Outcome<R, E>()
}
