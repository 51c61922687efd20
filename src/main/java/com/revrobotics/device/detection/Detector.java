/*
 * Builds and maintains the list of detected device trees from CAN frames and notifies listeners
 * when that list changes. Each pass through iterate first feeds the frames to three detectors (FRC
 * CAN, GS USB, DFU). It then runs every detector's removal step, then every update step, then
 * every add step against the shared device list. Any resulting added, removed or changed trees are
 * handed to a single background thread, which calls the registered scan callbacks sorted by stage.
 * iterate, close and the snapshot in addScanCallback synchronize on the instance, so callers never
 * see a half-updated list.
 */
package com.revrobotics.device.detection;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBridgeCallback;
import com.revrobotics.device.detection.detectors.DfuDetector;
import com.revrobotics.device.detection.detectors.FRCCanDetector;
import com.revrobotics.device.detection.detectors.GsUsbDetector;
import com.revrobotics.device.detection.device.DeviceTree;
import com.revrobotics.device.detection.device.DeviceType;
import com.revrobotics.device.detection.device.Manufacturer;
import com.revrobotics.device.detection.dfu.DfuDevice;
import com.revrobotics.device.detection.dfu.DfuManager;
import com.revrobotics.device.detection.gsusb.GSUsbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Device list is only touched under the instance lock; callbacks get immutable copies of it.
 */
public class Detector
{

    /**
     * This is the tool that will extract the device hierarchy out of a stream of CAN messages. Any message filtering or accumulation is done upstream in the pipeline.
     */
    private final Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Copy-on-write so callbacks can be added, removed or sorted while a callback task copies the
     * list on another thread.
     */
    private final List<StagedCallback> scanCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Current trees, at most one per descriptor after the update phase; guarded by synchronized
     * methods.
     */
    private final List<DeviceTree> detectedDevices = new ArrayList<>();
    /**
     * One thread runs the callbacks of every pass, one pass after the other, in the order of the passes.
     */
    private final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable);
        t.setName("Scan callback thread");
        t.setDaemon(true);
        return t;
    });
    /**
     * Package-visible so classes in this package can reach the bridge directly.
     */
    final CanBridge canBridge;
    /**
     * Array order sets the order in which the detectors act within each phase: FRC CAN, then GS
     * USB, then DFU.
     */
    private final DeviceDetector[] deviceDetectors;
    private final DfuDetector dfuDetector;

    public Detector(CanBridge bridge, DfuManager dfuManager, GSUsbManager gsUsbManager)
    {
        this.canBridge = bridge;
        this.dfuDetector = new DfuDetector(dfuManager);
        deviceDetectors = new DeviceDetector[]
            {
                new FRCCanDetector(canBridge).frcCanDeviceDetector(),
                new GsUsbDetector(gsUsbManager).gsUsbDeviceDetector(),
                dfuDetector.dfuDeviceDetector()
            };
        // Logs the full device list each pass that has changes, and once right away on
        // registration.
        addScanCallback(DetectorStage.DEVICES_DETECTED, (devices, added, removed, changed) -> {
            logger.log(Level.INFO, "Detected devices: " + devices);
        });
    }

    /**
     * Each phase runs across all detectors before the next phase starts, so later detectors see
     * the list already trimmed or updated by earlier ones; callbacks are queued only if at least
     * one list is non-empty.
     */
    public synchronized void iterate(AllCanFrames allFrames)
    {
        // Collect all devices
        List<DeviceTree> addedDevices = new ArrayList<>();
        List<DeviceTree> changedDevices = new ArrayList<>();
        List<DeviceTree> removedDevices = new ArrayList<>();

        // Iterate all device detectors
        for (DeviceDetector detector : deviceDetectors)
        {
            // Every detector consumes the frames before any of them is asked about device changes.
            detector.iterate(allFrames);
        }

        // Then do those in order
        for (DeviceDetector detector : deviceDetectors)
        {
            // absolutely order those to remove first
            List<DeviceTree> toRemove = detector.devicesToRemove(detectedDevices);
            removedDevices.addAll(toRemove);
            // Dropped from the working list at once, so later detectors in this loop no longer see
            // these trees.
            detectedDevices.removeAll(toRemove);
        }
        for (DeviceDetector detector : deviceDetectors)
        {
            // then change as necessary
            List<DeviceTree> toChange = detector.updateDeviceTrees(detectedDevices);
            // changedDevices grows across detectors, holding every tree changed so far in this
            // pass.
            changedDevices.addAll(toChange);

            // Replaces by descriptor: if the first detector changes tree A and the second changes
            // B, the second step removes A and B and re-adds A and B, so A is never doubled.
            detectedDevices.removeIf(tree -> changedDevices.stream().anyMatch(other -> other.descriptor().equals(tree.descriptor())));
            detectedDevices.addAll(changedDevices);
        }
        for (DeviceDetector detector : deviceDetectors)
        {
            // then add any new devices
            List<DeviceTree> toAdd = detector.devicesToAdd(detectedDevices);
            addedDevices.addAll(toAdd);
            // Added trees join the list immediately, so a later detector's devicesToAdd can see
            // and skip them.
            detectedDevices.addAll(toAdd);
        }

        // Run callbacks
        if (!changedDevices.isEmpty() || !addedDevices.isEmpty() || !removedDevices.isEmpty())
        {
            // invoke the callbacks on the callback thread
            callbackExecutor.execute(createCallbackTask(addedDevices, removedDevices, changedDevices));
        }
    }

    /**
     * The callback list and the device list are copied here, so callbacks added or removed later
     * do not affect this run and the devices match the added and removed lists.
     */
    private Runnable createCallbackTask(List<DeviceTree> addedDevices, List<DeviceTree> removedDevices, List<DeviceTree> changedDevices)
    {
        // Snapshots taken on the calling thread while the lock is held, so the task sees the
        // device list as this pass left it.
        ArrayList<StagedCallback> callbacks = new ArrayList<>(scanCallbacks);
        List<DeviceTree> devices = List.copyOf(detectedDevices);
        return () -> {
            try
            {
                // Callbacks run in stage order; if one throws, the rest of this pass's callbacks
                // are skipped and the error is logged.
                callbacks.forEach(stagedCallback -> stagedCallback.callback.onNewScanResult(devices, List.copyOf(addedDevices), List.copyOf(removedDevices), List.copyOf(changedDevices)));
            } catch (Exception e)
            {
                logger.severe("Exception while processing callbacks: " + e.getMessage());
                e.printStackTrace();
            }
        };
    }


    /**
     * Same id, type and manufacturer always give the same type 3 (MD5 name-based) UUID; for id 26
     * the name starts with "1a" followed by the two enum names.
     */
    public static UUID deviceUUID(int id, DeviceType type, Manufacturer manufacturer)
    {
        // Name-based UUID from the device ID, type and manufacturer
        String text = Integer.toHexString(id) + type.name() + manufacturer.name();
        return UUID.nameUUIDFromBytes(text.getBytes());
    }

    public CanBridgeCallback addCanBridgeCallback(CanBridgeCallback callback)
    {
        return canBridge.addCallback(callback);
    }

    public void removeCanBridgeCallback(CanBridgeCallback callback)
    {
        canBridge.removeCallback(callback);
    }

    /**
     * The new callback is invoked at once on the caller's thread with every current device
     * reported as new, then on later passes from the callback thread.
     */
    public ScanCallback addScanCallback(DetectorStage stage, ScanCallback scanCallback)
    {
        scanCallbacks.add(new StagedCallback(stage, scanCallback));
        // sort with stage
        scanCallbacks.sort(Comparator.comparingInt(stagedValue -> stagedValue.stage.index));
        // Run callback immediately
        List<DeviceTree> devices;
        // Takes the lock only for the copy so the callback itself runs outside it and cannot stall
        // iterate.
        synchronized (this)
        {
            devices = List.copyOf(detectedDevices);
        }
        scanCallback.onNewScanResult(devices, devices, Collections.emptyList(), Collections.emptyList());
        return scanCallback;
    }

    public void addDfuUpdatingDevice(DfuDevice device)
    {
        dfuDetector.addDfuUpdatingDevice(device);
    }

    public void removeDfuUpdatingDevice(DfuDevice device)
    {
        dfuDetector.removeDfuUpdatingDevice(device);
    }

    /**
     * Empties callbacks and device list under the lock; the callback thread keeps running and can
     * still run tasks already queued.
     */
    public synchronized void close()
    {
        scanCallbacks.clear();
        detectedDevices.clear();
    }

    /**
     * Matches by reference, so only the exact instance passed to addScanCallback is removed, with
     * every stage it was registered under.
     */
    public void removeCallback(ScanCallback callback)
    {
        scanCallbacks.removeIf(stagedCallback -> stagedCallback.callback == callback);
    }

    /**
     * Receives the full current list plus this pass's additions, removals and changes.
     */
    public interface ScanCallback
    {
        void onNewScanResult(List<DeviceTree> devices, List<DeviceTree> newDevices, List<DeviceTree> removedDevices, List<DeviceTree> changedDevices);
    }

    /**
     * Contract for one detector; Detector calls iterate first, then devicesToRemove,
     * updateDeviceTrees and devicesToAdd, each across all detectors in turn.
     */
    public interface DeviceDetector
    {
        void iterate(AllCanFrames allFrames);

        List<DeviceTree> devicesToRemove(List<DeviceTree> rawDevices);

        List<DeviceTree> devicesToAdd(List<DeviceTree> rawDevices);

        List<DeviceTree> updateDeviceTrees(List<DeviceTree> rawDevices);
    }

    /**
     * Sets the order of callbacks within a pass: lower index runs first.
     */
    public enum DetectorStage
    {
        DEVICES_DETECTED(0),
        INITIALIZING(1),
        FULLY_INITIALIZED(2);

        /**
         * Sort key used by addScanCallback; callbacks with equal index keep their registration
         * order because List.sort is stable.
         */
        final int index;

        DetectorStage(int index)
        {
            this.index = index;
        }
    }

    /**
     * Binds a callback to the stage it was registered for.
     */
    private record StagedCallback(DetectorStage stage, ScanCallback callback){}
}
