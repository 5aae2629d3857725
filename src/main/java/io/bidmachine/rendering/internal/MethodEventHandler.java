/*
 * Event handler that takes its name from the MethodParams it is built with. It exposes those
 * params to callers and inherits all timer scheduling and no-op listener behavior from
 * BaseEventHandler.
 */
package io.bidmachine.rendering.internal;

import bridge.MethodParams;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.event.EventCallback;

public class MethodEventHandler extends BaseEventHandler {

    @NonNull
    private final MethodParams methodParams;

    public MethodEventHandler(
            @NonNull MethodParams methodParams,
            @NonNull EventCallback eventCallback
    ) {
        super(eventCallback);
        this.methodParams = methodParams;
    }

    @NonNull
    public MethodParams getMethodParams() {
        return methodParams;
    }

    @NonNull
    @Override
    public String getName() {
        return methodParams.getName();
    }
}
