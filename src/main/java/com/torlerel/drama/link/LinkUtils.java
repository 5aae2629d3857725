/*
 * Final class with no members, so there is nothing to call.
 */
package com.torlerel.drama.link;

public final class LinkUtils {
}
