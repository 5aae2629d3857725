/*
 * Declares one callback method that is handed a non-null DetectionResult.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import io.bidmachine.rendering.model.DetectionResult;

import org.jetbrains.annotations.NotNull;

public interface BrokenCreativeListener {

    void onBrokenCreative(@NotNull DetectionResult result);

}
