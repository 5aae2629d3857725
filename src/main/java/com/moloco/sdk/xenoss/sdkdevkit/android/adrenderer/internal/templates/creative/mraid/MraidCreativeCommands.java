/*
 * Declares the commands a creative accepts: setting placement, visibility, supported features and
 * inline buttons, and handling a Command. It has two emit overloads, one taking a raw JavaScript
 * string and one taking an event name together with its data.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.InlineButtons;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Command;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Placement;

import org.jetbrains.annotations.NotNull;

public interface MraidCreativeCommands {
    void setState(@NotNull Placement placementType);
    void emit(@NotNull String js);
    void handle(@NotNull Command command);
    void emit(@NotNull String event, @NotNull String data);
    void setButtons(@NotNull InlineButtons buttons);
    void setSupports(boolean sms, boolean tel, boolean calendar, boolean storePicture, boolean inlineVideo);
    void setVisible(boolean visible);
}
