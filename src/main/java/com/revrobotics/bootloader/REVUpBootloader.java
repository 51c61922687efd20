/*
 * Flashes application firmware onto one device over CAN through a CanBridge, in a fixed order of
 * phases driven by startFlashingApp. The phases are: enter the bootloader, send an init command
 * and wait for its ack, stream the binary in 64-byte blocks, then send exit. For each block, a
 * start-write frame carries the address and CRC and must be acked; the block then goes out as
 * eight 8-byte frames, and the device must echo back the same address and CRC. Replies are read by
 * polling the bridge's latest message for an ID, and a reply is ignored when its timestamp equals
 * the one seen before sending. Any failure sets FAILED and throws IllegalStateException.
 */
package com.revrobotics.bootloader;

import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class REVUpBootloader {

    private final CanBridge bridge;
    private final CanBus bus;
    private final int deviceType;

    private final CRC32Mpeg2 crc = new CRC32Mpeg2();

    /**
     * Volatile so another thread can poll getStatus during a flash; each phase sets it on entry,
     * FAILED is set before every throw, and DONE is set only after the exit command is sent.
     */
    private volatile REVUpUpdateStatus status = REVUpUpdateStatus.IDLE;
    /**
     * Written only by sendBinary as bytes sent times 100 over the stream's available() at the
     * start; for example, 128 of 256 bytes gives 50.
     */
    private volatile int percentage = 0;

    public REVUpBootloader(CanBridge bridge, CanBus bus, int deviceType) {
        this.bridge = bridge;
        this.bus = bus;
        this.deviceType = deviceType;
    }

    /**
     * This flashes the app on the target device.
     * @param canId the canId of the target device flashing.
     * @param appBinary the input stream of the binary
     * @param numRetries the number of retries for sending each address.
     */
    public void startFlashingApp(int canId, InputStream appBinary, int numRetries) {
        sendEnterBootloaderCommand(canId);
        initializeUpdateWithRetries(canId);
        sendBinary(canId, appBinary, numRetries);
        exitBootloader(canId);
        status = REVUpUpdateStatus.DONE;
    }

    private void sendEnterBootloaderCommand(int canId) {
        status = REVUpUpdateStatus.ENTERING_BOOTLOADER;
        int messageId = getHostArbId(deviceType, 1) | canId;
        int mode = 0;
        byte[] data = {7, (byte) 0xb0, (byte) 0xad, 0x10, (byte) mode, 0, 0, 0};
        var message = CanMessage.createClassic(messageId, data);
        // Sent three times, 1 ms apart, with no ack awaited; the init phase that follows is what
        // confirms the device answered.
        for (int i = 0; i < 3; i++) {
            bridge.sendMessage(this.bus, message);
            delay1ms();
        }
    }

    /**
     * This sends the init command, trying up to 3 times.
     */
    private void initializeUpdateWithRetries(int canId) {
        status = REVUpUpdateStatus.INITIALIZING;
        for (int i = 0; i < 3; i++) {
            // Each attempt polls up to 5000 times at 1 ms, so the init phase can wait for three
            // such windows before giving up.
            boolean success = initializeUpdate(canId, 5000);
            if (success) return;
        }
        status = REVUpUpdateStatus.FAILED;
        throw new IllegalStateException("failed to initialize bootloader");
    }

    private boolean initializeUpdate(int canId, int timeout) {
        int initCommandId = getHostArbId(deviceType, 3) | canId;
        int initKey = 0xC0D3;
        byte[] initData = new byte[8];
        initData[0] = (byte) (initKey & 0xFF); // lsb
        initData[1] = (byte) (initKey >> 8); // msb
        var initMessage = CanMessage.createClassic(initCommandId, initData);
        // Snapshot of the last ack on the device's API-1 ID, taken before sending, so waitForAck
        // can tell a fresh reply from an old one.
        var oldAck = bridge.getLatestMessage(bus, getDeviceArbId(deviceType, 1) | canId, 0x1FFFFFFF);
        bridge.sendMessage(this.bus, initMessage);
        return waitForAck(canId, 3, timeout, oldAck);
    }

    private boolean waitForAck(int canId, int commandIndex, int timeout, CanMessage oldAck) {
        // The timeout counts 1 ms polls, so the real wait is at least that many milliseconds, plus
        // sleep overshoot. An ack with the timestamp of the one seen before sending is stale.
        for (int i = 0; i < timeout; i++) {
            int initResponseId = getDeviceArbId(deviceType, 1) | canId;
            var initResponse = bridge.getLatestMessage(bus, initResponseId, 0x1FFFFFFF);
            boolean isOldAck = oldAck != null && initResponse != null && oldAck.timestamp() == initResponse.timestamp();
            // The first data byte names the command being acked: 3 for init, 4 or 5 for start
            // write.
            if (initResponse != null && !isOldAck && getAckCommand(initResponse.data()) == commandIndex) {
                return true;
            }
            delay1ms();
        }
        return false;
    }

    private int getAckCommand(byte[] data) {
        if (data.length < 2) {
            System.err.println("Got invalid ack with length: " + data.length);
            // -1 matches none of the command indexes passed in, so a short frame counts as no ack
            // and polling continues.
            return -1;
        }
        return data[0];
    }

    /**
     * Sends binary to device
     */
    private void sendBinary(int canId, InputStream appBinary, int numRetries) {
        status = REVUpUpdateStatus.SENDING_BINARY;
        int address = 0;
        int lastPercentage = 0;
        try {
            int appSize = appBinary.available();
            int numTries = 0;
            int maxTries = 0;
            // readNBytes returns fewer than 64 bytes at the end of the stream and an empty array
            // once it is exhausted, which ends the loop.
            byte[] block = appBinary.readNBytes(64);
            while (block.length > 0) {
                // On failure the same block is resent at the same address; numTries counts
                // consecutive failures only.
                boolean success = sendBlock(canId, block, address, 200);
                if (success) {
                    numTries = 0; // reset the number of retries.
                    // update address and try again
                    address += block.length;
                    block = appBinary.readNBytes(64);
                    percentage = address * 100 / appSize;
                    if (percentage > lastPercentage) {
                        System.out.println("Uploading: " + percentage + '%');
                        lastPercentage = percentage;
                    }
                } else {
                    // assume timed out
                    if (++numTries > maxTries) {
                        // Tracks the worst run of consecutive failures, for the summary line.
                        maxTries = numTries;
                    }

                    // With numRetries 3, the third failure in a row for one block throws; with 1
                    // or less, the first failure throws.
                    if (numTries >= numRetries) {
                        status = REVUpUpdateStatus.FAILED;
                        System.out.println("On attempt number " + numTries + " for address " + address);
                        throw new IllegalStateException("Timed out while sending the binary");
                    }
                }
            }
            System.out.println("Uploaded successfully. The highest retry count was: " + maxTries);
        } catch (IOException e) {
            status = REVUpUpdateStatus.FAILED;
            System.err.println("Error reading app binary for device " + canId);
            throw new IllegalStateException("Error reading app binary for device " + canId, e);
        }
    }

    /**
     * Send a block, get the response, and return true if the response matches the given address.
     */
    private boolean sendBlock(int canId, byte[] inBlock, int address, int timeout) throws IOException {
        // zero-padded copy of the block
        byte[] block = new byte[64];
        // A short final block is zero-padded to 64 bytes, and both the CRC and the frames sent
        // cover the padded data.
        System.arraycopy(inBlock, 0, block, 0, inBlock.length);

        // calculate and update crc
        crc.reset();
        crc.update(block);
        int responseId = getDeviceArbId(deviceType, 3) | canId;
        // save the old message in order to make sure that the new one we get is different.
        var oldResponseMessage = bridge.getLatestMessage(bus, responseId, 0x1FFFFFFF);
        // send start write
        // tell the app what the address is and what the crc is
        startWritingWithRetries(canId, address, (int) crc.getValue());

        // now send the block data
        sendBlockData(canId, block);

        for (int i = 0; i < timeout; i++) {
            // get the response message and check to make sure the crc and the address match
            var responseMessage = bridge.getLatestMessage(bus, responseId, 0x1FFFFFFF);
            boolean isOldMessage = oldResponseMessage != null && responseMessage != null && oldResponseMessage.timestamp() == responseMessage.timestamp();
            if (responseMessage != null && !isOldMessage) {
                // The reply holds the address in bytes 0 to 3 and the CRC in bytes 4 to 7, both
                // little-endian; the CRC is widened to unsigned so it compares with getValue.
                ByteBuffer buffer = ByteBuffer.wrap(responseMessage.data()).order(ByteOrder.LITTLE_ENDIAN);
                int responseAddress = buffer.getInt();
                long responseCrc = Integer.toUnsignedLong(buffer.getInt(4));
                boolean matches = responseAddress == address && responseCrc == crc.getValue();
                // A fresh reply that mismatches ends the wait at once with false, and the caller
                // then resends the whole block.
                if (matches) {
                    return true;
                } else {
                    System.out.println("Address or CRC didn't match: " + responseAddress + " != " + address + " or " + responseCrc + " != " + crc.getValue());
                    return false;
                }
            }
            delay1ms();
        }
        return false;
    }

    private synchronized void sendBlockData(int canId, byte[] blockData) {
        // Frame i carries bytes i*8 to i*8+7 on API index 6+i, so indexes 6 through 13; blockData
        // must hold at least 64 bytes.
        for (int i = 0; i < 8; i++) {
            byte[] chunk = new byte[8];
            System.arraycopy(blockData, i * 8, chunk, 0, 8);
            int writeId = getHostArbId(deviceType, 6 + i) | canId;
            var message = CanMessage.createClassic(writeId, chunk);
            bridge.sendMessage(bus, message);
            delay1ms();
        }
    }

    private void startWritingWithRetries(int canId, int address, int crc) {
        for (int i = 0; i < 3; i++) {
            boolean success = sendStartWrite(true, canId, address, crc, 100);
            if (success) {
                return;
            }
        }
        status = REVUpUpdateStatus.FAILED;
        throw new IllegalStateException("failed to initialize bootloader");
    }

    private boolean sendStartWrite(boolean isApp, int canId, int address, int crc, int timeout) {
        // The API index also serves as the command byte the ack must carry.
        int apiIndex = isApp ? 4 : 5;
        int startWriteCanId = getHostArbId(deviceType, apiIndex) | canId;
        // Eight bytes, address then CRC, both little-endian, matching the layout the block reply
        // is checked against.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(address);
        buffer.putInt(crc);
        var message = CanMessage.createClassic(startWriteCanId, buffer.array());
        var oldAck = bridge.getLatestMessage(bus, getDeviceArbId(deviceType, 1) | canId, 0x1FFFFFFF);
        bridge.sendMessage(bus, message);
        return waitForAck(canId, apiIndex, timeout, oldAck);
    }

    private void exitBootloader(int canId) {
        status = REVUpUpdateStatus.EXITING_BOOTLOADER;
        int exitBootloaderId = getHostArbId(deviceType, 2) | canId;
        byte[] data = new byte[8];
        data[0] = 0x01;
        // No ack is awaited, and startFlashingApp marks DONE right after this send.
        bridge.sendMessage(bus, CanMessage.createClassic(exitBootloaderId, data));
    }

    // delay utils
    private static void delay(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Kept set, so the polling loops run out at once and the flash fails instead of going on.
            Thread.currentThread().interrupt();
        }
    }

    private static void delay1ms() {
        delay(1);
    }

    private int getCrc(byte[] data) {
        // Shares the crc instance used by sendBlock, so a call resets any value that sendBlock
        // still needs.
        this.crc.reset();
        this.crc.update(data);
        return (int) this.crc.getValue();
    }

    private int getHostArbId(int deviceType, int apiIndex) {
        // Puts deviceType at bit 24 and the API index from bit 6, plus fixed bits 0x50000 and
        // 0x8000; callers OR canId into the low six bits. For example, deviceType 2 with API 1
        // gives 0x02058040.
        return deviceType<<24 | 0x8000 | apiIndex << 6 | 0x50000;
    }

    private int getDeviceArbId(int deviceType, int apiIndex) {
        // Differs from the host ID only by bit 0x0800, so the device answers API N on a distinct
        // ID.
        return deviceType<<24 | 0x8800 | apiIndex << 6 | 0x50000;
    }

    public REVUpUpdateStatus getStatus() {
        return status;
    }

    public int getPercentage() {
        return percentage;
    }

    public enum REVUpUpdateStatus {
        /**
         * FAILED can follow any phase, while the others are set in the order they are listed here.
         */
        FAILED,
        IDLE,
        ENTERING_BOOTLOADER,
        INITIALIZING,
        SENDING_BINARY,
        EXITING_BOOTLOADER,
        DONE
    }

}
