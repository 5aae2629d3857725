/*
 * Empty final class with no members or behavior.
 */
package io.bidmachine.util;

public final class Reserved {
}
