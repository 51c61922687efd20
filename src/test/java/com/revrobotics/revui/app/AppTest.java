/*
 * Base class for the HTTP tests. Its static block points logging and SQLite at their paths, starts
 * ServerStandIn over FIRMWARE_DIR and REPORTS_DIR, and sets the revui.metadata-url and
 * revui.report-url system properties to that server's address. This runs when the class is first
 * initialised, before any test method. Subclasses call the application on its random port through
 * send and its GET and POST shortcuts, and parse answers with json.
 */
package com.revrobotics.revui.app;

import com.revrobotics.standin.ServerStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

/**
 * Starts the program's Spring application on a random port, with the data folders set as Main
 * sets them, and calls it over HTTP.
 */
@SpringBootTest(classes = REVUIApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class AppTest {
    /** The stand-in for the maker's servers, which the catalogue and issue-report settings point at. */
    protected static final Path FIRMWARE_DIR = Path.of("target/test-data/firmware");
    /**
     * The folder ServerStandIn is given for reports; DownloadJobsTest looks here for the folder of
     * each issue report it sends.
     */
    protected static final Path REPORTS_DIR = Path.of("target/test-data/reports");

    static {
        LogPathInitializer.init();
        SqlitePathInitializer.init();
        try {
            Files.createDirectories(FIRMWARE_DIR);
            // The port is read back from the running server rather than fixed, so both URLs follow
            // whatever port it was given.
            var server = ServerStandIn.start(0, FIRMWARE_DIR, REPORTS_DIR);
            String base = "http://localhost:" + server.getAddress().getPort();
            System.setProperty("revui.metadata-url", base + "/firmware/metadata.yaml");
            System.setProperty("revui.report-url", base);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Injected by Spring with the port the application under test was started on.
     */
    @LocalServerPort
    protected int port;

    protected final HttpClient http = HttpClient.newHttpClient();

    /**
     * Builds one request to the running application and labels it JSON whatever its body; a null
     * body sends no body at all. The answer is returned whatever its status, so callers check
     * statusCode themselves.
     */
    protected HttpResponse<String> send(String method, String path, String body) throws Exception {
        var request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
            .header("Content-Type", "application/json")
            .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
            .build();
        return http.send(request, HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Parses the whole response body as one JSON tree.
     */
    protected JsonNode json(HttpResponse<String> response) {
        return JSON.readTree(response.body());
    }

    protected HttpResponse<String> get(String path) throws Exception {
        return send("GET", path, null);
    }

    protected HttpResponse<String> post(String path) throws Exception {
        return send("POST", path, null);
    }
}
