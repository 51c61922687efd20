/*
 * Immutable version number whose printed form depends on the public flag.
 */
package com.revrobotics.revui.app.download.metadata.repo.model;

import org.jetbrains.annotations.NotNull;

public record Version(
        int major,
        int minor,
        int fix,
        int prerelease,
        boolean isPublic
) {
    @Override
    public @NotNull String toString() {
        // Public versions drop the prerelease number, so 1.2.3 with prerelease 4 prints "1.2.3",
        // otherwise "1.2.3-prerelease.4".
        if (isPublic) {
            return major + "." + minor + "." + fix;
        }
        return major + "." + minor + "." + fix + "-prerelease." + prerelease;
    }
}
