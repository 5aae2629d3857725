/*
 * Lifecycle contract for one view: pause, resume, release, a visibility check, a shown notice and
 * an orientation that may be null.
 */
package io.bidmachine.rendering.internal.controller;

import androidx.annotation.Nullable;

import io.bidmachine.rendering.model.Orientation;

public interface ViewController {

    void pause();

    void resume();

    void release();

    boolean isVisible();

    void onShown();

    @Nullable
    Orientation getOrientation();

}
