/*
 * A class that declares no fields or methods.
 */
package com.moloco.sdk.internal.error.api;

public final class ErrorApiFactory {
}
