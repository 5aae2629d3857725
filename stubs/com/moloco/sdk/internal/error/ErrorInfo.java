package com.moloco.sdk.internal.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stands in for the Moloco SDK core's error info (not in the tree): the error code an error report
 * carries, none by default. The (code, mask, marker) constructor is the one Kotlin's default
 * arguments compile to, which ErrorReporter's bridge calls.
 */
public final class ErrorInfo {
    private final String code;

    public ErrorInfo(String code) {
        this.code = code;
    }

    public ErrorInfo(String code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code);
    }

    public String getCode() {
        return code;
    }
}
