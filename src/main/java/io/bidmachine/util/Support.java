/*
 * Empty holder class; the private constructor prevents instances.
 */
package io.bidmachine.util;

public final class Support {
    private Support() {
    }
}
