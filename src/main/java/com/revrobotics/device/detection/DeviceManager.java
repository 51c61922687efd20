/*
 * Drives device detection on a schedule and keeps a descriptor-keyed view of the detected device
 * trees for lookups. A scheduled thread polls CAN messages every 5 ms and passes them to the
 * Detector at most once per second. A Detector callback registered in setup starts heartbeats for
 * new CAN devices and keeps the descriptor map in step with each detection pass. Separately,
 * per-session holders own the status-frame emitters that stream device data, and close tears down
 * the scheduler, the static REVLib device maps and the Detector.
 */
package com.revrobotics.device.detection;

import com.revrobotics.EncoderFrameEmitter;
import com.revrobotics.PneumaticHubStatusEmitter;
import com.revrobotics.PowerHubStatusEmitter;
import com.revrobotics.ServoHubStatusFrameEmitter;
import com.revrobotics.SparkStatusFrameEmitter;
import com.revrobotics.StatusFrameEmitter;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.FRCCanDevice;
import com.revrobotics.device.detection.device.RecognizedDevice;
import com.revrobotics.device.detection.polling.MessagePollingService;
import com.revrobotics.devices.PneumaticHub;
import com.revrobotics.devices.PowerHub;
import com.revrobotics.encoder.DetachedEncoder;
import com.revrobotics.servohub.ServoHub;
import com.revrobotics.servohub.ServoHubLowLevel;
import com.revrobotics.spark.SparkBase;
import com.revrobotics.spark.SparkLowLevel;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * Used by one schedule at a time; startIfNotRunning guards starting and close allows a later
 * restart.
 */
public class DeviceManager
{
    private final Logger logger = Logger.getLogger(DeviceManager.class.getName());
    /**
     * Minimum gap between detection passes; polling runs far more often.
     */
    private static final int DETECTION_INTERVAL_MS = 1000;
    private final Detector detector;
    private final MessagePollingService messagePollingService;
    private final REVLibDeviceManager revLibDeviceManager;
    private final HeartbeatSender heartbeatSender;
    /**
     * Created in runDetector, so close only works after the detector has been started.
     */
    private ScheduledExecutorService detectorExecutor;
    /**
     * Emitter holders keyed by session id, one per session.
     */
    private final Map<String, StatusFrameEmitterHolder> statusFrameEmitterHolders = new ConcurrentHashMap<>();
    /**
     * Guards against starting a second scheduler; close resets it to false.
     */
    private final AtomicBoolean isStarted = new AtomicBoolean(false);
    /**
     * Kept current by the FULLY_INITIALIZED callback; read by the lookup methods from any thread.
     */
    private final Map<String, DeviceTree> deviceTreeByDescriptor = new ConcurrentHashMap<>();

    /**
     * Zero makes the first iterate run detection immediately.
     */
    private long lastDetectionTime = 0;

    public DeviceManager(Detector detector, MessagePollingService messagePollingService, HeartbeatSender heartbeatSender, REVLibDeviceManager revLibDeviceManager)
    {
        this.detector = detector;
        this.messagePollingService = messagePollingService;
        this.heartbeatSender = heartbeatSender;
        this.revLibDeviceManager = revLibDeviceManager;
    }

    public void startIfNotRunning()
    {
        // Checked and set in one step, so only one of concurrent callers starts the detector.
        if (isStarted.compareAndSet(false, true))
        {
            startDetector();
        }
    }

    public void setup()
    {
        // Registered at the last stage, so within each pass it runs after the DEVICES_DETECTED and
        // INITIALIZING callbacks; on registration it gets the current devices as added.
        detector.addScanCallback(Detector.DetectorStage.FULLY_INITIALIZED, (devices, added, removed, changed) -> {
            for (DeviceTree tree : added)
            {
                // Only trees whose root is a CAN device get a heartbeat; the bus is null when no
                // polled bus has the tree's descriptor.
                if (RecognizedDevice.isCan(tree.root().type()))
                {
                    CanBus canBus = getCanBusForTree(tree);
                    heartbeatSender.addDevice(canBus);
                }
            }

            for (DeviceTree tree : changed)
            {
                ejectMissingDevices(tree);
                handleNewDevices(tree);
            }

            // Removals are applied before the re-put below; removed trees are absent from devices,
            // so they stay out of the map.
            for (DeviceTree tree : removed)
            {
                deviceTreeByDescriptor.remove(tree.descriptor());
            }

            // Update deviceTreeByDescriptor with all current devices
            for (DeviceTree tree : devices)
            {
                // Overwrites by descriptor with the newest tree objects, so changed trees replace
                // older ones here as well.
                deviceTreeByDescriptor.put(tree.descriptor(), tree);
            }
        });
        // Registered after the callback above, so this manager's listeners are in place when the
        // REVLib manager's are added.
        revLibDeviceManager.registerToDetector(detector);
    }

    void startDetector()
    {
        // Callbacks are registered before scheduling starts, so the first detection pass already
        // reaches them.
        setup();
        runDetector();
    }

    private void handleNewDevices(DeviceTree tree)
    {
    }

    private void ejectMissingDevices(DeviceTree tree)
    {
    }

    void runDetector()
    {
        detectorExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread t = new Thread(runnable);
            t.setName("Detector Thread");
            t.setDaemon(true);
            return t;
        });

        // A single thread with fixed-rate scheduling means iterate runs never overlap; a slow run
        // delays the following ones instead of running in parallel.
        detectorExecutor.scheduleAtFixedRate(this::iterate, 0, 5, TimeUnit.MILLISECONDS);
    }

    // Thread loop
    public void iterate()
    {
        // Exceptions are caught here because a scheduled task that throws is never run again by
        // the executor.
        try
        {
            AllCanFrames allCanData = messagePollingService.iterate();

            // Run detection every 1000ms
            if (System.currentTimeMillis() - lastDetectionTime >= DETECTION_INTERVAL_MS)
            {
                detector.iterate(allCanData);
                // Taken after detector.iterate returns, so detection time pushes the next pass
                // later: a pass that ends at 1500 ms allows the next at 2500 ms or later.
                lastDetectionTime = System.currentTimeMillis();
            }
        } catch (Exception e)
        {
            logger.severe("Detector thread caught an exception");
            e.printStackTrace();
        }
    }

    private CanBus getCanBusForTree(DeviceTree deviceTree)
    {
        // Matches the tree's descriptor against the buses the polling service currently knows;
        // null if none match.
        return messagePollingService.getCurrentBuses().stream()
                .filter(bus -> bus.descriptor().equals(deviceTree.descriptor()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Checks the root first, then the direct children; null when the descriptor is unknown or no
     * device has that uuid.
     */
    public FRCCanDevice getDevice(String descriptor, UUID uuid)
    {
        DeviceTree tree = deviceTreeByDescriptor.get(descriptor);
        if (tree == null)
        {
            return null;
        }

        if (tree.root().uuid().equals(uuid))
        {
            return tree.root();
        }

        for (FRCCanDevice device : tree.children())
        {
            if (device.uuid().equals(uuid)) return device;
        }
        return null;
    }

    /**
     * Returns the live concurrent map itself, so callers see later updates and their own changes
     * affect this manager.
     */
    public Map<String, DeviceTree> getDevices()
    {
        return deviceTreeByDescriptor;
    }

    public DeviceTree getDeviceTree(String descriptor)
    {
        return deviceTreeByDescriptor.get(descriptor);
    }

    public REVLibDeviceManager getRevLibDeviceManager()
    {
        return revLibDeviceManager;
    }

    public CanBus getCanBus(String descriptor)
    {
        // First current bus with this descriptor, or null.
        return messagePollingService.getCurrentBuses().stream()
                .filter(bus -> bus.descriptor().equals(descriptor))
                .findFirst()
                .orElse(null);
    }

    public void addStatusFrameEmitterHolder(String sessionId, StatusFrameEmitterHolder emitterHolder)
    {
        // Replaces any holder already stored for the session without stopping that holder's
        // emitters.
        statusFrameEmitterHolders.put(sessionId, emitterHolder);
    }

    public StatusFrameEmitterHolder addStatusFrameEmitterHolder(String sessionId)
    {
        StatusFrameEmitterHolder emitterHolder = new StatusFrameEmitterHolder(sessionId);
        addStatusFrameEmitterHolder(sessionId, emitterHolder);
        return emitterHolder;
    }

    public StatusFrameEmitterHolder getStatusFrameEmitterHolder(String sessionId)
    {
        return statusFrameEmitterHolders.get(sessionId);
    }

    /**
     * Unlike removeStatusFrameEmitterHolder, this also stops every emitter in the removed holder.
     */
    public void closeFrameEmitters(String sessionId)
    {
        StatusFrameEmitterHolder emitterHolder = statusFrameEmitterHolders.remove(sessionId);
        if (emitterHolder != null)
        {
            emitterHolder.close();
        }
    }

    /**
     * Drops the holder while leaving its emitters running.
     */
    public void removeStatusFrameEmitterHolder(String sessionId)
    {
        statusFrameEmitterHolders.remove(sessionId);
    }

    public HeartbeatSender getHeartbeatSender()
    {
        return heartbeatSender;
    }

    public void close()
    {
        // Zeroed so that a later restart detects on its first tick.
        this.lastDetectionTime = 0;
        // Allows startIfNotRunning to start a fresh scheduler after this.
        isStarted.set(false);
        // Interrupts a running iterate and cancels future ticks.
        detectorExecutor.shutdownNow();
        // Closes and forgets every servo hub and SPARK handle held in the static REVLib maps,
        // affecting all users of those maps.
        REVLibDeviceManager.servoHubs.values().forEach(ServoHubLowLevel::close);
        REVLibDeviceManager.servoHubs.clear();
        REVLibDeviceManager.sparks.values().forEach(SparkLowLevel::close);
        REVLibDeviceManager.sparks.clear();
        detector.close();
    }

    /**
     * Owns the running emitters for one session, one per device identifier.
     */
    public static class StatusFrameEmitterHolder
    {
        private final String sessionId;
        /**
         * Keyed by the record's value equality, so an identifier rebuilt from the same descriptor
         * and uuid finds the same emitter.
         */
        private final Map<FullDeviceIdentifier, StatusFrameEmitter> emitters = new ConcurrentHashMap<>();

        public StatusFrameEmitterHolder(String sessionId)
        {
            this.sessionId = sessionId;
        }

        public String sessionId()
        {
            return sessionId;
        }

        public StatusFrameEmitter getEmitter(FullDeviceIdentifier identifier)
        {
            return emitters.get(identifier);
        }

        public StatusFrameEmitter addSparkEmitterCallback(SparkBase spark, FullDeviceIdentifier identifier, CanBridge bridge, CanBus bus, SparkStatusFrameEmitter.StatusDataCallback statusCallback, StatusFrameEmitter.OnStopCallback onStopCallback)
        {
            // URL-safe Base64 of the UTF-8 descriptor with padding dropped; "can0" becomes
            // "Y2FuMA" rather than "Y2FuMA==".
            String encodedDescriptor = Base64.getUrlEncoder().withoutPadding().encodeToString
                    (identifier.descriptor.getBytes(StandardCharsets.UTF_8));
            StatusFrameEmitter emitter = new SparkStatusFrameEmitter(
                    encodedDescriptor, identifier.uuid, spark, bridge, bus, statusCallback, onStopCallback);
            // Any emitter already stored for this identifier is replaced without being stopped;
            // the new one is started only after it is stored.
            emitters.put(identifier, emitter);
            emitter.start();
            return emitter;
        }

        public StatusFrameEmitter addServoHubEmitterCallback(ServoHub servoHub, FullDeviceIdentifier identifier, ServoHubStatusFrameEmitter.StatusDataCallback statusCallback, StatusFrameEmitter.OnStopCallback onStopCallback)
        {
            // Same descriptor encoding as for SPARK emitters, so both kinds of emitter label a bus
            // with the same string.
            String encodedDescriptor = Base64.getUrlEncoder().withoutPadding().encodeToString
                    (identifier.descriptor.getBytes(StandardCharsets.UTF_8));
            StatusFrameEmitter emitter = new ServoHubStatusFrameEmitter(
                    encodedDescriptor, identifier.uuid, servoHub, statusCallback, onStopCallback);
            emitters.put(identifier, emitter);
            emitter.start();
            return emitter;
        }

        public StatusFrameEmitter addPowerHubEmitterCallback(PowerHub powerHub, FullDeviceIdentifier identifier, PowerHubStatusEmitter.StatusDataCallback callback, StatusFrameEmitter.OnStopCallback onStopCallback, CanBridge bridge, CanBus bus) 
        {
            String encodedDescriptor = Base64.getUrlEncoder().withoutPadding().encodeToString
                    (identifier.descriptor.getBytes(StandardCharsets.UTF_8));
            PowerHubStatusEmitter emitter = new PowerHubStatusEmitter(
                    encodedDescriptor, identifier.uuid, powerHub, callback, onStopCallback);
            // Stored then started, like the other emitter kinds.
            emitters.put(identifier, emitter);
            emitter.start();
            return emitter;
        }

        public StatusFrameEmitter addPneumaticHubEmitterCallback(PneumaticHub pneumaticHub, FullDeviceIdentifier identifier, PneumaticHubStatusEmitter.StatusDataCallback callback, StatusFrameEmitter.OnStopCallback onStopCallback)
        {
            String encodedDescriptor = Base64.getUrlEncoder().withoutPadding().encodeToString
                    (identifier.descriptor.getBytes(StandardCharsets.UTF_8));
            PneumaticHubStatusEmitter emitter = new PneumaticHubStatusEmitter(
                    encodedDescriptor, identifier.uuid, pneumaticHub, callback, onStopCallback);
            // Stored then started, like the other emitter kinds.
            emitters.put(identifier, emitter);
            emitter.start();
            return emitter;
        }

        public StatusFrameEmitter addEncoderEmitterCallback(DetachedEncoder encoder, FullDeviceIdentifier identifier, EncoderFrameEmitter.StatusDataCallback callback, StatusFrameEmitter.OnStopCallback onStopCallback)
        {
            String encodedDescriptor = Base64.getUrlEncoder().withoutPadding().encodeToString
                    (identifier.descriptor.getBytes(StandardCharsets.UTF_8));
            EncoderFrameEmitter emitter = new EncoderFrameEmitter(
                    encodedDescriptor, identifier.uuid, encoder, callback, onStopCallback);
            // Stored then started, like the other emitter kinds.
            emitters.put(identifier, emitter);
            emitter.start();
            return emitter;
        }

        /**
         * Removes first, then stops, so a concurrent lookup cannot return an emitter that is being
         * stopped; unknown identifiers are ignored.
         */
        public void stopEmitter(FullDeviceIdentifier identifier)
        {
            StatusFrameEmitter emitter = emitters.remove(identifier);
            if (emitter != null)
            {
                emitter.stop();
            }
        }

        /**
         * Stops every emitter before clearing the map, leaving the holder empty but still usable.
         */
        public void close()
        {
            emitters.forEach((identifier, emitter) -> emitter.stop());
            emitters.clear();
        }
    }

    /**
     * Identifies a device by bus descriptor plus device uuid; used as the emitter map key.
     */
    public record FullDeviceIdentifier(String descriptor, UUID uuid) {}
}
