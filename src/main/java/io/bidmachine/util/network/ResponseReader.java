/*
 * Reads a typed result from an open URLConnection; implementations may throw any Throwable.
 */
package io.bidmachine.util.network;

import java.net.URLConnection;

import org.jetbrains.annotations.NotNull;

public interface ResponseReader<ResponseType> {

    ResponseType read(@NotNull URLConnection connection) throws Throwable;
}
