/*
 * Forwards a user's issue report to a remote upload server. The report part is copied into a
 * private record and written as JSON. Every regular file in the log directory is zipped with the
 * OS user name replaced by REDACTED. Both are posted as multipart parts, together with any
 * attachments. The log zip is built before anything is sent, so a missing or unreadable log
 * directory fails the whole request with an IOException.
 */
package com.revrobotics.revui.app;

import com.revrobotics.revui.app.files.DirectoryManager;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jspecify.annotations.NonNull;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClient;
import org.springframework.web.multipart.MultipartFile;

import tools.jackson.databind.ObjectMapper;

@CrossOrigin(origins = "http://localhost:3000")
@RestController
@RequestMapping("/v1/report/issue")
@Validated
public class ReportIssueController {
    private static final String BASE_URL = "https://upload-server.example";

    RestClient client;
    private final ObjectMapper mapper = new ObjectMapper();

    // The revui.report-url setting points the reports at another server.
    ReportIssueController(@Value("${revui.report-url:" + BASE_URL + "}") String baseUrl) {
        // The request factory is Apache HttpComponents. The base URL is fixed here, so the request
        // path used later is relative to it.
        client = RestClient.builder()
                .requestFactory(new HttpComponentsClientHttpRequestFactory())
                .baseUrl(baseUrl)
                .build();
    }

    @PostMapping(path = "/", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public void reportIssue(
            @Parameter(
                    description = "Issue information",
                    content = @Content(
                            mediaType = MediaType.APPLICATION_JSON_VALUE,
                            schema = @Schema(implementation = ReportIssueRequestBody.class)
                    )
            )
            @RequestPart("report") ReportIssueRequestBody report,
            @RequestPart(value = "attachments", required = false) List<MultipartFile> attachments
    ) throws IOException {
        // The JSON that is sent is built from this private record, so it holds exactly these five
        // fields whatever the bound request type carries.
        ReportIssueBody request = new ReportIssueBody(
                report.name,
                report.email,
                report.description,
                report.subject,
                report.orderNumber
        );
        String requestString = mapper.writeValueAsString(request);

        byte[] zipBytes = createLogZip();
        if (zipBytes == null) {
            throw new IOException("Could not create log zip");
        }

        // Overriding getFilename makes the part go out as a named file, logs.zip; a plain
        // ByteArrayResource has no file name.
        var zipResource = new ByteArrayResource(zipBytes) {
            @Override
            public @NonNull String getFilename() {
                return "logs.zip";
            }
        };

        var parts = new LinkedMultiValueMap<String, Object>();
        parts.add("report", requestString);
        parts.add("logs", zipResource);

        // Attachments are optional. Each one becomes its own part keyed by its file name, so two
        // files with the same name are both added under one key. A file with no name is sent as
        // attachment.
        if (attachments != null) {
            for (var attachment : attachments) {
                var originalName = attachment.getOriginalFilename();
                var filename = originalName == null ? "attachment" : originalName;
                var resource = new ByteArrayResource(attachment.getBytes()) {
                    @Override
                    public String getFilename() {
                        return filename;
                    }
                };
                parts.add(filename, resource);
            }
        }

        // retrieve raises an exception on a 4xx or 5xx reply, so a rejected upload surfaces as an
        // error of this endpoint.
        var response = client
                .post()
                .uri("/report/attachments")
                .header("Content-Type", MediaType.MULTIPART_FORM_DATA_VALUE)
                .body(parts)
                .retrieve()
                .toBodilessEntity();

        System.out.println(response);
        // Only 200 prints the success line; other 2xx replies pass silently.
        if (response.getStatusCode() == HttpStatus.OK) {
            System.out.println("Success");
        }
    }

    /**
     * Returns the zip bytes, or null when the directory is missing or any file fails to read or
     * write.
     */
    private byte[] createLogZip() {
        var logDir = DirectoryManager.getLogPath();

        if (!Files.exists(logDir)) {
            System.err.println("Log directory does not exist at " + logDir);
            return null;
        }

        try (
                var baos = new ByteArrayOutputStream();
                var zos = new ZipOutputStream(baos)
        ) {
            // Files.list does not recurse and the filter drops directories, so only top-level
            // regular files are zipped.
            try (var files = Files.list(logDir)) {
                files.filter(Files::isRegularFile)
                        .forEach(path -> {
                            try {
                                addFileToZip(path, ReportIssueController::redactUsername, zos);
                            } catch (IOException e) {
                                // forEach cannot throw checked exceptions, so the IOException is
                                // wrapped here and caught below, turning one bad file into a null
                                // result for the whole zip.
                                throw new UncheckedIOException(e);
                            }
                        });
            }
            // finish writes the zip's central directory before the bytes are taken. The streams
            // close only after toByteArray, so without this the archive would be incomplete.
            zos.finish();
            return baos.toByteArray();
        } catch (UncheckedIOException | IOException e) {
            System.err.println("Error creating log zip");
            return null;
        }
    }

    private static void addFileToZip(Path path, UnaryOperator<byte[]> transform, ZipOutputStream zos) throws IOException {
        var original = Files.readAllBytes(path);
        var transformed = transform.apply(original);

        // Entries are named by file name only, with no folder part.
        var entry = new ZipEntry(path.getFileName().toString());
        // Uses the redacted length, which can differ from the file's size. Example: a 4-character
        // user name replaced by the 8-character REDACTED adds 4 bytes per occurrence.
        entry.setSize(transformed.length);
        zos.putNextEntry(entry);
        zos.write(transformed);
        zos.closeEntry();
    }

    /**
     * Decodes and re-encodes with the platform default charset. Every occurrence of the user name,
     * such as in a home-directory path, becomes REDACTED.
     */
    private static byte[] redactUsername(byte[] bytes) {
        var username = System.getProperty("user.name");
        var content = new String(bytes);
        var redacted = content.replace(username, "REDACTED");
        return redacted.getBytes();
    }


    /**
     * Written as the report part; orderNumber is the only field marked nullable, mirroring the
     * request record below.
     */
    private record ReportIssueBody(String name,
                                   String email,
                                   String description,
                                   String subject,
                                   @Nullable String orderNumber) {
    }

    public record ReportIssueRequestBody(String name,
                                         String email,
                                         String description,
                                         String subject,
                                         @Nullable String orderNumber) {
    }
}
