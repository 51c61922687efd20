/*
 * Immutable record for one downloadable release: its target context, version, URL, channel names,
 * SHA-256 string, date, minimum RHC version and release notes.
 */
package com.revrobotics.revui.app.download.metadata.repo.model;

import java.time.LocalDate;
import java.util.List;

public record SoftwareEntry(
        SoftwareContext context,
        Version version,
        String url,
        List<String> channels,
        String sha256,
        LocalDate timestamp,
        String minimumRhcVersion,
        String releaseNotes
) {
}
