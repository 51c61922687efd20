package com.revrobotics.revui.app.download;

import java.nio.file.Path;
import java.util.List;

/**
 * One firmware file known to the app and where it lives locally.
 */
public record DownloadFile(
        int id,
        Version version,
        // Context is the device you're downloading the firmware for. For example, Spark Max
        DownloadContext context,
        // Path to download to
        Path path,

        List<String> channels,

        // A boolean indicating whether or not the firmware file has been downloaded to the local filesystem
        boolean isDownloaded
) { }
