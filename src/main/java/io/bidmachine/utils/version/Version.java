package io.bidmachine.utils.version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Represents a version with major, minor, and patch components.
 * Provides methods for parsing version strings and comparing versions.
 */
public class Version implements Comparable<Version> {
    private final int major;
    private final int minor;
    private final int patch;

    /**
     * Constructs a new Version with the specified major, minor, and patch components.
     *
     * @param major The major version component.
     * @param minor The minor version component.
     * @param patch The patch version component.
     */
    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Parses a dot-separated version string in the format "major.minor.patch".
     * Missing components default to 0, and components after the patch are appended to it.
     * Returns null if the string is empty or a component is not a number.
     *
     * @param version The version string to parse.
     * @return A new Version instance, or null if the parsing fails.
     */
    @Nullable
    public static Version parse(@NonNull String version) {
        if (TextUtils.isEmpty(version)) {
            return null;
        }

        try {
            String[] split = version.split("\\.");

            // A string of only dots, such as "..", splits into no parts at all.
            if (split.length == 0) {
                return null;
            }

            // Components that are not given stay 0, so "1" parses equal to "1.0.0".
            int major = 0, minor = 0, patch = 0;

            for (int i = 0; i < split.length; i++) {
                switch (i) {
                    case 0:
                        // parseInt throws on text such as "3-beta"; the catch below turns that
                        // into null.
                        major = Integer.parseInt(split[i]);
                        break;
                    case 1:
                        minor = Integer.parseInt(split[i]);
                        break;
                    case 2:
                        patch = Integer.parseInt(split[i]);
                        break;
                    default:
                        int additionalDigit = Integer.parseInt(split[i]);
                        patch = (patch * 100) + additionalDigit;
                        break;
                }
            }

            return new Version(major, minor, patch);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Returns {@code true} if the quantity is greater than the specified one
     */
    public boolean isGreaterThan(@NonNull Version version) {
        return compareTo(version) > 0;
    }

    /**
     * Returns {@code true} if the quantity is smaller or equal than the specified one
     */
    public boolean isLessThanOrEqual(@NonNull Version version) {
        return compareTo(version) <= 0;
    }

    /**
     * Returns {@code true} if the quantity is less than the specified one
     */
    public boolean isLessThan(@NonNull Version version) {
        return compareTo(version) < 0;
    }

    @Override
    public int compareTo(Version other) {
        // Compares numerically, field by field, so 1.10.0 is greater than 1.9.0, unlike plain
        // string order.
        int majorDiff = Integer.compare(this.major, other.major);
        if (majorDiff != 0) {
            return majorDiff;
        }

        int minorDiff = Integer.compare(this.minor, other.minor);
        if (minorDiff != 0) {
            return minorDiff;
        }

        return Integer.compare(this.patch, other.patch);
    }

    /**
     * Returns {@code true} if the quantity is greater or equals than the specified one
     */
    public boolean isGreaterOrEqual(@NonNull Version version) {
        return compareTo(version) >= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Version version = (Version) o;
        return major == version.major &&
                minor == version.minor &&
                patch == version.patch;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    @NonNull
    @Override
    public String toString() {
        // Always prints three parts, so a parsed "1" prints as "1.0.0".
        return major + "." + minor + "." + patch;
    }
}
