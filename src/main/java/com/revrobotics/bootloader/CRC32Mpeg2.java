/*
 * Computes the MPEG-2 variant of CRC-32: bits are processed most significant first with polynomial
 * 0x04C11DB7, the register starts at all ones, and there is no reflection or final XOR. A
 * 256-entry lookup table is built once when the class loads, and each instance keeps its own
 * running value until reset.
 */
package com.revrobotics.bootloader;

public final class CRC32Mpeg2 {
    private static final int POLY = 0x04C11DB7;
    private static final int[] TABLE = new int[256];
    private int crc = 0xFFFFFFFF;
    // static initializer for automatically initializing the table for the algo
    static {
        for (int i = 0; i < 256; i++) {
            // Each entry is the CRC of one byte placed in the top eight bits, shifted through
            // eight polynomial division steps.
            int crc = i << 24;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x80000000) != 0) {
                    crc = (crc << 1) ^ POLY;
                } else {
                    crc <<= 1;
                }
            }
            TABLE[i] = crc;
        }
    }

    public void update(byte[] data) {
        for (byte b : data) {
            // The top byte of the running CRC, XORed with the unsigned input byte, picks the table
            // entry; shifting left by 8 and XORing that entry folds the byte in.
            int index = (crc >>> 24 ^ (b & 0xFF)) & 0xFF;
            crc = (crc << 8) ^ TABLE[index];
        }
    }

    public long getValue() {
        return crc & 0xFFFFFFFFL; // unsigned 32-bit
    }

    public void reset() {
        crc = 0xFFFFFFFF;
    }

    public static long compute(byte[] data) {
        CRC32Mpeg2 c = new CRC32Mpeg2();
        c.update(data);
        return c.getValue();
    }
}
