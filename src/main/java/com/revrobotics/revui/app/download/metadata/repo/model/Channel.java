/*
 * Immutable record pairing a channel's name, public flag and code.
 */
package com.revrobotics.revui.app.download.metadata.repo.model;

public record Channel(
        String name,
        boolean isPublic,
        String code
) {
}
