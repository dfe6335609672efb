package com.lorroro.lib.utils;

/**
 * Byte helpers of the IM socket's frames: a 4-byte big-endian length between the protocol key and
 * the payload.
 */
public class ByteUtils {

    public static byte[] concat3(byte[] a, byte[] b, byte[] c) {
        byte[] result = new byte[a.length + b.length + c.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        System.arraycopy(c, 0, result, a.length + b.length, c.length);
        return result;
    }

    /** 300 gives 00 00 01 2C. */
    public static byte[] intToBytesBigEndian(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** Reads the 4 bytes from offset as a big-endian int. */
    public static int readIntBigEndian(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
    }
}
