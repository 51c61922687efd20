// Part of the stand-in for the vendor's device library (not obtainable): what the SPARK, Servo Hub
// and encoder objects share. Each object is built from a CAN id only; it talks to its device over
// the program's CanBridge in CallbackDriver.canBridgeHolder, on the bus where the device was last
// heard, with the frame ids of the project's CAN specs (device type in bits 24-28, REV as
// manufacturer, the device id in the low 6 bits).
package com.revrobotics.revlib.support;

import com.revrobotics.CanFrameUtils;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.jni.REVLibJNI;

import java.util.function.Supplier;

public abstract class CanDevice {
    /** Device type, manufacturer (REV) and device id bits of an identifier. */
    private static final int DEVICE_MASK = 0x1FFF003F;
    private static final int DEFAULT_PERIODIC_FRAME_TIMEOUT_MS = 500;

    private final int deviceId;
    private final int deviceType;
    private volatile int canTimeoutMs = REVLibJNI.getDefaultCanTimeoutMs();
    private volatile int canMaxRetries = REVLibJNI.getDefaultCanRetries();
    private volatile int periodicFrameTimeoutMs = DEFAULT_PERIODIC_FRAME_TIMEOUT_MS;
    private volatile boolean closed;

    protected CanDevice(int deviceType, int deviceId) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    /** After close, every call that reaches the device throws IllegalStateException. */
    public void close() {
        closed = true;
    }

    protected void setTimeout(int timeoutMs) {
        canTimeoutMs = timeoutMs;
    }

    protected void setMaxRetries(int retries) {
        canMaxRetries = retries;
    }

    protected void setPeriodicTimeout(int timeoutMs) {
        periodicFrameTimeoutMs = timeoutMs;
    }

    private CanBridge bridge() {
        if (closed) {
            throw new IllegalStateException("Device " + deviceId + " is closed");
        }
        CanBridge bridge = CallbackDriver.canBridgeHolder.canBridge;
        if (bridge == null) {
            throw new IllegalStateException("No CAN bridge");
        }
        return bridge;
    }

    private CanBus bus(CanBridge bridge) {
        return busOf(bridge, deviceType, deviceId);
    }

    /** The bus a device was last heard on, else the first bus. */
    public static CanBus busOf(CanBridge bridge, int deviceType, int deviceId) {
        int deviceBits = (deviceType << 24) | 0x050000 | deviceId;
        CanBus[] buses = bridge.getBuses();
        for (CanBus bus : buses) {
            if (bridge.getLatestMessage(bus, deviceBits, DEVICE_MASK) != null) {
                return bus;
            }
        }
        if (buses.length == 0) {
            throw new IllegalStateException("No CAN bus");
        }
        return buses[0];
    }

    /** The latest periodic frame of the device, or null when none is younger than the timeout. */
    protected byte[] periodicFrame(int frameBase) {
        CanBridge bridge = bridge();
        CanMessage message = bridge.getLatestMessage(bus(bridge), frameBase + deviceId, 0x1FFFFFFF);
        if (message == null || System.currentTimeMillis() - message.timestamp() > periodicFrameTimeoutMs) {
            return null;
        }
        return message.data();
    }

    /**
     * Waits, up to the periodic frame timeout, until the frame read has data.
     * @throws IllegalStateException when it has none by then
     */
    protected byte[] awaitFrame(Supplier<byte[]> read) {
        long deadline = System.currentTimeMillis() + periodicFrameTimeoutMs;
        while (true) {
            byte[] data = read.get();
            if (data != null) return data;
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("Device " + deviceId + " sent no status");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    protected void expectSuccess(int resultCode, String action) {
        if (resultCode != 0) {
            throw new IllegalStateException("Device " + deviceId + " refused to " + action + ": " + resultCode);
        }
    }

    /** Sends a frame to the device without waiting for an answer. */
    protected void send(int frameBase, byte[] data) {
        CanBridge bridge = bridge();
        bridge.sendMessage(bus(bridge), CanMessage.createClassic(frameBase + deviceId, data));
    }

    /**
     * Sends a request (a remote frame when rtr) and waits for the device's answer on the response
     * frame, with the device's timeout and retries.
     * @return the answer's data
     * @throws IllegalStateException when the device does not answer
     */
    protected byte[] request(int frameBase, byte[] data, boolean rtr, int responseBase) {
        CanBridge bridge = bridge();
        CanFrameUtils frames = new CanFrameUtils(bridge, bus(bridge));
        CanMessage message = rtr ? CanMessage.createRtr(frameBase + deviceId, data) : CanMessage.createClassic(frameBase + deviceId, data);
        for (int attempt = 0; attempt <= canMaxRetries; attempt++) {
            CanMessage response = frames.sendAndAwaitResponse(message, responseBase + deviceId, canTimeoutMs);
            if (response != null) {
                return response.data();
            }
        }
        throw new IllegalStateException("Device " + deviceId + " did not answer frame 0x" + Integer.toHexString(frameBase + deviceId));
    }
}
