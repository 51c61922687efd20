/*
 * Four-part version compared field by field: major, minor, fix, then prerelease, plus decoding
 * from a packed long.
 */
package com.revrobotics.revui.app.download;

public record Version(int major, int minor, int fix, int prerelease) {
    // Checks if this version is at least the specified version
    public boolean isAtLeast(Version comparativeVersion) {
        if (this.major != comparativeVersion.major) {
            return this.major > comparativeVersion.major;
        }
        if (this.minor != comparativeVersion.minor) {
            return this.minor > comparativeVersion.minor;
        }
        if (this.fix != comparativeVersion.fix) {
            return this.fix > comparativeVersion.fix;
        }
        // Prerelease is compared last as a plain number, so with equal other fields prerelease 0,
        // the stable case, ranks below prerelease 2.
        return this.prerelease >= comparativeVersion.prerelease;
    }

    public boolean isGreaterThan(Version comparativeVersion) {
        return !this.isEqual(comparativeVersion) && this.isAtLeast(comparativeVersion);
    }

    public boolean isEqual(Version comparativeVersion) {
        return this.equals(comparativeVersion);
    }

    public boolean isStable() {
        return this.prerelease == 0;
    }

    /**
     * Bits 24–31 are major, 16–23 minor, 0–15 fix and 32–47 prerelease; 0x0000000201030005 gives
     * Version(1, 3, 5, 2).
     */
    public static Version parseVersion(long versionLong) {
        int major = Math.toIntExact((versionLong >> 24) & 0xFF);
        int minor = Math.toIntExact((versionLong >> 16) & 0xFF);
        int fix = Math.toIntExact((versionLong & 0xFFFF));
        int prerelease = Math.toIntExact((versionLong >> 32) & 0xFFFF);
        return new Version(major, minor, fix, prerelease);
    }
}
