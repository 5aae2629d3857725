/*
 * Chooses which GAM version wrapper to use for a requested version range. findVersionWrapper
 * parses the range and builds the wrapper list sorted by minimum version, with half-open ranges.
 * It detects a version through the first wrapper whose minimum Android SDK the device meets and
 * whose getVersion succeeds, then returns the wrapper whose range holds that version. It returns
 * null when the range string does not parse, no version is detected, the detected version lies
 * outside the requested range, or no wrapper range contains it.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.ads.networks.gam_dynamic.GamApi.VersionWrapper;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamVersionWrapper;
import io.bidmachine.utils.version.VersionRange;
import io.bidmachine.utils.version.Version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GamVersionResolver {

    @Nullable
    @VisibleForTesting
    static Version findSupportedVersion(@NonNull List<Pair<VersionRange, VersionWrapper>> versionWrapperList) {
        for (Pair<VersionRange, VersionWrapper> pair : versionWrapperList) {
            VersionWrapper versionWrapper = pair.second;

            // Wrappers needing a newer Android SDK than the device's are skipped without calling
            // getVersion.
            if (Build.VERSION.SDK_INT < versionWrapper.getMinSdkVersion()) {
                continue;
            }

            Version version = getVersionSafely(versionWrapper);
            if (version == null) {
                continue;
            }

            return version;
        }

        return null;
    }

    @NonNull
    @VisibleForTesting
    static List<Pair<VersionRange, VersionWrapper>> createVersionWrappers() {
        List<Pair<VersionRange, VersionWrapper>> result = new ArrayList<>();

        List<VersionWrapper> versionWrappers = new ArrayList<VersionWrapper>() {
            {
                add(new GamVersionWrapper());
                add(new io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GamVersionWrapper());
                add(new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamVersionWrapper());
            }
        };

        // Sorting must happen before the range loop, which takes each wrapper's upper bound from
        // its successor's minimum.
        Collections.sort(versionWrappers, GamVersionResolver::compareVersionRanges);

        // Each wrapper covers the range from its own minimum version up to (excluding) the next wrapper's minimum.
        int size = versionWrappers.size();
        for (int i = 0; i < size; i++) {
            VersionWrapper versionWrapper = versionWrappers.get(i);

            // With minimums of 21.0.0, 22.0.0 and 23.0.0, this gives [21.0.0, 22.0.0), [22.0.0,
            // 23.0.0) and a last range with a null maximum.
            VersionWrapper nextVersionWrapper = i < (size - 1) ? versionWrappers.get(i + 1) : null;
            Version maxVersion = nextVersionWrapper != null ? nextVersionWrapper.getMinVersion() : null;
            VersionRange versionRange = new VersionRange(
                    versionWrapper.getMinVersion(),
                    maxVersion,
                    true,
                    false);

            result.add(new Pair<>(versionRange, versionWrapper));
        }

        return result;
    }

    @Nullable
    @VisibleForTesting
    static Version getVersionSafely(@NonNull VersionWrapper versionWrapper) {
        // Any Throwable from getVersion becomes null, so the search moves on to the next wrapper
        // instead of failing.
        try {
            return versionWrapper.getVersion();
        } catch (Throwable e) {
            return null;
        }
    }

    private static int compareVersionRanges(VersionWrapper wrapper1,
                                            VersionWrapper wrapper2) {
        return wrapper1.getMinVersion().compareTo(wrapper2.getMinVersion());
    }

    @Nullable
    static VersionWrapper findVersionWrapper(@NonNull String versionRange) {
        VersionRange requestedRange = VersionRange.parse(versionRange);
        if (requestedRange == null) {
            return null;
        }

        List<Pair<VersionRange, VersionWrapper>> versionWrapperList = createVersionWrappers();

        Version supportedVersion = findSupportedVersion(versionWrapperList);

        if (supportedVersion == null) {
            return null;
        }
        // A detected version outside the requested range yields null even when some wrapper covers
        // it.
        if (!requestedRange.contains(supportedVersion)) {
            return null;
        }

        for (Pair<VersionRange, VersionWrapper> pair : versionWrapperList) {
            if (pair.first.contains(supportedVersion)) {
                return pair.second;
            }
        }

        // Reached, for example, when the detected version is below every wrapper's minimum.
        return null;
    }
}
