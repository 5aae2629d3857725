/*
 * Reads and replaces tracking state: an enabled flag, a limit-ad-tracking flag, a session id and
 * an advertising id, all four set together by update.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

import org.jetbrains.annotations.NotNull;

public interface TrackingInfoService {
    
    boolean isEnabled();
    
    boolean isLimitAdTracking();
    
    @NotNull
    String getSessionId();
    
    @NotNull
    String getAdvertisingId();
    
    void update(boolean enabled, boolean limitAdTracking, @NotNull String sessionId, @NotNull String advertisingId);

}
