/*
 * Final class with no members; it holds no settings and cannot be subclassed.
 */
package com.Free.Drama.common.network;

public final class NetworkConfig {

}
