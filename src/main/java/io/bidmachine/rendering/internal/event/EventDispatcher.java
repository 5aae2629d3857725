/*
 * Declares one dispatch method that takes an EventType, its EventParams and any number of extra
 * non-null arguments as varargs.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.EventParams;

import io.bidmachine.rendering.model.EventType;

import org.jetbrains.annotations.NotNull;

public interface EventDispatcher {

    void dispatch(@NotNull EventType eventType, @NotNull final EventParams changeArgs, @NotNull final Object... additionalArgs);
}
