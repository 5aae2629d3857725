/*
 * Declares a predicate that tests a list of arguments.
 */
package io.bidmachine.rendering.internal.event;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EventFilter {

    boolean matchesFilter(@NotNull final List<? extends Object> args);
}
