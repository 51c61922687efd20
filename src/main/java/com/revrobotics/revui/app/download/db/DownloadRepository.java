/*
 * Spring Data queries over stored downloads: by downloaded flag, by id, by channel code, and
 * prerelease rows with no channel; DISTINCT drops repeats the channel join can produce.
 */
package com.revrobotics.revui.app.download.db;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface DownloadRepository extends JpaRepository<DownloadModel, Long> {

    List<DownloadModel> findByIsDownloaded(boolean isDownloaded);

    // Get a download model by its id
    DownloadModel findById(long id);

    @Query("SELECT DISTINCT model FROM DownloadModel model JOIN model.channels channel WHERE channel.code = :code")
    List<DownloadModel> findContainingChannelCode(String code);

    @Query("SELECT DISTINCT model FROM DownloadModel model WHERE model.prerelease <> 0 AND SIZE(model.channels) = 0")
    List<DownloadModel> findPrereleasesWithoutChannel();

}
