/*
 * Builds an adcom release record, made of a build type and signing certificate hashes, and sets it
 * on either App builder. Each fill call builds a fresh Release from BuildInfo.obtain.
 */
package io.bidmachine;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.sdk.App;

final class AppReleaseParams {

    void fillApp(@NonNull android.content.Context context,
                 @NonNull App.Builder builder) {
        // The SDK App message takes the same adcom Release type, so both fill paths share
        // createRelease.
        builder.setRelease(createRelease(context));
    }

    void fillAdcomApp(@NonNull android.content.Context context,
                      @NonNull com.explorestack.protobuf.adcom.Context.App.Builder builder) {
        builder.setRelease(createRelease(context));
    }

    @NonNull
    private Context.App.Release createRelease(@NonNull android.content.Context context) {
        BuildInfo buildInfo = BuildInfo.obtain(context);
        Context.App.Release.Builder builder = Context.App.Release.newBuilder();
        // The type is "debug" when BuildInfo reports the app as debuggable, and "release"
        // otherwise.
        builder.setType(buildType(buildInfo));

        String signatureSHA1 = buildInfo.getSha1Signature(context);
        // Each hash is set only when non-empty, so an unavailable signature leaves that field
        // absent rather than empty.
        if (!TextUtils.isEmpty(signatureSHA1)) {
            builder.setSignatureSHA1(signatureSHA1);
        }

        String signatureSHA256 = buildInfo.getSha256Signature(context);
        if (!TextUtils.isEmpty(signatureSHA256)) {
            builder.setSignatureSHA256(signatureSHA256);
        }

        return builder.build();
    }

    @NonNull
    private String buildType(@NonNull BuildInfo buildInfo) {
        if (buildInfo.isDebuggable()) {
            return "debug";
        }
        return "release";
    }

}
