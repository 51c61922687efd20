package com.revrobotics.revui.app;

import com.revrobotics.bootloader.REVUpBootloader;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.dfu.DFUFile;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.revui.app.exceptions.CANUpdateSessionNotFoundException;
import com.revrobotics.revui.app.exceptions.CANUpdateSessionNotReadyException;
import com.revrobotics.revui.app.exceptions.IllegalDFUFileException;
import com.revrobotics.revui.app.exceptions.REVUpOnlySupportsOneUUIDException;
import com.revrobotics.revui.app.exceptions.WrongDeviceTypeException;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@CrossOrigin("http://localhost:3000")
@RestController
@RequestMapping("/v1/bus/{descriptor}/revup/update/can")
public class REVUpController {
    @Autowired
    DeviceDaemon deviceDaemon;
    /**
     * Sessions live only in memory and are lost on restart; IDs come from a counter and are never
     * reused.
     */
    private final Map<Integer, UpdateSession> sessionMap = new ConcurrentHashMap<>();

    private final AtomicInteger sessionKey = new AtomicInteger(0);

    /**
     * Creates a firmware update session for a device on the specified CAN bus.
     * This initializes a REVUp bootloader interaction tied to the given device UUID, but does not
     * start flashing.
     *
     * @param descriptor CAN bus descriptor identifying which CAN bus to operate on
     * @param uuids      array of device UUIDs; only one UUID is accepted per request
     * @return a unique session ID used for future operations on this session
     * @throws REVUpOnlySupportsOneUUIDException if more or less than one UUID is provided
     */
    @PostMapping("/")
    public int createSession(@PathVariable String descriptor, @RequestBody UUID[] uuids) {
        // An empty array or more than one UUID is rejected before the bus is touched.
        if (uuids.length != 1) {
            throw new REVUpOnlySupportsOneUUIDException();
        }
        descriptor = CanBridgeController.decodeDescriptor(descriptor);

        var device = deviceDaemon.getDeviceManager().getDevice(descriptor, uuids[0]);
        // The session is created inside the raw bridge callback so the bootloader is bound to that
        // bridge and bus.
        return deviceDaemon.doWithRawCanBridge(descriptor, (bridge, bus) -> {
            var session = createSession(bridge, bus, device);
            return session.id();
        });
    }


    /**
     * Uploads a firmware file to an existing REVUp update session.
     * The session must be in the READY_FOR_UPLOAD state before a file is provided.
     * On success, the data of the DFU element at index 2 is stored in the session and prepared for flashing.
     *
     * @param sessionId the ID of the active REVUp update session
     * @param file      the firmware file in DFU format to upload
     * @throws CANUpdateSessionNotFoundException     if no session with the given ID exists
     * @throws CANUpdateSessionNotReadyException     if the session is not currently ready to accept upload
     * @throws IllegalDFUFileException               if the file is invalid or missing required DFU elements
     */
    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "Firmware uploaded successfully"),
            @ApiResponse(responseCode = "404", description = "Error: Session not found (sessionId does not exist)"),
            @ApiResponse(responseCode = "500", description = "Error: Failed to upload firmware file")
    })
    @PostMapping(path = "/{sessionId}/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public void uploadFirmware(@PathVariable int sessionId, @RequestPart("file") MultipartFile file) {
        var session = sessionMap.get(sessionId);
        if (session == null) {
            throw new CANUpdateSessionNotFoundException(sessionId);
        }
        if (session.getStatus() != SessionUpdateStatus.READY_FOR_UPLOAD) {
            throw new CANUpdateSessionNotReadyException(sessionId, session.getStatus());
        }

        // Set before parsing; if the file is rejected below, the session goes back to
        // READY_FOR_UPLOAD so another file can be uploaded.
        session.status.set(SessionUpdateStatus.UPLOADING);

        DFUFile dfu;
        try {
            dfu = new DFUFile(file.getInputStream());
        } catch (IOException e) {
            session.status.set(SessionUpdateStatus.READY_FOR_UPLOAD);
            throw new IllegalDFUFileException();
        }

        // Only the first image is read, and within it the element at index 2, so a file needs at
        // least three elements.
        DFUFile.DFUImage image = dfu.images().getFirst();

        if (image.elements().size() < 3) {
            session.status.set(SessionUpdateStatus.READY_FOR_UPLOAD);
            throw new IllegalDFUFileException();
        }

        DFUFile.DFUElement element = image.elements().get(2);
        session.setFileData(element.data());
    }

    /**
     * Starts firmware flashing for a REVUp update session.
     * The session must already have uploaded firmware and must not be completed.
     * Flashing runs asynchronously on a background thread, and the session status
     * is updated upon completion.
     *
     * @param sessionId the ID of the session to begin flashing
     * @throws CANUpdateSessionNotFoundException      if the session does not exist
     * @throws CANUpdateSessionNotReadyException      if the session is completed or no firmware file has been uploaded
     */
    @PostMapping("/{sessionId}/start")
    public void flashFirmware(@PathVariable int sessionId) {
        var session = sessionMap.get(sessionId);
        if (session == null) {
            throw new CANUpdateSessionNotFoundException(sessionId);
        }

        // Status is read through getStatus, which reports the bootloader's state once it leaves
        // IDLE.
        if (session.getStatus() == SessionUpdateStatus.COMPLETED) {
            throw new CANUpdateSessionNotReadyException(sessionId, SessionUpdateStatus.COMPLETED);
        }

        if (session.getFileData() == null) {
            throw new CANUpdateSessionNotReadyException(sessionId, session.getStatus());
        }
        // Only one flashing thread runs per session; a start while it runs is refused.
        if (!session.flashing.compareAndSet(false, true)) {
            throw new CANUpdateSessionNotReadyException(sessionId, session.getStatus());
        }
        var bootloader = session.bootloader;
        // Flashing runs off the request thread so the call returns at once; progress is read
        // through getSessionStatus. The 20 is passed to the bootloader unchanged.
        var t = new Thread(() -> {
            try {
                bootloader.startFlashingApp(
                        session.device.id(), new ByteArrayInputStream(
                                session.getFileData()
                        ),
                        20
                );
                // Marked COMPLETED once flashing succeeded; while the bootloader is not IDLE, its
                // own status is reported instead.
                session.status.set(SessionUpdateStatus.COMPLETED);
            } finally {
                session.flashing.set(false);
            }
        }, "REVUp Flashing Thread");

        t.start();

    }

    @GetMapping("/{id}")
    public SessionStatusResult getSessionStatus(@PathVariable int id) {
        var session = sessionMap.get(id);
        if (session == null) {
            throw new CANUpdateSessionNotFoundException(id);
        }
        return new SessionStatusResult(session.getStatus(), session.getPercentage());
    }


    /**
     * Deletes an existing REVUp update session.
     *
     * @param id the session ID to delete
     * @throws CANUpdateSessionNotFoundException if the session does not exist
     */
    @DeleteMapping("/{id}")
    public void deleteSession(@PathVariable int id) {
        var session = sessionMap.get(id);
        if (session == null) {
            throw new CANUpdateSessionNotFoundException(id);
        }
        sessionMap.remove(id);
    }

    private UpdateSession createSession(CanBridge bridge, CanBus bus, FRCCanDevice device) {
        // getAndIncrement gives each concurrent request a distinct ID, starting at 0.
        int newId = sessionKey.getAndIncrement();
        int deviceType = getDeviceTypeFromRecognizedDevice(device.type());
        var bootloader = new REVUpBootloader(bridge, bus, deviceType);
        var session = new UpdateSession(bootloader, newId, device);
        sessionMap.put(session.id(), session);
        return session;
    }

    private static int getDeviceTypeFromRecognizedDevice(RecognizedDevice type) {
        // Maps recognized device types to the numeric type the bootloader expects; any other type
        // is rejected.
        return switch (type) {
            case SERVO_HUB -> 12;
            case MAXSPLINE_ENCODER -> 7;
            case PDH -> 8;
            case PH -> 9;
            default -> throw new WrongDeviceTypeException();
        };
    }

    public record SessionStatusResult(SessionUpdateStatus status, int percentage) {}

    public enum SessionUpdateStatus {
        FAILED,
        READY_TO_FLASH,
        READY_FOR_UPLOAD,
        UPLOADING,
        ENTERING_BOOTLOADER,
        INITIALIZING,
        FLASHING,
        EXITING_BOOTLOADER,
        COMPLETED;

        public static SessionUpdateStatus fromBootloaderStatus(REVUpBootloader.REVUpUpdateStatus status) {
            return switch (status) {
                case ENTERING_BOOTLOADER -> ENTERING_BOOTLOADER;
                case INITIALIZING -> INITIALIZING;
                case SENDING_BINARY -> FLASHING;
                case EXITING_BOOTLOADER -> EXITING_BOOTLOADER;
                case DONE -> COMPLETED;
                // Any bootloader status not listed, including IDLE, maps to FAILED.
                default -> FAILED;
            };
        }
    }

    private static final class UpdateSession {
        private final REVUpBootloader bootloader;
        private final int id;
        private final FRCCanDevice device;
        private byte[] fileData;
        private final AtomicReference<SessionUpdateStatus> status =
                new AtomicReference<>(SessionUpdateStatus.READY_FOR_UPLOAD);
        private final AtomicBoolean flashing = new AtomicBoolean(false);

        private UpdateSession(REVUpBootloader bootloader, int id, FRCCanDevice device) {
            this.bootloader = bootloader;
            this.id = id;
            this.device = device;
        }

        /**
         * The session's own status is only used while the bootloader is IDLE; otherwise the
         * bootloader's status wins.
         */
        SessionUpdateStatus getStatus() {

            var bootloaderStatus = bootloader.getStatus();
            if (bootloaderStatus == REVUpBootloader.REVUpUpdateStatus.IDLE) {
                return status.get();
            } else {
                return SessionUpdateStatus.fromBootloaderStatus(bootloaderStatus);
            }
        }

        int getPercentage() {
            return bootloader.getPercentage();
        }

        public REVUpBootloader bootloader() {
            return bootloader;
        }

        public int id() {
            return id;
        }

        public FRCCanDevice device() {
            return device;
        }

        void setFileData(byte[] fileData) {
            this.fileData = fileData;
            // Storing the data and advancing to READY_TO_FLASH happen together, so a non-null file
            // marks the session flashable.
            this.status.set(SessionUpdateStatus.READY_TO_FLASH);
        }

        byte[] getFileData() {
            return fileData;
        }

        /**
         * Equality ignores file data and status, matching only bootloader, ID and device.
         */
        @Override
        public boolean equals(Object obj) {
          if (obj == this) return true;
          if (obj == null || obj.getClass() != this.getClass()) return false;
          var that = (UpdateSession) obj;
          return Objects.equals(this.bootloader, that.bootloader) &&
                  this.id == that.id &&
                  Objects.equals(this.device, that.device);
        }

        @Override
        public int hashCode() {
          return Objects.hash(bootloader, id, device);
        }

        @Override
        public String toString() {
          return "UpdateSession[" +
                  "bootloader=" + bootloader + ", " +
                  "id=" + id + ", " +
                  "device=" + device + ']';
        }

      }
}
