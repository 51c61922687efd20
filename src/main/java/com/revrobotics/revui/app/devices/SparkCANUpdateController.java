package com.revrobotics.revui.app.devices;

import com.revrobotics.SparkAdvanced;
import com.revrobotics.device.detection.DeviceDaemon;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.jni.CANUpdateJNI;
import com.revrobotics.revlib.support.PlainSpark;
import com.revrobotics.revui.app.CanBridgeController;
import com.revrobotics.revui.app.exceptions.CANFirmwareUpdateFailedException;
import com.revrobotics.revui.app.exceptions.CANUpdateSessionNotFoundException;
import com.revrobotics.revui.app.exceptions.CANUpdateSessionNotReadyException;
import com.revrobotics.revui.app.exceptions.CanBusNotFoundException;
import com.revrobotics.revui.app.exceptions.SparkDeviceError;
import com.revrobotics.spark.SparkBase;
import com.revrobotics.spark.config.SparkParameters;

import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * A CAN firmware update controller for an FRC Spark.
 */
@RestController
@RequestMapping("/v1/bus/{descriptor}/spark/update/can/")
public class SparkCANUpdateController {

    @Autowired
    DeviceDaemon deviceDaemon;

    /**
     * A class representing the status of an update session.
     *
     * @param busDescriptor The bus descriptor that is being updated.
     * @param id The ID of the session.
     * @param status The status of the session.
     * @param percentage The percentage of the update that is complete.
     * @param devices The devices that are being updated.
     */
    public record SessionStatus(String busDescriptor, int id, SessionUpdateStatus status, int percentage,
                                UUID[] devices) {};

    public enum SessionUpdateStatus {
        READY_FOR_UPLOAD,
        UPLOADING,
        READY_TO_FLASH,
        QUEUED,
        FLASHING,
        COMPLETED,
        CHECKSUM_FAILED_RETRYING,
        FAILED
    }

    /**
     * One update session, from creation through upload to an asynchronous flash. Its status moves
     * READY_FOR_UPLOAD, UPLOADING, READY_TO_FLASH, QUEUED, FLASHING, then COMPLETED or FAILED,
     * with CHECKSUM_FAILED_RETRYING between attempts. It is an inner class so the flash task can
     * reach the controller's deviceDaemon.
     */
    private class Session {

        private final int id;
        private final String                descriptor;
        private final UUID[] devices;
        private       Path                  fileName             = null;
        private volatile SessionUpdateStatus   status;
        private volatile int                  percentage;
        private volatile Future<Boolean> queuedFlashTaskHandle = null;
        private final    int                  allowedRetries;

        /**
         * Registry of every live session keyed by id. HashMap is not thread-safe, so every read or
         * write goes through synchronized (sessions).
         */
        private static final Map<Integer, Session> sessions = new HashMap<>();
        /**
         * Only incremented inside synchronized (sessions), so ids are unique and never reused
         * while the process runs. Ids start at 0, so 0 is a valid session id.
         */
        private static volatile int nextSessionId = 0;

        /**
         * A single worker thread runs flashes one at a time across all sessions and buses. A
         * second startFlashing waits in QUEUED until the earlier flash finishes, which keeps two
         * flashes from using the shared CANUpdateJNI state at once.
         */
        private static final ExecutorService flashQueueThread = Executors.newSingleThreadExecutor();

        /**
         * Construct a new Session.
         *
         * @param descriptor The bus descriptor that is being updated.
         */
        public Session(String descriptor, UUID[] devices, int allowedRetries) {
            this.descriptor = descriptor;
            this.devices = devices;
            this.status = SessionUpdateStatus.READY_FOR_UPLOAD;
            this.percentage = 0;
            this.allowedRetries = allowedRetries;
            // The id is assigned and the session registered under one lock, so getAllSessionIds
            // never sees an id without its session.
            synchronized (sessions) {
                this.id = nextSessionId++;
                sessions.put(id, this);
            }
        }

        /**
         * Update the status of the session.
         *
         * @param newStatus The new status.
         */
        public void updateStatus(SessionUpdateStatus newStatus) {
            this.status = newStatus;
        }

        /**
         * Update the percentage of the session.
         *
         * @param percentage The new percentage.
         */
        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        /**
         * Update the temporary file name of the file to flash.
         *
         * @param fileName The new file name.
         */
        public void setFileName(Path fileName) {
            this.fileName = fileName;
        }

        /**
         * Get the ID of the session.
         *
         * @return The session ID.
         */
        public int getId() {
            return id;
        }

        /**
         * Get the status of the session.
         *
         * @return The status of the session.
         */
        public SessionStatus getStatus() {
            // Built fresh on every call from volatile fields, so a poll gets the current status
            // and percentage. The devices array is passed as is, not copied.
            return new SessionStatus(descriptor, id, status, percentage, devices);
        }

        /**
         * Get all session IDs.
         */
        public static int[] getAllSessionIds() {
            synchronized (sessions) {
                return sessions.keySet().stream().mapToInt(Integer::intValue).toArray();
            }
        }

        /**
         * Get the session with the given ID.
         *
         * @param sessionId The ID of the session to get.
         */
        public static Session getSessionById(int sessionId) {
            synchronized (sessions) {
                Session session = sessions.get(sessionId);
                if (session == null) {
                    throw new CANUpdateSessionNotFoundException(sessionId);
                }
                return session;
            }
        }

        /**
         * End the session with the given ID.
         *
         * @param sessionId The ID of the session to delete.
         */
        public static void endSession(int sessionId) {
            // Looking up, cancelling and removing happen under one lock, so a concurrent lookup
            // never finds a session that is halfway through ending. An unknown id throws
            // CANUpdateSessionNotFoundException before anything else runs.
            synchronized (sessions) {
                Session session = getSessionById(sessionId);
                if (session.queuedFlashTaskHandle != null) {
                    // cancel(true) interrupts the worker if it is already flashing. The flash loop
                    // checks for the interrupt, resets SWDL and returns false. A task still
                    // waiting in the queue is dropped without running.
                    session.queuedFlashTaskHandle.cancel(true);
                }
                if (session.fileName != null) {
                    session.fileName.toFile().delete();
                }
                sessions.remove(sessionId);
            }
        }

        /**
         * Start flashing the firmware.
         * @apiNote This method will return immediately after queuing the device update. The actual update will be done
         * asynchronously.
         */
        public synchronized void startFlashing() {
            // Only a session that has finished uploading can be started. Calling again while
            // QUEUED or FLASHING throws here instead of submitting a second task; the check and
            // the move to QUEUED happen under the session's lock, which uploads take too.
            if (status != SessionUpdateStatus.READY_TO_FLASH) {
                throw new CANUpdateSessionNotReadyException(id, status);
            }
            // The bus is checked now so a missing bus fails the request itself, not later inside
            // the queued task.
            if (deviceDaemon.getDeviceManager().getCanBus(descriptor) == null) {
                updateStatus(SessionUpdateStatus.FAILED);
                throw new CanBusNotFoundException(descriptor);
            }
            updateStatus(SessionUpdateStatus.QUEUED);
            queuedFlashTaskHandle = flashQueueThread.submit(() -> {
                // UUIDs are resolved to CAN ids when the task runs, not when it is queued, because
                // a device may drop off the bus while waiting. A missing device fails the whole
                // session before any flashing starts.
                int[] deviceIDs = new int[devices.length];
                for (int i = 0; i < devices.length; i++) {
                    FRCCanDevice dev = deviceDaemon.getDeviceManager().getDevice(descriptor, devices[i]);
                    if (dev == null) {
                        updateStatus(SessionUpdateStatus.FAILED);
                        throw new SparkDeviceError(devices[i]);
                    }
                    deviceIDs[i] = dev.id();
                }
                updateStatus(SessionUpdateStatus.FLASHING);
                // Resetting first clears any device list or progress left by an earlier session,
                // since the worker thread is shared.
                CANUpdateJNI.ResetSWDL();
                CANUpdateJNI.SetSWDLDevices(deviceIDs);
                // IterateSWDL takes the uploaded .dfu path and this .bin path on every call.
                Path binPath = Files.createTempFile("sparkfirmware-", ".bin");
                // allowedRetries is the total number of attempts. If it is 0 or less the loop
                // never runs, and the status check below marks the session FAILED.
                for (int i = 0; i < allowedRetries; i++) {
                    int flashProgress = 0;
                    // Each IterateSWDL call moves the flash forward and returns a progress value
                    // from 0 to 100. A negative value is a hard failure with no retry.
                    while (flashProgress < 100) {
                        flashProgress = CANUpdateJNI.IterateSWDL(fileName.toString(), binPath.toString());
                        if (flashProgress < 0) {
                            Files.deleteIfExists(binPath);
                            updateStatus(SessionUpdateStatus.FAILED);
                            throw new CANFirmwareUpdateFailedException(id);
                        }
                        setPercentage(flashProgress);

                        Thread.onSpinWait();
                        // The interrupt comes from endSession. The flag is polled between
                        // iterations, so cancelling takes effect only after the current
                        // IterateSWDL call returns.
                        if (Thread.currentThread().isInterrupted()) {
                            Files.deleteIfExists(binPath);
                            CANUpdateJNI.ResetSWDL();
                            updateStatus(SessionUpdateStatus.FAILED);
                            return false;
                        }
                    }
                    // The pause gives devices time to send a checksum-failure frame before the
                    // check. Without it a failure could be missed and the session reported
                    // COMPLETED.
                    Thread.sleep(1000);
                    if (!CANUpdateJNI.SWDLChecksumFailFramePresent()) {
                        updateStatus(SessionUpdateStatus.COMPLETED);
                        break;
                    }
                    updateStatus(SessionUpdateStatus.CHECKSUM_FAILED_RETRYING);
                    // The second pause spaces out attempts. The next attempt starts from a reset
                    // download with the same devices.
                    Thread.sleep(1000);
                    CANUpdateJNI.ResetSWDL();
                    CANUpdateJNI.SetSWDLDevices(deviceIDs);
                }
                // Reset on both the success and failure paths so the shared JNI state is clean for
                // the next queued session.
                CANUpdateJNI.ResetSWDL();
                Files.deleteIfExists(binPath);
                if (status != SessionUpdateStatus.COMPLETED) {
                    updateStatus(SessionUpdateStatus.FAILED);
                    throw new CANFirmwareUpdateFailedException(id);
                }
                return true;
            });
        }
    }

    /**
     * Create a session for updating a spark.
     *
     * @param descriptor      The bus descriptor.
     * @param uuids           The UUID(s) of the device(s) to be updated.
     * @param sparkType       The type of spark being updated.
     * @param allowedRetries  The number of flash attempts allowed (default is 3).
     * @return The ID of the created update session.
     * @throws CanBusNotFoundException The specified descriptor was not found in the current bus list.
     * @throws SparkDeviceError        The specified UUID was not found in the list of SPARK devices, or the device is
     *                                 not of the given type.
     */
    @ApiResponses(value = {
        @ApiResponse(responseCode = "201", description = "Session created successfully"),
        @ApiResponse(responseCode = "404", description = "Error: Bus not found"),
        @ApiResponse(responseCode = "422", description = "Error: Device error")
    })
    @ResponseStatus(HttpStatus.CREATED)
    @PostMapping(path = "/")
    public int createSession(@PathVariable String descriptor, @RequestBody UUID[] uuids, @RequestParam PlainSpark.SparkType sparkType, @RequestParam(defaultValue = "3") int allowedRetries) {
        descriptor = CanBridgeController.decodeDescriptor(descriptor);
        if (deviceDaemon.getDeviceManager().getCanBus(descriptor) == null) {
            throw new CanBusNotFoundException(descriptor);
        }
        // Every UUID must exist, map to a SPARK object, and report a product id matching
        // sparkType, or no session is created. An empty UUID array passes this check and still
        // creates a session.
        for (UUID uuid : uuids) {
            FRCCanDevice dev = deviceDaemon.getDeviceManager().getDevice(descriptor, uuid);
            if (dev == null) {
                throw new SparkDeviceError(uuid);
            }
            SparkBase sparkDevice = deviceDaemon.getDeviceManager().getRevLibDeviceManager().getSpark(dev.id());
            if (sparkDevice == null) {
                throw new SparkDeviceError(uuid);
            }
            deviceDaemon.doWithRawCanBridge(descriptor, (bridge, bus) -> {
                int productId = SparkAdvanced.readParameterInt32(
                    bridge, bus, dev.id(), SparkParameters.kProductId.value);
                RecognizedDevice actualModel = RecognizedDevice.getSparkTypeFromProductId(productId);
                PlainSpark.SparkType actualType;
                // Product ids this code does not recognise, including a null model, become
                // UNKNOWN_SPARK. Those only pass the check when the caller also asks for
                // UNKNOWN_SPARK.
                switch (actualModel) {
                    case SPARK_MAX -> actualType = PlainSpark.SparkType.SPARK_MAX;
                    case SPARK_FLEX -> actualType = PlainSpark.SparkType.SPARK_FLEX;
                    case null, default -> actualType = PlainSpark.SparkType.UNKNOWN_SPARK;
                }
                if (actualType != sparkType) {
                    throw new SparkDeviceError(uuid);
                }
                return null;
            });
        }
        return new Session(descriptor, uuids, allowedRetries).getId();
    }

    /**
     * Get the IDs of all active sessions.
     *
     * @return The IDs of all active sessions.
     */
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "List of active sessions"),
    })
    @GetMapping(path = "/")
    public int[] getSessions() {
        return Session.getAllSessionIds();
    }

    /**
     * End an update session. This will cancel the update if it is in progress.
     */
    @ApiResponses(value = {
        @ApiResponse(responseCode = "204", description = "Session deleted successfully"),
        @ApiResponse(responseCode = "404", description = "Error: Session not found (sessionId does not exist)")
    })
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @DeleteMapping(path = "/{sessionId}")
    public void deleteSession(@PathVariable int sessionId) {
        // Called first so an unknown id gives CANUpdateSessionNotFoundException. endSession would
        // also throw in that case, since it makes the same lookup.
        Session.getSessionById(sessionId);
        Session.endSession(sessionId);
    }

    /**
     * Get the status of the update session.
     *
     * @param sessionId The ID of the session to get the status of.
     * @return The status of the session.
     * @throws CANUpdateSessionNotFoundException The session ID does not exist.
     */
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Session status retrieved successfully"),
        @ApiResponse(responseCode = "404", description = "Error: Session not found (sessionId does not exist)")
    })
    @GetMapping(path = "/{sessionId}")
    public SessionStatus getSessionStatus(@PathVariable int sessionId) {
        Session session = Session.getSessionById(sessionId);
        return session.getStatus();
    }

    /**
     * Upload the firmware file to the server.
     *
     * @param sessionId The ID of the session to upload the firmware to.
     * @param file      The firmware file to upload.
     * @throws CANUpdateSessionNotFoundException The session ID does not exist.
     * @throws CANFirmwareUpdateFailedException  The firmware file could not be saved to the server.
     */
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Firmware uploaded successfully"),
        @ApiResponse(responseCode = "404", description = "Error: Session not found (sessionId does not exist)"),
        @ApiResponse(responseCode = "500", description = "Error: Failed to upload firmware file")
    })
    @PostMapping(path = "/{sessionId}/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public void uploadFirmware(@PathVariable int sessionId, @RequestPart("file") MultipartFile file) {
        Session session = Session.getSessionById(sessionId);
        // A session that is queued or flashing keeps its file; any other is moved to UPLOADING and
        // then READY_TO_FLASH. The check and the move happen under the lock startFlashing takes.
        synchronized (session) {
            if (session.status == SessionUpdateStatus.QUEUED || session.status == SessionUpdateStatus.FLASHING
                    || session.status == SessionUpdateStatus.CHECKSUM_FAILED_RETRYING) {
                throw new CANUpdateSessionNotReadyException(sessionId, session.status);
            }
            session.updateStatus(SessionUpdateStatus.UPLOADING);
        }
        try {
            // Each upload creates a new temp file. The session keeps only the latest path, and
            // the earlier file is removed.
            var tempFile = Files.createTempFile("sparkfirmware-", ".dfu");
            Files.copy(file.getInputStream(), tempFile, StandardCopyOption.REPLACE_EXISTING);
            if (session.fileName != null) {
                Files.deleteIfExists(session.fileName);
            }
            session.setFileName(tempFile);
        } catch (IOException e) {
            session.updateStatus(SessionUpdateStatus.FAILED);
            throw new CANFirmwareUpdateFailedException(sessionId);
        }
        session.updateStatus(SessionUpdateStatus.READY_TO_FLASH);
    }

    /**
     * Start the firmware update.
     *
     * @apiNote This method will return immediately after submitting the firmware update. The actual update will be done
     * asynchronously.
     *
     * @param sessionId The ID of the session to start the update for.
     * @throws CANUpdateSessionNotFoundException The session ID does not exist.
     * @throws CANUpdateSessionNotReadyException The session is not ready to be flashed. Perhaps you haven't called
     *                                           uploadFirmware() yet, or it is already uploading, queued, or
     *                                           uploading?
     */
    @ApiResponses(value = {
        @ApiResponse(responseCode = "202", description = "Update queued successfully"),
        @ApiResponse(responseCode = "404", description = "Error: Session not found (sessionId does not exist)"),
        @ApiResponse(responseCode = "424", description = "Error: Session not ready to flash (session status is not " +
                                                         "READY_TO_FLASH)")
    })
    @PostMapping(path = "/{sessionId}/start")
    public void startUpdate(@PathVariable int sessionId) {
        Session session = Session.getSessionById(sessionId);
        session.startFlashing();
    }
}
