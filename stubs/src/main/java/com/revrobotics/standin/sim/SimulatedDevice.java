// Stand-in for the CAN hardware: what every simulated device shares. A device has a FRC CAN device
// type and id (REV is the manufacturer), sends its periodic frames on the bus clock and answers
// the frames addressed to it. Identifiers are (type << 24) | (REV << 16) | api | id, so a frame
// base from the project's CAN specs plus the id addresses the device.
package com.revrobotics.standin.sim;

import com.revrobotics.canbridge.CanMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class SimulatedDevice {
    /** Where a device puts the frames it sends. */
    public interface Bus {
        void send(int identifier, byte[] data);
    }

    /** Identifier bits of the REV universal API frames, the same for every device type. */
    static final int API_USB_CHECK = 0x2CC0;
    static final int API_GET_VERSION = 0x2600;
    static final int API_ENTER_DFU = 0x8380;
    /** How long a device that entered DFU mode stays off the bus. */
    static final int DFU_MS = 3000;

    private final String name;
    private final int deviceType;
    private final boolean usbBridge;
    private final Map<Integer, Long> lastSent = new HashMap<>();
    protected volatile int id;
    private volatile long identifiedAt;
    private volatile long offBusUntil;

    protected SimulatedDevice(String name, int deviceType, int id, boolean usbBridge) {
        this.name = name;
        this.deviceType = deviceType;
        this.id = id;
        this.usbBridge = usbBridge;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /** When the device was last told to identify itself (blink), 0 if never. */
    public long getIdentifiedAt() {
        return identifiedAt;
    }

    protected void identify() {
        identifiedAt = System.currentTimeMillis();
    }

    protected boolean isUsbBridge() {
        return usbBridge;
    }

    /** Whether the device is on the bus now, not rebooting into its DFU bootloader. */
    public boolean isOnBus() {
        return System.currentTimeMillis() >= offBusUntil;
    }

    /** The device reboots into its DFU bootloader: silent on CAN for a while, then back. */
    protected void enterDfu() {
        offBusUntil = System.currentTimeMillis() + DFU_MS;
    }

    /** The identifier of a frame of this device's type, from an api identifier such as 0x2600. */
    protected int frame(int api) {
        return (deviceType << 24) | 0x050000 | api | id;
    }

    /** Whether the message is the frame of the given spec base (which carries no id) for this device. */
    protected boolean is(CanMessage message, int frameBase) {
        return message.messageId() == frameBase + id;
    }

    /** Sends the frame when its period has passed since it was last sent. */
    protected void every(long now, int periodMs, int frameBase, Bus bus, java.util.function.Supplier<byte[]> data) {
        Long last = lastSent.get(frameBase);
        if (last == null || now - last >= periodMs) {
            lastSent.put(frameBase, now);
            bus.send(frameBase + id, data.get());
        }
    }

    synchronized void tick(long now, Bus bus) {
        if (isOnBus()) sendPeriodicFrames(now, bus);
    }

    synchronized void receive(CanMessage message, Bus bus) {
        if (!isOnBus()) return;
        if (message.messageId() == frame(API_USB_CHECK)) {
            // Only the device the USB cable is plugged into answers, with 4 bytes.
            if (usbBridge) bus.send(message.messageId(), new byte[4]);
            return;
        }
        handle(message, bus);
    }

    protected abstract void sendPeriodicFrames(long now, Bus bus);

    protected abstract void handle(CanMessage message, Bus bus);
}
