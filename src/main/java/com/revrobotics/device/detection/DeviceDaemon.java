/*
 * Wires up and starts device detection over one CAN bridge. The constructor builds the Detector,
 * message polling, REVLib device manager and heartbeat sender, then hands them to a DeviceManager
 * and starts its detection loop straight away. The resulting objects are exposed through getters,
 * and doWithRawCanBridge gives callers direct access to the bridge and a named bus.
 */
package com.revrobotics.device.detection;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.device.detection.dfu.DfuManager;
import com.revrobotics.device.detection.gsusb.GSUsbManager;
import com.revrobotics.device.detection.polling.MessagePollingService;

public class DeviceDaemon
{
    private final Detector detector;
    private final DeviceManager deviceManager;
    private final CanBridge canBridge;
    private final DfuManager dfuManager;

    /**
     * Detection begins before the constructor returns, so the Detector's callbacks may already be
     * firing on other threads.
     */
    public DeviceDaemon(CanBridge canBridge, DfuManager dfuManager, GSUsbManager gsUsbManager)
    {
        this.dfuManager = dfuManager;
        this.detector = new Detector(canBridge, dfuManager, gsUsbManager);
        MessagePollingService messagePollingService = new MessagePollingService(canBridge);
        REVLibDeviceManager revLibDeviceManager = new REVLibDeviceManager();
        HeartbeatSender sender = new HeartbeatSender(canBridge, detector);
        this.deviceManager = new DeviceManager(detector, messagePollingService, sender, revLibDeviceManager);
        this.deviceManager.startIfNotRunning();
        this.canBridge = canBridge;
    }

    public Detector getDetector()
    {
        return detector;
    }

    public DeviceManager getDeviceManager()
    {
        return deviceManager;
    }

    public <R> R doWithRawCanBridge(String descriptor, WithRawCanBridge<R> action)
    {
        // Passes on whatever getBusOrNull returns without checking it, so the action receives the
        // bridge whether or not a bus matched.
        CanBus bus = canBridge.getBusOrNull(descriptor);
        return action.withRawCanBridge(canBridge, bus);
    }

    public DfuManager getDfuManager()
    {
        return dfuManager;
    }

    /**
     * Callback given the raw bridge and the looked-up bus; its return value is passed back to
     * doWithRawCanBridge's caller.
     */
    public interface WithRawCanBridge<R> {
        R withRawCanBridge(CanBridge raw, CanBus bus);
    }
}
