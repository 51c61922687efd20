// Stand-in for the CAN hardware: packs fields into frame data the way the project's CAN specs
// unpack them (bit 0 is the lowest bit of byte 0; multi-byte values are little-endian).
package com.revrobotics.standin.sim;

final class Bits {
    private Bits() {}

    static void put(byte[] data, int startBit, int length, long value) {
        for (int i = 0; i < length; i++) {
            int bit = startBit + i;
            if (((value >> i) & 1) != 0) {
                data[bit / 8] |= (byte) (1 << (bit % 8));
            } else {
                data[bit / 8] &= (byte) ~(1 << (bit % 8));
            }
        }
    }

    static long get(byte[] data, int startBit, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            int bit = startBit + i;
            if ((data[bit / 8] & (1 << (bit % 8))) != 0) {
                value |= 1L << i;
            }
        }
        return value;
    }

    static void putFloat(byte[] data, int byteOffset, float value) {
        put(data, byteOffset * 8, 32, Float.floatToIntBits(value));
    }

    static float getFloat(byte[] data, int byteOffset) {
        return Float.intBitsToFloat((int) get(data, byteOffset * 8, 32));
    }

    static void flag(byte[] data, int bit, boolean value) {
        put(data, bit, 1, value ? 1 : 0);
    }
}
