package io.bidmachine.utils;

/**
 * Stands in for the BidMachine SDK core's error (the core is not in the tree; its fragments call
 * it BMError or, mangled, utils.Nordelin_2): the base kinds LoadFailed and ShowFailed, an error of
 * a base kind with the network's code and message, and the internal and missing-parameter errors.
 */
public class BMError {
    public static final BMError LoadFailed = new BMError(null, 101, "Load failed");
    public static final BMError ShowFailed = new BMError(null, 102, "Show failed");
    public static final BMError Internal = new BMError(null, 103, "Internal error");
    public static final BMError IncorrectParams = new BMError(null, 104, "Incorrect parameters");

    private final BMError base;
    private final int code;
    private final String message;

    public BMError(BMError base, int code, String message) {
        this.base = base;
        this.code = code;
        this.message = message;
    }

    public static BMError internal(String message) {
        return new BMError(Internal, Internal.code, message);
    }

    public static BMError internal(String message, Throwable cause) {
        return internal(message + ": " + cause);
    }

    public static BMError paramError(String paramName) {
        return new BMError(IncorrectParams, IncorrectParams.code, "Missing parameter: " + paramName);
    }

    /** The base kind this error was made from, or this error itself for a base kind. */
    public BMError getBase() {
        return base != null ? base : this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BMError{code=" + code + ", message=" + message + "}";
    }
}
