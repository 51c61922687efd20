/*
 * Keeps a local table of downloadable firmware in step with a remote catalogue and fetches single
 * files on demand. syncDatabaseFiles fetches the catalogue once, clears the table, then calls
 * syncDatabaseFilesForContext for six device contexts, each saving one row per entry with a local
 * path built from context, version and hash prefix and a flag for whether that file is already on
 * disk. createChannel stores a channel row only when its code is in the catalogue.
 * downloadSoftwareIfNeeded writes the response straight to the target path and keeps it only when
 * the status is 200 and the SHA-256 matches. One HTTP client, created lazily, is shared by every
 * instance.
 */
package com.revrobotics.revui.app.download;

import ca.gosyer.appdirs.AppDirs;

import com.revrobotics.revui.app.download.db.DownloadChannel;
import com.revrobotics.revui.app.download.db.DownloadChannelRepository;
import com.revrobotics.revui.app.download.db.DownloadModel;
import com.revrobotics.revui.app.download.db.DownloadRepository;
import com.revrobotics.revui.app.download.metadata.repo.MetadataHandler;
import com.revrobotics.revui.app.download.metadata.repo.model.Channel;
import com.revrobotics.revui.app.download.metadata.repo.model.Metadata;
import com.revrobotics.revui.app.download.metadata.repo.model.SoftwareEntry;
import com.revrobotics.revui.app.files.DirectoryManager;

import jakarta.transaction.Transactional;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.springframework.orm.jpa.JpaSystemException;

public class DownloadManager {
    private final Logger logger = Logger.getLogger(this.getClass().getName());
    private static AppDirs appDirs;
    /**
     * Static, so one client serves all instances; getHttpClient builds it on first use.
     */
    private static HttpClient httpClient;

    /**
     * Outcome of downloadSoftwareIfNeeded; isSuccess is true for ALREADY_EXISTS and DOWNLOADED, so
     * callers can test success without listing states.
     */
    public enum DownloadState {
        ALREADY_EXISTS(true),
        DOWNLOADED(true),
        FAILED_TO_DOWNLOAD(false),
        MISMATCHED_SHA(false);

        private final boolean isSuccess;
        DownloadState(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    private final DownloadRepository repository;
    private final DownloadChannelRepository downloadChannelRepository;

    public DownloadManager(DownloadRepository repository, DownloadChannelRepository downloadChannelRepository) {
        this.repository = repository;
        this.downloadChannelRepository = downloadChannelRepository;
    }

    /**
     * Uses HTTP/1.1 and follows redirects except from HTTPS to HTTP, the rule of Redirect.NORMAL.
     */
    private static HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = HttpClient.newBuilder()
                    .version(HttpClient.Version.HTTP_1_1)
                    .followRedirects(HttpClient.Redirect.NORMAL)
                    .build();
        }
        return httpClient;
    }

    @Transactional
    public void syncDatabaseFiles() {
        // Locking on the repository keeps two syncs through it from interleaving their clear and
        // re-save steps.
        synchronized (repository) {
            final long startTime = System.currentTimeMillis();

            Metadata metadata = null;
            // The catalogue is read once here and shared by all six context passes below.
            try {
                metadata = MetadataHandler.getMetadata();
            } catch (IOException e) {
                return;
            }

            // The table is cleared only once metadata is fetched, so a fetch failure keeps the
            // rows of the last sync.
            repository.deleteAll();

            // REVLib is not among these six contexts, so its catalogue entries never reach the
            // table.
            syncDatabaseFilesForContext(metadata, DownloadContext.SPARK_MAX);
            syncDatabaseFilesForContext(metadata, DownloadContext.SPARK_FLEX);
            syncDatabaseFilesForContext(metadata, DownloadContext.PDH);
            syncDatabaseFilesForContext(metadata, DownloadContext.PH);
            syncDatabaseFilesForContext(metadata, DownloadContext.SERVO_HUB);
            syncDatabaseFilesForContext(metadata, DownloadContext.MAXSPLINE_ENCODER);

            final long endTime = System.currentTimeMillis();
            logger.log(Level.INFO, "Took " + (endTime - startTime) + "ms to synchronize download database");
        }
    }

    /**
     * Removes only the file, not its row; any IOException, including a missing file, is rethrown
     * unchecked.
     */
    public void deleteFile(String path) {
        try {
            Files.delete(Path.of(path));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one row per catalogue entry of the given context, skipping entries that are neither
     * public nor tied to a known channel.
     */
    @Transactional
    void syncDatabaseFilesForContext(Metadata metadata, DownloadContext context) {
        var softwares = MetadataHandler.getSoftwareEntries(metadata, context);

        for (SoftwareEntry software : softwares) {
            Path downloadPath = getPathForSoftware(software); // Make a path
            System.out.println(downloadPath);

            // Each channel code is looked up in the channel table; codes with no row come back
            // null and are dropped, and the set merges repeats.
            Set<DownloadChannel> channels = software.channels()
                    .stream()
                    .map(downloadChannelRepository::findByCode)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());
            // An entry survives if its version is public or at least one channel is known; for
            // example, a non-public entry listing only unknown codes is skipped, while a public
            // one with none is kept with an empty channel set.
            if (channels.isEmpty() && !software.version().isPublic()) {
                continue;
            }

            // The flag reflects the disk only at sync time; later downloads or deletions do not
            // update it.
            boolean isDownloaded = Files.exists(downloadPath); // Checks for the file without creating one

            // Stores to db
            var model = new DownloadModel(
                    null,
                    downloadPath.toAbsolutePath().toString(),
                    software.url(),
                    isDownloaded,
                    context,
                    software.sha256(),
                    software.releaseNotes(),
                    channels,
                    software.version().major(),
                    software.version().minor(),
                    software.version().fix(),
                    software.version().prerelease()
            );

            // A failed save is only printed, so the loop goes on with the remaining entries.
            try {
                repository.save(model);
            } catch (JpaSystemException e) {
                System.err.println("Failed to save model: " + e.getMessage());
            }
        }
    }

    /**
     * Returns null for a null code, a failed catalogue fetch, or a code the catalogue lacks;
     * otherwise returns the stored channel, saving it first if absent. The catalogue is checked
     * before the table, so a stored channel whose code has left the catalogue also yields null.
     */
    public DownloadChannel createChannel(String code) {
        if (code == null) {
            return null;
        }
        Metadata metadata = null;
        try {
            metadata = MetadataHandler.getMetadata();
        } catch (IOException ex) {
            return null;
        }
        Optional<Channel> metadataChannel = metadata.channels().stream()
                .filter(ch -> code.equals(ch.code()))
                .findFirst();
        if (metadataChannel.isEmpty()) {
            return null;
        }

        DownloadChannel existing = downloadChannelRepository.findByCode(code);
        if (existing != null) {
            return existing;
        }

        Channel channel = metadataChannel.get();
        DownloadChannel newChannel = new DownloadChannel(null, channel.name(), channel.code(), channel.isPublic());
        return downloadChannelRepository.save(newChannel);
    }

    /**
     * Only existence is checked, so any file already at the path, whatever its content, is
     * reported as ALREADY_EXISTS without hashing.
     */
    public DownloadState downloadSoftwareIfNeeded(Path path, URI uri, String sha256) {
        // Download if it doesn't exist locally
        if (!Files.exists(path)) {
            // The 60-second timeout covers waiting for the response; expiry raises an
            // HttpTimeoutException, an IOException, and ends in the catch below.
            HttpRequest request = HttpRequest.newBuilder()
                    .uri(uri)
                    .timeout(Duration.ofSeconds(60))
                    .GET()
                    .build();
            try {
                // The body handler writes the response into the path, creating or truncating the
                // file before status and hash are known.
                HttpResponse<Path> response = getHttpClient().send(
                        request,
                        HttpResponse.BodyHandlers.ofFile(path)
                );
                // The status code is checked before the hash, so an error body is deleted and
                // reported as a failed download.
                if (response.statusCode() != 200) {
                    Files.delete(path);
                    return DownloadState.FAILED_TO_DOWNLOAD;
                }

                // The file is hashed after it is fully written, so a mismatch still leaves nothing
                // behind once deleted.
                boolean shaMatches = matchesSha(path, sha256);

                if (!shaMatches) {
                    Files.delete(path);
                    return DownloadState.MISMATCHED_SHA;
                }
                return DownloadState.DOWNLOADED;
            } catch (IOException | InterruptedException e) {
                // A file cut off mid-download is removed, so the next call fetches it again.
                path.toFile().delete();
                return DownloadState.FAILED_TO_DOWNLOAD;
            }
        }
        return DownloadState.ALREADY_EXISTS;
    }

    /**
     * Builds "<context>-<version>-<first ten hash characters>.dfu" under the downloads folder; for
     * a hash starting "abcdef0123456" the suffix is "abcdef0123.dfu". A hash shorter than ten
     * characters throws. Entries differing only in hash get separate files.
     */
    Path getPathForSoftware(SoftwareEntry software) {
        String filename = software.context() + "-" + software.version().toString() + "-" + software.sha256().substring(0, 10) + ".dfu";
        return DirectoryManager.getDownloadsPath().resolve(filename);
    }

    /**
     * The whole file is read into memory and digested; hex comparison ignores case, and a read or
     * algorithm error counts as a mismatch.
     */
    private boolean matchesSha(Path path, String sha256) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] fileBytes = Files.readAllBytes(path);
            byte[] hash = digest.digest(fileBytes);
            String hexHash = bytesToHex(hash);
            return hexHash.equalsIgnoreCase(sha256);
        } catch (NoSuchAlgorithmException | IOException e) {
            return false;
        }
    }

    /**
     * Masking with 0xff turns each signed byte into 0–255, and single digits get a leading zero:
     * byte -1 gives "ff", byte 10 gives "0a", so a 32-byte digest yields 64 lowercase characters.
     */
    private static String bytesToHex(byte[] hash) {
        StringBuilder hexString = new StringBuilder(2 * hash.length);
        for (byte b : hash) {
            String hex = Integer.toHexString(0xff & b);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }
}
