/*
 * Declares a final class with no members.
 */
package com.torlerel.drama.utils;

public final class EmptyHolder {
}
