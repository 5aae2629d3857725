/*
 * Final class with no members; it cannot be subclassed.
 */
package com.Free.Drama.common.Utils;

public final class CommonUtils {
}
