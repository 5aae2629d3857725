/*
 * Declares four callbacks that report a View being shown, hidden, attached or detached. Each is
 * annotated with UiThread, so callers are expected to invoke it on the UI thread, and
 * implementations may work with the view there.
 */
package com.moloco.sdk.internal;

public interface ViewVisibilityListener {
    
    @androidx.annotation.UiThread()
    public void onViewShown(@org.jetbrains.annotations.NotNull()
    android.view.View view);
    
    @androidx.annotation.UiThread()
    public void onViewHidden(@org.jetbrains.annotations.NotNull()
    android.view.View view);
    
    @androidx.annotation.UiThread()
    public void onViewAttached(@org.jetbrains.annotations.NotNull()
    android.view.View view);
    
    @androidx.annotation.UiThread()
    public void onViewDetached(@org.jetbrains.annotations.NotNull()
    android.view.View view);
}
