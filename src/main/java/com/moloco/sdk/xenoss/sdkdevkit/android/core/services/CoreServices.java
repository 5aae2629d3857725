/*
 * Empty final class with no members, state or behavior.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public final class CoreServices {
}
