/*
 * Callback contract through which a controller reports ready, opened, paused, stopped and closed
 * events, receives a presentation callback and asks for a privacy sheet.
 */
package io.bidmachine.rendering.internal.controller;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.PrivacySheetParams;

public interface AdControllerListener {

    void setCallback(@NonNull rendercore.PresentationCallback callback);

    void onReady();

    void onOpened();

    void onPaused();

    void onStopped();

    void onClosed();

    void showPrivacySheet(@NonNull PrivacySheetParams params);

}
