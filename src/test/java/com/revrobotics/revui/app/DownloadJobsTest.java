/*
 * Tests the firmware catalogue, release channels, firmware downloads and issue reports against the
 * ServerStandIn that AppTest starts over FIRMWARE_DIR and REPORTS_DIR. Firmware files are written
 * to the server's folder once before the tests, one of them under BETA. entry syncs the catalogue
 * before each lookup, so every lookup sees the server's current files and the channels joined so
 * far. Where a test changes a server file or the metadata URL, it restores it in finally.
 */
package com.revrobotics.revui.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.revrobotics.revui.app.files.DirectoryManager;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class DownloadJobsTest extends AppTest {
    /**
     * Kept as bytes so that the served file can be compared with their Base64 encoding.
     */
    private static final byte[] MAX_FIRMWARE = "spark max firmware image".getBytes(StandardCharsets.UTF_8);

    @BeforeAll
    static void firmwareOnTheServer() throws Exception {
        // The tests expect a SPARK_MAX entry with major version 25 and notes SparkMax 25.0.1, a
        // PDH entry, and a SPARK_FLEX entry that appears only once BETA is joined.
        Files.write(FIRMWARE_DIR.resolve("SparkMax-25.0.1.dfu"), MAX_FIRMWARE);
        Files.write(FIRMWARE_DIR.resolve("PowerHub-25.2.0.dfu"), "power hub firmware".getBytes());
        Files.createDirectories(FIRMWARE_DIR.resolve("BETA"));
        Files.write(FIRMWARE_DIR.resolve("BETA/SparkFlex-26.0.0-prerelease.1.dfu"), "flex beta".getBytes());
    }

    private JsonNode entry(String context) throws Exception {
        // A null return means no catalogue entry had that context.
        assertEquals(200, post("/v1/download/sync").statusCode());
        for (JsonNode file : json(get("/v1/download/"))) {
            if (file.get("context").asString().equals(context)) return file;
        }
        return null;
    }

    @Test
    void catalogueAndChannelsComeFromTheServer() throws Exception {
        // Leaves BETA first and ignores the answer, so the test starts outside the channel even if
        // another test joined it.
        send("DELETE", "/v1/download/channel?code=BETA", null);
        JsonNode max = entry("SPARK_MAX");
        assertEquals(25, max.get("version").get("major").asInt());
        assertTrue(entry("PDH") != null);
        assertEquals(null, entry("SPARK_FLEX"), "a channel's release is left out until the channel is joined");

        // Joining answers with the channel as JSON, whose code echoes the one requested.
        var channel = json(post("/v1/download/channel?code=BETA"));
        assertEquals("BETA", channel.get("code").asString());
        assertEquals("BETA", json(get("/v1/download/channel")).get(0).get("code").asString());
        JsonNode flex = entry("SPARK_FLEX");
        assertEquals("BETA", flex.get("channels").get(0).asString());
        // With code=BETA, the list holds only that channel's release, which is the SPARK_FLEX
        // entry found above.
        var inChannel = json(get("/v1/download/?code=BETA"));
        assertEquals(1, inChannel.size());
        assertEquals(flex.get("id"), inChannel.get(0).get("id"));

        int id = max.get("id").asInt();
        // The entry fetched by id must equal the list's entry, compared as JSON trees.
        assertEquals(max, json(get("/v1/download/" + id)));
        assertEquals("SparkMax 25.0.1", get("/v1/download/" + id + "/releaseNotes").body());

        // Leaving the channel removes its release from both the filtered list and the full list.
        assertEquals(200, send("DELETE", "/v1/download/channel?code=BETA", null).statusCode());
        assertEquals(0, json(get("/v1/download/channel")).size());
        assertEquals(0, json(get("/v1/download/?code=BETA")).size());
        assertFalse(get("/v1/download/").body().contains("SPARK_FLEX"), "the channel's prerelease goes with it");
    }

    @Test
    void firmwareFileIsDownloadedCheckedServedAndDeleted() throws Exception {
        // Empties the downloads folder, so the first PUT below has to fetch the file.
        try (Stream<Path> files = Files.list(DirectoryManager.getDownloadsPath())) {
            for (Path file : files.toList()) Files.delete(file);
        }
        int id = entry("SPARK_MAX").get("id").asInt();
        // The first PUT stores the file and answers 201; the second finds it already stored and
        // answers 200.
        assertEquals(201, send("PUT", "/v1/download/" + id + "/file", null).statusCode());
        assertEquals(200, send("PUT", "/v1/download/" + id + "/file", null).statusCode());
        assertTrue(json(get("/v1/download/" + id)).get("isDownloaded").asBoolean());
        // The file endpoint returns the bytes Base64-encoded.
        assertEquals(Base64.getEncoder().encodeToString(MAX_FIRMWARE), get("/v1/download/" + id + "/file").body());

        // Deleting answers with the updated entry; after that, the file endpoint gives 404.
        var deleted = json(send("DELETE", "/v1/download/" + id + "/file", null));
        assertFalse(deleted.get("isDownloaded").asBoolean());
        assertEquals(404, get("/v1/download/" + id + "/file").statusCode());

        // The folder is reported as the absolute form of DirectoryManager's downloads path.
        assertEquals(DirectoryManager.getDownloadsPath().toAbsolutePath().toString(), get("/v1/download/folder").body());
        assertEquals(200, post("/v1/download/folder/open").statusCode());
    }

    @Test
    void unknownIdsChannelsAndMismatchedFilesAreRefused() throws Exception {
        // Id 9999 is expected to match no entry, and every endpoint that takes an id answers 404
        // for it. Joining or leaving an unknown channel also gives 404.
        assertEquals(404, get("/v1/download/9999").statusCode());
        assertEquals(404, send("PUT", "/v1/download/9999/file", null).statusCode());
        assertEquals(404, get("/v1/download/9999/releaseNotes").statusCode());
        assertEquals(404, post("/v1/download/channel?code=NO-SUCH-CHANNEL").statusCode());
        assertEquals(404, send("DELETE", "/v1/download/channel?code=NO-SUCH-CHANNEL", null).statusCode());

        int id = entry("PDH").get("id").asInt();
        String metadataUrl = System.getProperty("revui.metadata-url");
        // Points the metadata URL at a file the server does not have, for one sync only. The
        // finally block restores the URL so later syncs work.
        System.setProperty("revui.metadata-url", metadataUrl.replace("metadata.yaml", "missing.yaml"));
        try {
            // The sync still answers 200 when the fetch fails, and the catalogue read before keeps
            // its PDH entry.
            assertEquals(200, post("/v1/download/sync").statusCode());
            assertTrue(get("/v1/download/").body().contains("\"PDH\""), "a failed sync keeps the catalogue");
        } finally {
            System.setProperty("revui.metadata-url", metadataUrl);
        }

        // Changes the file after the catalogue recorded it. The download is then refused with 502,
        // and the 404 that follows shows no file was kept.
        Files.write(FIRMWARE_DIR.resolve("PowerHub-25.2.0.dfu"), "changed after the catalogue was read".getBytes());
        try {
            assertEquals(502, send("PUT", "/v1/download/" + id + "/file", null).statusCode());
            assertEquals(404, get("/v1/download/" + id + "/file").statusCode());
        } finally {
            // Restores the original contents, so the PDH entry matches its file again.
            Files.write(FIRMWARE_DIR.resolve("PowerHub-25.2.0.dfu"), "power hub firmware".getBytes());
        }
    }

    @Test
    void issueReportReachesTheServerWithLogsAndAttachments() throws Exception {
        String boundary = "reportboundary";
        // A JSON report part and two attachment parts, each attachment with its own file name.
        String body = "--" + boundary + "\r\n"
            + "Content-Disposition: form-data; name=\"report\"\r\nContent-Type: application/json\r\n\r\n"
            + "{\"name\":\"Ann\",\"email\":\"ann@example.com\",\"description\":\"It stopped\",\"subject\":\"Bug\"}\r\n"
            + "--" + boundary + "\r\n"
            + "Content-Disposition: form-data; name=\"attachments\"; filename=\"photo.txt\"\r\n\r\n"
            + "first attachment\r\n"
            + "--" + boundary + "\r\n"
            + "Content-Disposition: form-data; name=\"attachments\"; filename=\"notes.txt\"\r\n\r\n"
            + "second attachment\r\n"
            + "--" + boundary + "--\r\n";
        var request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/v1/report/issue/"))
            .header("Content-Type", "multipart/form-data; boundary=" + boundary)
            .POST(HttpRequest.BodyPublishers.ofString(body))
            .build();
        // Taken before sending, so the report folder written for this request can be picked out by
        // its modification time.
        long before = System.currentTimeMillis();
        assertEquals(200, http.send(request, HttpResponse.BodyHandlers.ofString()).statusCode());

        Path report;
        try (Stream<Path> reports = Files.list(REPORTS_DIR)) {
            // Takes the first folder in REPORTS_DIR modified no more than a second before the
            // request; the second of margin covers file times that are coarser than the clock. If
            // several folders fall in that window, whichever is listed first is used.
            report = reports.filter(dir -> dir.toFile().lastModified() >= before - 1000).findFirst().orElseThrow();
        }
        // The folder holds the report JSON in a file named report, each attachment under its own
        // file name, and a non-empty logs.zip.
        JsonNode text = JSON.readTree(Files.readString(report.resolve("report")));
        assertEquals("It stopped", text.get("description").asString());
        assertEquals("first attachment", Files.readString(report.resolve("photo.txt")));
        assertEquals("second attachment", Files.readString(report.resolve("notes.txt")));
        assertTrue(Files.size(report.resolve("logs.zip")) > 0);
    }
}
