/*
 * Maps GAM SDK versions to the VersionWrapper implementation that handles them. When the class
 * loads, the wrappers are sorted by minimum version and given consecutive ranges, so any version
 * falls in at most one range. findVersionWrapper detects the installed version, checks it against
 * a requested range string, then returns the wrapper whose range holds it.
 */
package io.bidmachine.ads.networks.gam;

import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.utils.version.Version;
import io.bidmachine.utils.version.VersionRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GamVersionRegistry {

    @NonNull
    @VisibleForTesting
    final static List<Pair<VersionRange, GamSdk.VersionWrapper>> ADAPTERS = new ArrayList<>();

    static {
        List<GamSdk.VersionWrapper> versions = new ArrayList<>();
        versions.add(new io.bidmachine.ads.networks.gam.versions.v21_0_0.VersionWrapperImpl());
        versions.add(new io.bidmachine.ads.networks.gam.versions.v22_0_0.VersionWrapperImpl());
        versions.add(new io.bidmachine.ads.networks.gam.versions.v23_0_0.VersionWrapperImpl());
        // Sorting first is what makes each next wrapper's minimum a valid upper bound; for
        // example, minimums 1.0 and 2.0 give the ranges [1.0, 2.0) and [2.0, unbounded).
        Collections.sort(versions, GamVersionRegistry::compareWrappers);
        // Each wrapper covers versions from its own minimum up to (excluding) the next wrapper's minimum
        for (int i = 0, size = versions.size(); i < size; i++) {
            GamSdk.VersionWrapper wrapper = versions.get(i);
            Version upperBound = null;
            // The last wrapper gets a null upper bound, which leaves its range open above.
            GamSdk.VersionWrapper next = i < size - 1 ? versions.get(i + 1) : null;
            if (next != null) {
                upperBound = next.getMinVersion();
            }
            ADAPTERS.add(new Pair<>(new VersionRange(wrapper.getMinVersion(), upperBound, true, false), wrapper));
        }
    }

    @Nullable
    @VisibleForTesting
    static Version findAvailableVersion() {
        // Wrappers are tried in ascending order, and the first one that supports this device's API
        // level and reports a version wins.
        for (Pair<VersionRange, GamSdk.VersionWrapper> pair : ADAPTERS) {
            GamSdk.VersionWrapper wrapper = pair.second;
            if (Build.VERSION.SDK_INT < wrapper.getMinSdkVersion()) {
                continue;
            }
            Version version = loadVersion(wrapper);
            if (version == null) {
                continue;
            }
            return version;
        }
        return null;
    }

    private static int compareWrappers(@NonNull GamSdk.VersionWrapper w1, @NonNull GamSdk.VersionWrapper w2) {
        return w1.getMinVersion().compareTo(w2.getMinVersion());
    }

    @Nullable
    @VisibleForTesting
    static Version loadVersion(@NonNull GamSdk.VersionWrapper versionWrapper) {
        try {
            // Any throwable becomes null, so findAvailableVersion moves on to the next wrapper
            // instead of failing.
            return versionWrapper.getVersion();
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    public static GamSdk.VersionWrapper findVersionWrapper(@NonNull String versionRangeString) {
        VersionRange versionRange = VersionRange.parse(versionRangeString);
        if (versionRange == null) {
            return null;
        }
        Version currentGamVersion = findAvailableVersion();
        if (currentGamVersion == null) {
            return null;
        }
        // The installed version must lie inside the requested range, or no wrapper is returned.
        if (!versionRange.contains(currentGamVersion)) {
            return null;
        }
        for (Pair<VersionRange, GamSdk.VersionWrapper> pair : ADAPTERS) {
            if (pair.first.contains(currentGamVersion)) {
                return pair.second;
            }
        }
        // Reached when the installed version is below the lowest wrapper's minimum.
        return null;
    }

}
