package io.bidmachine.utils.version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Objects;

/**
 * Represents a range of software versions with optional bounds for inclusion or exclusion.
 * This class supports parsing from strings and checking if a version falls within this range.
 */
public class VersionRange {

    @Nullable
    private final Version from, to;
    private final boolean isInclusiveFrom, isInclusiveTo;

    /**
     * Constructs a new VersionRange.
     *
     * @param from Lower bound of the range.
     * @param to Upper bound of the range.
     * @param isInclusiveFrom True if the lower bound is inclusive.
     * @param isInclusiveTo True if the upper bound is inclusive.
     */
    public VersionRange(@Nullable Version from,
                        @Nullable Version to,
                        boolean isInclusiveFrom,
                        boolean isInclusiveTo) {
        this.from = from;
        this.to = to;
        this.isInclusiveFrom = isInclusiveFrom;
        this.isInclusiveTo = isInclusiveTo;
    }

    /**
     * Returns {@code true} if the version is greater than the specified border,
     * or equal to it when the border is inclusive
     */
    @VisibleForTesting
    static boolean isAboveBound(@NonNull Version border, @NonNull Version version, boolean isInclusive) {
        // With border 1.2.3 exclusive, 1.2.3 gives false and 1.2.4 gives true; inclusive, both
        // give true.
        return (isInclusive && version.isGreaterOrEqual(border)) || (!isInclusive && version.isGreaterThan(border));
    }

    /**
     * Returns {@code true} if the version is smaller than the specified border,
     * or equal to it when the border is inclusive
     */
    @VisibleForTesting
    static boolean isBelowBound(@NonNull Version border, @NonNull Version version, boolean isInclusive) {
        return (isInclusive && version.isLessThanOrEqual(border)) || (!isInclusive && version.isLessThan(border));
    }

    /**
     * Parses a version range string into a VersionRange object.
     * "[" and "]" mark inclusive bounds, "(" and ")" exclusive ones; a missing bracket is inclusive.
     * Formats supported include:
     *   Single Version: "1.2.3", "(1.2.3)", "[1.2.3]"
     *   Range: "[1.2.3-2.0.0]", "(1.2.3-2.0.0]", "[1.2.3-2.0.0)"
     *   Open lower bound: "(-2.0.0]"
     *
     * @param version The version range string to parse.
     * @return A VersionRange object or null if parsing fails.
     */
    @Nullable
    public static VersionRange parse(@NonNull String version) {
        // An empty string yields null rather than an unbounded range.
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        try {
            // A bound without a bracket counts as inclusive, so plain "1.2.3" matches exactly
            // 1.2.3.
            boolean isiInclusiveFrom = true;
            if (version.startsWith("[") || version.startsWith("(")) {
                isiInclusiveFrom = version.startsWith("[");
                version = version.substring(1);
            }
            boolean isInclusiveTo = true;
            if (version.endsWith("]") || version.endsWith(")")) {
                isInclusiveTo = version.endsWith("]");
                version = version.substring(0, version.length() - 1);
            }
            // "(-2.0.0]" splits into "" and "2.0.0"; the empty part parses to null, which leaves
            // the lower bound open.
            String[] versions = version.split("-");
            // Without a dash both bounds are the same version: "[1.2.3]" matches only 1.2.3, and
            // "(1.2.3)" matches nothing because both ends exclude it.
            if (versions.length < 2) {
                Version parsedVersion = Version.parse(version);
                if (parsedVersion == null) {
                    return null;
                }
                return new VersionRange(parsedVersion, parsedVersion, isiInclusiveFrom, isInclusiveTo);
            }
            // Only the first two parts are used; a part that fails to parse becomes a null bound,
            // which contains() treats as open on that side.
            Version versionFrom = Version.parse(versions[0]);
            Version versionTo = Version.parse(versions[1]);

            return new VersionRange(versionFrom, versionTo, isiInclusiveFrom, isInclusiveTo);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Determines if a given version falls within the defined range.
     *
     * @param version The version to check.
     * @return {@code true} if the version is within the range, {@code false} otherwise.
     */
    public boolean contains(@NonNull Version version) {
        // A null bound means no limit on that side; with both null every version is contained.
        if (from != null && to != null &&
                isAboveBound(from, version, isInclusiveFrom) &&
                isBelowBound(to, version, isInclusiveTo)) {
            return true;
        } else if (from != null && to == null &&
                isAboveBound(from, version, isInclusiveFrom)) {
            return true;
        } else if (from == null && to != null && isBelowBound(to, version, isInclusiveTo)) {
            return true;
        } else return from == null && to == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VersionRange that = (VersionRange) o;
        return isInclusiveFrom == that.isInclusiveFrom &&
                isInclusiveTo == that.isInclusiveTo &&
                Objects.equals(from, that.from) &&
                Objects.equals(to, that.to);
    }

    @Override
    public int hashCode() {
        return Objects.hash(from, to, isInclusiveFrom, isInclusiveTo);
    }

}
