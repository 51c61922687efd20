// Part of the stand-in for the vendor's device library (not obtainable): firmware download to
// SPARKs over CAN (SWDL), through CallbackDriver's bridge with SparkCanSpec's frames. One download
// at a time, kept in static state, as the callers expect.
//
// SparkCanSpec gives the frames but not the steps; the stand-in picks these, and the simulated
// SPARK follows them. The first IterateSWDL call turns the .dfu file into the .bin file (the
// elements of its first image, with the project's DFUFile) and sends ENTER_SWDL_CAN_BOOTLOADER to
// every device; each later call sends the next FRAMES_PER_ITERATION SWDL_DATA frames (8 bytes of
// the image each, the last one padded with 0xFF) to every device, at about the rate a 1 Mbit/s bus
// carries them; then SWDL_CHECKSUM carries the
// image's CRC-32 in its low 32 bits and its length in the high 32 bits, and the call answers 100.
// A device that finds the image damaged answers SWDL_RETRANSMIT; SWDLChecksumFailFramePresent
// reports that and makes the next IterateSWDL call start the download again.
package com.revrobotics.jni;

import com.revrobotics.SparkCanSpec;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.canbridge.dfu.DFUFile;
import com.revrobotics.revlib.support.CallbackDriver;
import com.revrobotics.revlib.support.CanDevice;
import com.revrobotics.spark.SparkLowLevel;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.zip.CRC32;

public class CANUpdateJNI {
    private static final int FRAMES_PER_ITERATION = 16;
    /** About how long a frame with 8 data bytes takes on a 1 Mbit/s bus. */
    private static final long FRAME_NANOS = 125_000;

    private static int[] devices = new int[0];
    private static byte[] image;
    private static int offset;
    private static boolean checksumSent;
    private static long checksumSentAt;

    public static synchronized void ResetSWDL() {
        devices = new int[0];
        image = null;
        offset = 0;
        checksumSent = false;
    }

    public static synchronized void SetSWDLDevices(int[] deviceIds) {
        devices = deviceIds.clone();
    }

    /**
     * @return the progress from 0 to 100, or -1 when the download cannot go on
     */
    public static synchronized int IterateSWDL(String dfuPath, String binPath) {
        CanBridge bridge = CallbackDriver.canBridgeHolder.canBridge;
        if (bridge == null || bridge.getBuses().length == 0 || devices.length == 0) return -1;
        CanBus bus = CanDevice.busOf(bridge, SparkLowLevel.DEVICE_TYPE, devices[0]);
        if (image == null) {
            try {
                new DFUFile(dfuPath).images().getFirst().writeAll(binPath, 0, DFUFile.BIN);
                image = Files.readAllBytes(Path.of(binPath));
            } catch (IOException | RuntimeException e) {
                return -1;
            }
            if (image.length == 0) return -1;
            for (int device : devices) {
                bridge.sendMessage(bus, CanMessage.createClassic(SparkCanSpec.ENTER_SWDL_CAN_BOOTLOADER_FRAME_ID + device, new byte[0]));
            }
            return 0;
        }
        if (checksumSent) return 100;
        for (int frame = 0; frame < FRAMES_PER_ITERATION && offset < image.length; frame++, offset += 8) {
            byte[] data = Arrays.copyOfRange(image, offset, offset + 8);
            for (int i = image.length - offset; i < 8; i++) data[i] = (byte) 0xFF;
            for (int device : devices) {
                bridge.sendMessage(bus, CanMessage.createClassic(SparkCanSpec.SWDL_DATA_FRAME_ID + device, data));
            }
        }
        LockSupport.parkNanos(FRAMES_PER_ITERATION * devices.length * FRAME_NANOS);
        if (offset < image.length) {
            return (int) ((long) offset * 99 / image.length);
        }
        CRC32 crc = new CRC32();
        crc.update(image);
        byte[] checksum = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt((int) crc.getValue()).putInt(image.length).array();
        checksumSentAt = System.currentTimeMillis();
        for (int device : devices) {
            bridge.sendMessage(bus, CanMessage.createClassic(SparkCanSpec.SWDL_CHECKSUM_FRAME_ID + device, checksum));
        }
        checksumSent = true;
        return 100;
    }

    /**
     * Whether a device answered the checksum with SWDL_RETRANSMIT; if so, the next IterateSWDL
     * starts the download again.
     */
    public static synchronized boolean SWDLChecksumFailFramePresent() {
        CanBridge bridge = CallbackDriver.canBridgeHolder.canBridge;
        if (bridge == null || !checksumSent) return false;
        for (int device : devices) {
            CanMessage retransmit = bridge.getLatestMessage(CanDevice.busOf(bridge, SparkLowLevel.DEVICE_TYPE, device), SparkCanSpec.SWDL_RETRANSMIT_FRAME_ID + device, 0x1FFFFFFF);
            if (retransmit != null && retransmit.timestamp() >= checksumSentAt) {
                image = null;
                offset = 0;
                checksumSent = false;
                return true;
            }
        }
        return false;
    }
}
