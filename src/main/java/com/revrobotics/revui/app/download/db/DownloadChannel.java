package com.revrobotics.revui.app.download.db;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.PreRemove;

import java.util.HashSet;
import java.util.Set;

/**
 * A release channel the user joined by its code; downloads published on it are kept.
 */
@Entity
public class DownloadChannel {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    /**
     * findByCode relies on this rule of at most one row per code. Saving a duplicate code fails in
     * the database.
     */
    @Column(unique = true)
    private String code;

    private boolean isPublic;

    /**
     * DownloadModel owns the join table, so changing only this set is not persisted. JsonIgnore
     * stops serialization from looping between model and channel.
     */
    @JsonIgnore
    @ManyToMany(mappedBy = "channels")
    private Set<DownloadModel> models = new HashSet<>();

    /**
     * JPA needs a no-argument constructor.
     */
    protected DownloadChannel() {}

    public DownloadChannel(Long id, String name, String code, boolean isPublic) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.isPublic = isPublic;
    }

    /**
     * Takes the channel out of every download that lists it, so no join row is left behind.
     */
    @PreRemove
    void removeFromModels() {
        for (DownloadModel model : models) {
            model.getChannels().remove(this);
        }
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
