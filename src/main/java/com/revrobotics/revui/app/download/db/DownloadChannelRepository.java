/*
 * Spring Data lookups of download channels by name or by code.
 */
package com.revrobotics.revui.app.download.db;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DownloadChannelRepository extends JpaRepository<DownloadChannel, Long> {
    DownloadChannel findByName(String name);
    DownloadChannel findByCode(String code);
}
