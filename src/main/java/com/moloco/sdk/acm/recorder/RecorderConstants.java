/*
 * Holds a single string constant, NAME, with the value "mediator".
 */
package com.moloco.sdk.acm.recorder;

import org.jetbrains.annotations.NotNull;

public final class RecorderConstants {
    @NotNull
    public static final String NAME = "mediator";
}
