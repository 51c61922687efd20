/*
 * Serves HTTP endpoints under /v1/telemetry for two separate jobs: turning a single status frame
 * of a device on or off, and saving or loading a telemetry layout as JSON. Frame requests carry an
 * encoded device descriptor, which is decoded and handed to the shared websocket handler instance.
 * The two layout endpoints share one file in the app storage directory. Both save and load pass
 * the text through processJson, which checks the required keys and pretty-prints it.
 */
package com.revrobotics.revui.app.telemetry;

import com.revrobotics.revui.app.CanBridgeController;
import com.revrobotics.revui.app.StatusFrameWebsocketHandler;
import com.revrobotics.revui.app.exceptions.TelemetryLayoutFileInvalidFormat;
import com.revrobotics.revui.app.exceptions.TelemetryLayoutFileNotFound;
import com.revrobotics.revui.app.files.DirectoryManager;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tools.jackson.core.exc.StreamReadException;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

@RestController
@RequestMapping("/v1/telemetry")
public class TelemetryController {
    /**
     * Request an update to the frame enable state of a device.
     * If updating more than one frame, call this method once for each frame to update.
     */
    @PostMapping("/")
    public void setFrameEnabled(@RequestBody TelemetryConfig config) {
        // The descriptor arrives encoded in the request body and is decoded before it reaches the
        // websocket handler.
        String decodedDescriptor = CanBridgeController.decodeDescriptor(config.encodedDescriptor);
        StatusFrameWebsocketHandler.INSTANCE.updateFrameEnabled(
                config.sessionId,
                decodedDescriptor,
                config.uuid,
                config.frame,
                config.enabled);

    }

    public static record TelemetryConfig(String sessionId, String encodedDescriptor,
                                         UUID uuid,
                                         int frame, boolean enabled){}

    @PostMapping("/layout")
    @ApiResponses(value = {
        @ApiResponse(responseCode = "400", description = "Telemetry layout file has invalid format")
    })
    public void setTelemetryLayout(@RequestBody String json) {
        try {
            // Validation happens before the write, so a body that fails processJson leaves any
            // existing layout file as it was.
            Files.writeString(getLayoutFilePath(), processJson(json));
        } catch (IOException | StreamReadException e) {
            // Any IOException, whether it comes from parsing, the key check or the write itself,
            // is reported as an invalid-format error.
            throw new TelemetryLayoutFileInvalidFormat();
        } catch (Exception e) {
            throw new RuntimeException("Failed to write telemetry layout file", e);
        }
    }

    @GetMapping("/layout")
    @ApiResponses(value = {
            @ApiResponse(responseCode = "404", description = "Telemetry layout file not found"),
            @ApiResponse(responseCode = "500", description = "Telemetry layout file corrupted or invalid format")})
    public String getTelemetryLayout() {
        Path layoutPath = getLayoutFilePath();
        // A missing file is reported as not found rather than as a read failure.
        if (!Files.exists(layoutPath)) {
            throw new TelemetryLayoutFileNotFound();
        }
        try {
            // Reading back through processJson means a stored file that has lost a required key
            // fails here with a RuntimeException.
            return processJson(Files.readString(layoutPath));
        } catch (Exception e) {
            throw new RuntimeException("Failed to read telemetry layout file", e);
        }
    }

    private static Path getLayoutFilePath() {
        return DirectoryManager.getAppStoragePath().resolve("telemetry_layout.json");
    }

    /**
     * For example, {"ascope":{},"runSingle":[],"runMultiple":[]} passes and comes back
     * pretty-printed, while the same object without runMultiple throws IOException.
     */
    public static String processJson(String json) throws IOException, StreamReadException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode parsed = mapper.readTree(json);

        // check if the json has the required top-level keys
        if (parsed.has("ascope") && parsed.has("runSingle") && parsed.has("runMultiple")) {
            return mapper.writerWithDefaultPrettyPrinter().writeValueAsString(parsed);
        } else {
            throw new IOException("Invalid telemetry layout format");
        }
    }
}
