/*
 * Declares an empty final class that has no members.
 */
package com.Free.Drama.utils;

public final class GuideHelper {
}
