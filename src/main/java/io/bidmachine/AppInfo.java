/*
 * Fills app-level fields into two protobuf builders, the SDK App message and the adcom Context.App
 * message, using values read from the Android context. Release details are then delegated to the
 * shared AppReleaseParams. Version and name are written only when non-empty. Only the adcom
 * message gets the package name, and only the SDK message gets the timestamps.
 */
package io.bidmachine;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.utils.ProtoUtils;

final class AppInfo {

    @NonNull
    private final AppReleaseParams appReleaseParams;

    public AppInfo(@NonNull AppReleaseParams appReleaseParams) {
        this.appReleaseParams = appReleaseParams;
    }

    void fillAppInfo(@NonNull Context context,
                     @NonNull App.Builder builder) {
        String appVer = CoreUtils.getAppVersionName(context);
        // TextUtils.isEmpty covers both null and "". Protobuf setters throw on null, so a missing
        // value leaves the field unset instead.
        if (!TextUtils.isEmpty(appVer)) {
            builder.setAppVer(appVer);
        }
        String appName = CoreUtils.getAppName(context);
        if (!TextUtils.isEmpty(appName)) {
            builder.setAppName(appName);
        }

        // Install time and first-launch time are each passed through ProtoUtils.toTimestamp before
        // being set. Only the SDK proto receives them.
        builder.setInstallTime(ProtoUtils.toTimestamp(Bootstraps_2.Synenia()));
        builder.setFirstLaunchTime(ProtoUtils.toTimestamp(Dittograph_2.Freakpot().Spermatophyte(context)));
        // Release info is appended last, from the same AppReleaseParams instance that
        // fillAdcomAppInfo uses.
        appReleaseParams.fillApp(context, builder);
    }

    void fillAdcomAppInfo(@NonNull Context context,
                          @NonNull com.explorestack.protobuf.adcom.Context.App.Builder builder) {
        // The package name is written only to the adcom message.
        String bundle = context.getPackageName();
        if (!TextUtils.isEmpty(bundle)) {
            builder.setBundle(bundle);
        }
        String appVer = CoreUtils.getAppVersionName(context);
        if (!TextUtils.isEmpty(appVer)) {
            builder.setVer(appVer);
        }
        String appName = CoreUtils.getAppName(context);
        if (!TextUtils.isEmpty(appName)) {
            builder.setName(appName);
        }
        appReleaseParams.fillAdcomApp(context, builder);
    }

}
