/*
 * Declares a single callback that accepts a non-null String and returns nothing.
 */
package com.moloco.sdk.internal;

import org.jetbrains.annotations.NotNull;

public interface StringCallback {
    
    public void accept(@NotNull
    java.lang.String string);
}
