/*
 * Declares a suspending callback taking a processed count and a nullable total, with its
 * Continuation passed explicitly.
 */
package io.ktor.client.content;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Zenvirio_2
{
   @Nullable
   public abstract Object Nordelin(long processed, @Nullable Long total, @NotNull Continuation<? super Unit> continuation);
}
