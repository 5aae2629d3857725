/*
 * Contract for handling ad click-throughs as Kotlin suspend calls. Each method returns either its
 * result or the coroutine suspension marker. One variant takes a static asset and the current UI
 * state. The other takes only an event URL. Both accept an optional shared flow of Unit events.
 * DefaultImpls fills in omitted arguments and then delegates to the matching interface method, so
 * callers that leave out the flow reach the same implementation.
 */
package com.moloco.sdk.internal.services;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.StaticAsset;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 广告点击处理服务。
public interface ClickThroughService {
    @Nullable
    Object runClickThrough(@NotNull String eventUrl, @NotNull StaticAsset asset, @NotNull UiState uiState, @Nullable
    MutableSharedFlow<Unit> ctaClickedEvent, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object runTemplateAdClickThrough(@NotNull String eventUrl, @Nullable MutableSharedFlow<Unit> ctaClickedEvent, @NotNull Continuation<? super Unit> continuation);

    // 默认参数的静态实现：mask 中对应位置位时 ctaClickedEvent 取 null。
    final class DefaultImpls {
        public static Object runTemplateAdClickThrough(ClickThroughService service, String eventUrl, MutableSharedFlow ctaClickedEvent, Continuation continuation, int mask, Object other) {
            // A non-null trailing argument marks a super call, which this path rejects instead of
            // resolving defaults.
            if (other != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: runTemplateAdClickThrough");
            }
            // Bit 1 is eventUrl and bit 2 is ctaClickedEvent. For example, mask 2 means the flow
            // was omitted, so null is passed on, while mask 0 keeps the given flow.
            if ((mask & 2) != 0) {
                ctaClickedEvent = null;
            }

            return service.runTemplateAdClickThrough(eventUrl, ctaClickedEvent, continuation);
        }

        public static Object runClickThrough(ClickThroughService service, String eventUrl, StaticAsset asset, UiState uiState, MutableSharedFlow ctaClickedEvent, Continuation continuation, int mask, Object other) {
            if (other != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: runClickThrough");
            }
            // Bits follow parameter order: eventUrl 1, asset 2, uiState 4, ctaClickedEvent 8. So
            // mask 8 replaces the flow with null, and other bits change nothing here.
            if ((mask & 8) != 0) {
                ctaClickedEvent = null;
            }

            return service.runClickThrough(eventUrl, asset, uiState, ctaClickedEvent, continuation);
        }
    }
}
