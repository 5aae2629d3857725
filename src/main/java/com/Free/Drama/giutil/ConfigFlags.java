package com.Free.Drama.giutil;

/**
 * Switches of the server config that the device checks read. riskCheckSwitch 1 turns on the
 * suspicious-network check of SystemUtils; it stays 0 until a config sets it.
 */
public class ConfigFlags {
    public static int riskCheckSwitch = 0;
}
