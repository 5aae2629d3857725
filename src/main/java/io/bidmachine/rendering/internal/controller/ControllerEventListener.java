/*
 * Event contract that ties view controllers to their presenter: it takes show and prepare calls
 * that carry a ShowRequest, open, hide and close notices for a ViewController, creative views to
 * show or hide, and lifecycle events such as failure, expand, collapse, dismissal, resume and
 * click.
 */
package io.bidmachine.rendering.internal.controller;

import rendercore.ShowRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.view.CreativeView;
import io.bidmachine.rendering.model.PrivacySheetParams;

public interface ControllerEventListener {

    /**
     * The controller may be null here, unlike in ControllerHost.show.
     */
    void show(@Nullable AdController controller, @NonNull ShowRequest request);

    void bindController(@NonNull AdController controller);

    void setCallback(@NonNull rendercore.PresentationCallback callback);

    void prepare(@NonNull ViewController controller, @NonNull ShowRequest request);

    void onViewOpened(@NonNull ViewController controller);

    void onViewHidden(@NonNull ViewController controller);

    void onViewClosed(@NonNull ViewController controller);

    void showView(@NonNull CreativeView creativePresenter);

    void hideView(@NonNull CreativeView creativePresenter);

    void onFailed();

    void onExpanded();

    void onCollapsed();

    void onDismissed();

    void onResumed();

    void onAdClicked();

    void showPrivacySheet(@NonNull PrivacySheetParams privacySheetParams);
}
