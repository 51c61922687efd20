/*
 * Lists devices in DFU mode and flashes an uploaded firmware file onto one of them over HTTP. A
 * flash request saves the upload to a temp file, parses the target device from its JSON part, runs
 * the flash on its own thread while the request waits, and deletes the temp file whatever the
 * outcome. While flashing, the device is registered with the detector as updating and is removed
 * again when the flash ends.
 */
package com.revrobotics.revui.app;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.dfu.DfuDevice;
import com.revrobotics.device.detection.dfu.DfuManager;
import com.revrobotics.revui.app.annotations.StandardExceptions;
import com.revrobotics.revui.app.annotations.Success;
import com.revrobotics.revui.app.exceptions.ActionFailedException;
import com.revrobotics.revui.app.files.DirectoryManager;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicBoolean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/v1/dfu")
public class DfuController {
    @Autowired
    DfuManager manager;

    @Autowired
    DeviceDaemon deviceDaemon;

    @Success
    @GetMapping("/device/list")
    public DfuDevice[] listDevices() {
        // Copies the manager's list into an array for the response body.
        return manager.listDevices().toArray(new DfuDevice[0]);
    }

    /**
     * leave has no binding annotation, so Spring takes it as an optional request parameter.
     */
    @RequestMapping(method = RequestMethod.POST, value = "/device/flash", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    @Success
    @StandardExceptions
    public void flashDevice(
        @Parameter(required = true, schema = @Schema(implementation = DfuDevice.class))
        @RequestPart(value = "device") String device,
        @RequestPart("file") MultipartFile file,
        boolean leave
    ) {
        Path tempDir = DirectoryManager.getTempDirectory();
        // nanoTime gives each upload its own name; REPLACE_EXISTING overwrites any leftover file
        // that has the same name.
        Path tempFile = tempDir.resolve("dfu-" + System.nanoTime() + ".dfu");
        try {
            Files.copy(file.getInputStream(), tempFile, StandardCopyOption.REPLACE_EXISTING);
            System.out.print("File to be written to device" + tempFile);
            ObjectMapper mapper = new ObjectMapper();
            // The device part arrives as a JSON string and is parsed only after the upload is
            // saved; a parse error is an IOException and ends in the RuntimeException below.
            DfuDevice dfuDevice = mapper.readValue(device, DfuDevice.class);

            // Flashing runs on a named daemon thread, but the request still blocks on join until
            // it finishes, and fails when the flash did not succeed.
            AtomicBoolean flashed = new AtomicBoolean(false);
            Thread flashThread = new Thread(() -> {
                flashed.set(flashDfuDevice(leave, dfuDevice, tempFile));
            });
            flashThread.setName("Device flash thread");
            flashThread.setDaemon(true);
            flashThread.start();

            flashThread.join();
            if (!flashed.get()) {
                throw new ActionFailedException();
            }
        } catch (IOException | InterruptedException e) {
            // I/O failures and interrupted waits become unchecked exceptions; the finally block
            // still runs and removes the temp file.
            throw new RuntimeException(e);
        } finally {
            try {
                // Deletion errors are ignored so they cannot replace the flash result or the
                // exception already in flight.
                Files.deleteIfExists(tempFile);
            } catch (IOException ignored) {
            }
        }
    }

    private boolean flashDfuDevice(boolean leave, DfuDevice dfuDevice, Path tempFile) {
        // The device is marked as updating so the detector treats it specially while it is being
        // flashed, and unmarked however the flash ends.
        deviceDaemon.getDetector().addDfuUpdatingDevice(dfuDevice);
        try {
            return manager.flashDevice(dfuDevice, tempFile, leave);
        } finally {
            deviceDaemon.getDetector().removeDfuUpdatingDevice(dfuDevice);
        }
    }
}
