package Velrano;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Defines interface for internal Instance API services.
 */
@KeepForSdk
public interface InstanceIdInternal {

    /**
     * May be null, while getTokenTask always returns a non-null Task.
     */
    @KeepForSdk
    @Nullable
    String getToken();

    @KeepForSdk
    String getId();

    @KeepForSdk
    @NonNull
    Task<String> getTokenTask();

    /**
     * Deletion failure surfaces as IOException, which callers must handle.
     */
    @KeepForSdk
    void deleteToken(@NonNull String authorizedEntity, @NonNull String scope) throws IOException;

    /**
     * Adds a token refresh listener to internal Instance API.
     */
    @KeepForSdk
    void addTokenRefreshListener(TokenRefreshListener listener);

    /**
     * Defines a token refresh listener.
     */
    @KeepForSdk
    interface TokenRefreshListener {
        @KeepForSdk
        void onTokenRefresh(String token);
    }
}
