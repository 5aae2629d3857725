/*
 * Builds a ViewAnimation that shows or hides a given View for an AnimationEventType. Both methods
 * must return a non-null animation.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.model.AnimationEventType;

import org.jetbrains.annotations.NotNull;

public interface AnimationFactory<Params> {

    @NotNull
    ViewAnimation createShowAnimation(@NotNull final View view, @NotNull final AnimationEventType eventType);

    @NotNull
    ViewAnimation createHideAnimation(@NotNull final View view, @NotNull final AnimationEventType eventType);

}
