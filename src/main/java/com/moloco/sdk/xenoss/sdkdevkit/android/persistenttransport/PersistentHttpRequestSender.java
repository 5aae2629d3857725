/*
 * Subtype of HttpRequestSender that adds no methods of its own.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public interface PersistentHttpRequestSender extends HttpRequestSender {}
