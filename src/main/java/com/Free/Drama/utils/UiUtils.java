/*
 * Final class that declares no fields, methods or constructors.
 */
package com.Free.Drama.utils;

public final class UiUtils {
}
