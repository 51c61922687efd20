// Stand-in for the CAN hardware: what every simulated device shares. A device has a FRC CAN device
// type and id (REV is the manufacturer), sends its periodic frames on the bus clock and answers
// the frames addressed to it. Identifiers are (type << 24) | (REV << 16) | api | id, so a frame
// base from the project's CAN specs plus the id addresses the device.
//
// Every device also takes a firmware update through the program's REVUpBootloader: the enter
// command (07 B0 AD 10) puts it in its bootloader, where it sends only its bootloader frame
// (0xB000, with its product id) every 100 ms; init (key C0D3) erases the image and is acked; each
// start-write (address, CRC) is acked, the eight 8-byte data frames that follow fill the 64-byte
// block, and the block is kept when its CRC32Mpeg2 matches and answered with its address and the
// CRC the device computed; exit leaves the bootloader and keeps the whole image received.
package com.revrobotics.standin.sim;

import com.revrobotics.canbridge.CanMessage;

import com.revrobotics.bootloader.CRC32Mpeg2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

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
    private boolean inBootloader;
    private final TreeMap<Integer, byte[]> blocks = new TreeMap<>();
    private final byte[][] blockChunks = new byte[8][];
    private int writeAddress;
    private int writeCrc;
    private byte[] receivedImage;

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

    /** The product id the device's bootloader frame carries. */
    protected int bootloaderProductId() {
        return 0;
    }

    /** The last firmware image the device received whole, or null. */
    public synchronized byte[] getReceivedImage() {
        return receivedImage;
    }

    protected synchronized void keepImage(byte[] image) {
        receivedImage = image;
    }

    synchronized void tick(long now, Bus bus) {
        if (!isOnBus()) return;
        if (inBootloader) {
            every(now, 100, frame(0xB000) - id, bus, () -> new byte[] {1, 0, (byte) bootloaderProductId(), (byte) (bootloaderProductId() >> 8), 0, 0, 0, 0});
        } else {
            sendPeriodicFrames(now, bus);
        }
    }

    synchronized void receive(CanMessage message, Bus bus) {
        if (!isOnBus() || revUp(message, bus) || inBootloader) return;
        if (message.messageId() == frame(API_USB_CHECK)) {
            // Only the device the USB cable is plugged into answers, with 4 bytes.
            if (usbBridge) bus.send(message.messageId(), new byte[4]);
            return;
        }
        handle(message, bus);
    }

    private int revUpHost(int api) {
        return frame(0x8000 | api << 6);
    }

    private int revUpDevice(int api) {
        return frame(0x8800 | api << 6);
    }

    /** Handles the REVUp bootloader frames; false for any other frame. */
    private boolean revUp(CanMessage message, Bus bus) {
        int messageId = message.messageId();
        ByteBuffer data = ByteBuffer.wrap(message.data()).order(ByteOrder.LITTLE_ENDIAN);
        if (messageId == revUpHost(1) && message.data().length >= 4 && data.getInt(0) == 0x10ADB007) {
            inBootloader = true;
            return true;
        }
        if (!inBootloader) return false;
        if (messageId == revUpHost(3) && message.data().length >= 2 && (data.getShort(0) & 0xFFFF) == 0xC0D3) {
            blocks.clear();
            bus.send(revUpDevice(1), new byte[] {3, 0});
        } else if (messageId == revUpHost(4) && message.data().length >= 8) {
            writeAddress = data.getInt(0);
            writeCrc = data.getInt(4);
            Arrays.fill(blockChunks, null);
            bus.send(revUpDevice(1), new byte[] {4, 0});
        } else if (messageId >= revUpHost(6) && messageId <= revUpHost(13) && (messageId - revUpHost(6)) % 64 == 0) {
            blockChunks[(messageId - revUpHost(6)) / 64] = message.data();
            if (Arrays.stream(blockChunks).allMatch(chunk -> chunk != null && chunk.length == 8)) {
                byte[] block = new byte[64];
                for (int i = 0; i < 8; i++) System.arraycopy(blockChunks[i], 0, block, 8 * i, 8);
                CRC32Mpeg2 crc = new CRC32Mpeg2();
                crc.update(block);
                if ((int) crc.getValue() == writeCrc) blocks.put(writeAddress, block);
                bus.send(revUpDevice(3), ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(writeAddress).putInt((int) crc.getValue()).array());
                Arrays.fill(blockChunks, null);
            }
        } else if (messageId == revUpHost(2)) {
            inBootloader = false;
            byte[] image = new byte[blocks.isEmpty() ? 0 : blocks.lastKey() + 64];
            blocks.forEach((address, block) -> System.arraycopy(block, 0, image, address, 64));
            keepImage(image);
        }
        return true;
    }

    protected abstract void sendPeriodicFrames(long now, Bus bus);

    protected abstract void handle(CanMessage message, Bus bus);
}
