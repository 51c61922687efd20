/*
 * Immutable record grouping the channel list with the list of software entries.
 */
package com.revrobotics.revui.app.download.metadata.repo.model;

import java.util.List;

public record Metadata(
        List<Channel> channels,
        List<SoftwareEntry> softwareEntries
) {
}
