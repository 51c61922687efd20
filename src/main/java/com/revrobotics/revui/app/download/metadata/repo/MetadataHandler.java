/*
 * Loads the firmware catalogue as YAML and selects its entries for one device kind. getMetadata
 * reads the full catalogue text from a URL and maps it to Metadata with a shared, lenient mapper.
 * getSoftwareEntries converts a DownloadContext to the catalogue's own context type and filters
 * the entry list by it. Each getMetadata call fetches the catalogue afresh; nothing is cached.
 */
package com.revrobotics.revui.app.download.metadata.repo;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.revrobotics.revui.app.download.DownloadContext;
import com.revrobotics.revui.app.download.metadata.repo.model.Metadata;
import com.revrobotics.revui.app.download.metadata.repo.model.SoftwareContext;
import com.revrobotics.revui.app.download.metadata.repo.model.SoftwareEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class MetadataHandler {

    /**
     * Built once and shared; a configured ObjectMapper can be used from several threads.
     */
    private static final ObjectMapper mapper = createMapper();
    private static final String METADATA_URL = "https://storage.example/firmware/metadata.yaml";

    private static String getMetadataContents() throws IOException {
        // The revui.metadata-url setting (a -D option) points the catalogue at another server.
        URI uri = URI.create(System.getProperty("revui.metadata-url", METADATA_URL));
        // The stream is read to its end and decoded as UTF-8; it is closed even if reading fails.
        try (InputStream in = uri.toURL().openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static Metadata getMetadata() throws IOException {
        String contents = getMetadataContents();
        return mapper.readValue(contents, Metadata.class);
    }

    /**
     * Unknown YAML fields are ignored and unknown enum names map to the enum's default value, so
     * additions to the catalogue do not fail parsing; JavaTimeModule handles java.time fields.
     */
    private static ObjectMapper createMapper() {
        return YAMLMapper.builder()
                .addModule(new JavaTimeModule())
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
                .build();
    }

    private static SoftwareContext toSoftwareContext(DownloadContext context) {
        // The switch has no default branch, so adding a DownloadContext constant stops compilation
        // until it is mapped here.
        return switch (context) {
            case SPARK_MAX -> SoftwareContext.SparkMax;
            case SPARK_FLEX -> SoftwareContext.SparkFlex;
            case PDH -> SoftwareContext.PowerHub;
            case PH -> SoftwareContext.PneumaticsHub;
            case SERVO_HUB -> SoftwareContext.ServoHub;
            case REVLib -> SoftwareContext.REVLib;
            case MAXSPLINE_ENCODER -> SoftwareContext.MAXSplineEncoder;
        };
    }

    public static List<SoftwareEntry> getSoftwareEntries(Metadata metadata, DownloadContext context) {
        return getSoftwareEntries(metadata, toSoftwareContext(context));
    }

    /**
     * Keeps entries whose context equals the given one, in catalogue order; returns an
     * unmodifiable list, empty when none match.
     */
    public static List<SoftwareEntry> getSoftwareEntries(Metadata metadata, SoftwareContext context) {
        return metadata.softwareEntries().stream()
                .filter(softwareEntry -> softwareEntry.context().equals(context))
                .toList();
    }
}
