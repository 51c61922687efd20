package com.revrobotics.revui.app.download.db;

import com.revrobotics.revui.app.download.DownloadContext;
import com.revrobotics.revui.app.download.DownloadFile;
import com.revrobotics.revui.app.download.Version;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/**
 * One firmware file from the metadata: where it is downloaded from and to, and whether it is on
 * disk.
 */
@Entity
public class DownloadModel {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String path;
    private String downloadUrl;
    private boolean isDownloaded;

    @Enumerated(EnumType.STRING)
    private DownloadContext context;

    private String sha256;

    @Column(columnDefinition = "TEXT")
    private String releaseNotes;

    @ManyToMany(fetch = FetchType.EAGER)
    private Set<DownloadChannel> channels = new HashSet<>();

    private int major;
    private int minor;
    private int fix;
    private int prerelease;

    /**
     * No-argument constructor that JPA uses to create the entity when reading rows.
     */
    protected DownloadModel() {}

    public DownloadModel(Long id, String path, String downloadUrl, boolean isDownloaded, DownloadContext context,
                         String sha256, String releaseNotes, Set<DownloadChannel> channels,
                         int major, int minor, int fix, int prerelease) {
        this.id = id;
        this.path = path;
        this.downloadUrl = downloadUrl;
        this.isDownloaded = isDownloaded;
        this.context = context;
        this.sha256 = sha256;
        this.releaseNotes = releaseNotes;
        // Copies into a HashSet so the set stays mutable even when the caller passes an immutable
        // one, since DownloadChannel's removal hook removes from it.
        this.channels = new HashSet<>(channels);
        this.major = major;
        this.minor = minor;
        this.fix = fix;
        this.prerelease = prerelease;
    }

    /**
     * The model must have been saved: a null id cannot be unboxed, and an id above
     * Integer.MAX_VALUE makes toIntExact throw ArithmeticException. Channel codes come out sorted,
     * so {beta, alpha} gives [alpha, beta].
     */
    public static DownloadFile toDownloadFile(DownloadModel model) {
        return new DownloadFile(
                Math.toIntExact(model.id),
                new Version(model.major, model.minor, model.fix, model.prerelease),
                model.context,
                Path.of(model.path),
                model.channels.stream().map(DownloadChannel::getCode).sorted().toList(),
                model.isDownloaded
        );
    }

    public String getPath() {
        return path;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSha256() {
        return sha256;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    /**
     * Returns the live set, not a copy, so removing from it changes this entity's channels.
     */
    public Set<DownloadChannel> getChannels() {
        return channels;
    }

    public void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }
}
