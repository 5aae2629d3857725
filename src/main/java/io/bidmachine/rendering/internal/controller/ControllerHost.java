/*
 * Host contract for binding an AdController and showing it with a ShowRequest; both methods take
 * only non-null arguments.
 */
package io.bidmachine.rendering.internal.controller;

import rendercore.ShowRequest;

import androidx.annotation.NonNull;

public interface ControllerHost {

    void bindController(@NonNull AdController controller);

    void show(@NonNull AdController controller, @NonNull ShowRequest request);

}
