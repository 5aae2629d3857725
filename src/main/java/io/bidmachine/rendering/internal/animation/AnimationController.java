/*
 * Declares how show and hide animations are started, prepared, cancelled and looked up for targets
 * or listeners, keyed by AnimationEventType. The static bridge lets callers leave out the trailing
 * arguments of prepareAndAnimate by passing a bit mask instead.
 */
package io.bidmachine.rendering.internal.animation;

import io.bidmachine.rendering.internal.AnimationListener;
import io.bidmachine.rendering.internal.AnimationTarget;
import io.bidmachine.rendering.model.AnimationEventType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnimationController {

    // Default-argument bridge: set bits in mask select the parameters that fall back to their defaults.
    static void prepareAndAnimateWithDefaults(
            AnimationController controller,
            AnimationTarget animation,
            AnimationEventType eventType,
            boolean isTransitionGroup,
            Runnable startRunnable,
            Runnable endRunnable,
            int mask,
            Object marker
    ) {
        // A non-null marker is rejected outright, so the defaults only apply to direct calls.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepareAndAnimate");
        }
        // Only bits 4, 8 and 0x10 are read; animation and eventType always pass through. For
        // example, a mask of 0x18 keeps isTransitionGroup but passes null for both runnables,
        // while a mask of 4 forces isTransitionGroup to false.
        controller.prepareAndAnimate(animation, eventType, (mask & 4) != 0 ? false : isTransitionGroup,
                (mask & 8) != 0 ? null : startRunnable,
                (mask & 0x10) != 0 ? null : endRunnable);
    }

    void addListener(@NotNull final AnimationListener listener);

    void addListener(@NotNull final AnimationListener listener, @NotNull final AnimationEventType eventType);

    void animate(
            @NotNull final AnimationTarget animation,
            @NotNull final AnimationEventType eventType,
            final boolean isTransitionGroup,
            @Nullable final Runnable startRunnable,
            @Nullable final Runnable endRunnable
    );

    void animate(
            @NotNull final AnimationListener listener,
            @NotNull final AnimationEventType eventType,
            final boolean isTransitionGroup,
            @Nullable final Runnable startRunnable,
            @Nullable final Runnable endRunnable
    );

    void prepareAndAnimate(
            @NotNull final AnimationTarget animation,
            @NotNull final AnimationEventType eventType,
            final boolean isTransitionGroup,
            @Nullable final Runnable startRunnable,
            @Nullable final Runnable endRunnable
    );

    /**
     * Sets the target's visibility for the given event type.
     */
    void applyVisibility(final @NotNull AnimationTarget animation, final boolean isTransitionGroup, final @NotNull AnimationEventType eventType);

    void cancel(final @NotNull AnimationTarget animation);

    void reset();

    /**
     * Looks up an animation by its integer id.
     */
    boolean hasAnimation(int animationId);
}
