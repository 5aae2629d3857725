/*
 * Holds one string constant, the test placement id "moloco_test_placement".
 */
package com.moloco.sdk.internal;

import org.jetbrains.annotations.NotNull;

public final class TestPlacementConstants {
    @NotNull
    public static final String TEST_PLACEMENT_ID = "moloco_test_placement";
}
