/*
 * Describes connectivity as wifi, none, or cellular with its carrier name.
 */
package com.moloco.sdk.internal.services

internal sealed class NetworkInfo {
    object WifiNetwork : NetworkInfo()
    object NoNetwork : NetworkInfo()
    class CellularNetwork(val carrier: String) : NetworkInfo()
}
