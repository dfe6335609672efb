package com.lorroro.base.utils.xxtea;

import java.io.UnsupportedEncodingException;

/**
 * <p>XXTEA Encryption Algorithm</p>
 *
 */
public final class XxteaCipher {
    // XXTEA key schedule constant.
    private static final int DELTA = 0x9e3779b9;

    private XxteaCipher() {
        /* Hide the constructor. */
    }

    // XXTEA round function.
    private static int mix(final int sum, final int y, final int z, final int p,
            final int e, final int[] k) {
        // & binds tighter than ^, so the key index is (p & 3) ^ e. With e in 0..3 it stays within
        // the four words of a 16-byte key. The >>> shifts keep sign bits out.
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y)
                + (k[p & 3 ^ e] ^ z));
    }

    /**
     * <p>Decrypt a byte array.</p>
     *
     * @param data the encrypted byte array.
     * @param key the key for decryption.
     *
     * @return the decrypted byte array.
     */
    public static final byte[] decrypt(final byte[] data, final String key) {
        try {
            // Every Java platform must support UTF-8, so the null branch is not expected to run.
            return decrypt(data, key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Decrypt a byte array.</p>
     *
     * @param data the encrypted byte array.
     * @param key the key for decryption.
     *
     * @return the decrypted byte array.
     */
    public static final byte[] decrypt(final byte[] data, final byte[] key) {
        // An empty array is returned as the same instance, not a copy.
        if (data.length == 0) {
            return data;
        }

        // Ciphertext ends with the length word, so toBytes is told to read it. The key carries no
        // length word.
        return toBytes(decodeWords(toWords(data, false), toWords(padKey(key), false)), true);
    }

    /**
     * Reverses encodeWords in place and returns v itself. It uses the same round count, walks from
     * the last word to the first, and subtracts the mix.
     */
    private static int[] decodeWords(final int[] v, final int[] k) {
        int z;
        int y;
        int p;
        int n;
        int e;
        int q;
        int sum;

        n = v.length - 1;

        // Fewer than two words are returned untouched. Encrypting non-empty data always yields at
        // least two words, because of the length word.
        if (n < 1) {
            return v;
        }

        // Larger blocks get fewer rounds. For example, 3 words give 6 + 52/3 = 23 rounds, and 53
        // or more words give 6.
        q = 6 + (52 / (n + 1));
        y = v[0];
        // This is the sum after the last encryption round. Int overflow wraps, and q subtractions
        // of DELTA bring it back to exactly 0, which ends the loop.
        sum = q * DELTA;

        do {
            e = (sum >>> 2) & 3;

            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mix(sum, y, z, p, e, k);
            }

            z = v[n];
            // p is 0 after the loop, so the first word uses key index e.
            y = v[0] -= mix(sum, y, z, p, e, k);

            sum -= DELTA;
        } while (sum != 0);

        return v;
    }

    /**
     * <p>Decrypt and decode a Base64 encoded string.</p>
     *
     * @param s the encrypted Base64 encoded string.
     * @param key the key for decryption.
     *
     * @return the decrypted byte array.
     */
    public static final byte[] decryptEncoded(
            final String s, final String key) {
        // Null comes back when the trailing length word does not fit the data, for example with a
        // wrong key.
        return decrypt(Base64Codec.decode(s), key);
    }

    /**
     * <p>Decrypt and decode a Base64 encoded string.</p>
     *
     * @param s the encrypted Base64 encoded string.
     * @param key the key for decryption.
     *
     * @return the decrypted byte array.
     */
    public static final byte[] decryptEncoded(
            final String s, final byte[] key) {
        return decrypt(Base64Codec.decode(s), key);
    }

    /**
     * <p>Decrypt and decode to String a byte array.</p>
     *
     * @param data the encrypted byte array.
     * @param key the key for decryption.
     *
     * @return the decrypted String.
     */
    public static final String decryptToString(final byte[] data,
            final String key) {
        try {
            // Null from decrypt means the length word was out of range. It is passed on, not
            // thrown.
            final byte[] bytes = decrypt(data, key);

            if (bytes == null) {
                return null;
            } else {
                return new String(bytes, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Decrypt and decode to String a byte array.</p>
     *
     * @param data the encrypted byte array.
     * @param key the key for decryption.
     *
     * @return the decrypted String.
     */
    public static final String decryptToString(final byte[] data,
            final byte[] key) {
        try {
            final byte[] bytes = decrypt(data, key);

            if (bytes == null) {
                return null;
            } else {
                return new String(bytes, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Decode and decrypt to String a Base64 encoded string.</p>
     *
     * @param s the encrypted Base64 encoded string.
     * @param key the key for decryption.
     *
     * @return the decrypted String.
     */
    public static final String decryptToString(final String s, final String key) {
        try {
            final byte[] bytes = decrypt(Base64Codec.decode(s), key);

            if (bytes == null) {
                return null;
            } else {
                return new String(bytes, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Decode and decrypt to String a Base64 encoded string.</p>
     *
     * @param s the encrypted Base64 encoded string.
     * @param key the key for decryption.
     *
     * @return the decrypted String.
     */
    public static final String decryptToString(final String s, final byte[] key) {
        try {
            final byte[] bytes = decrypt(Base64Codec.decode(s), key);

            if (bytes == null) {
                return null;
            } else {
                return new String(bytes, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Encrypt a String.</p>
     *
     * @param s the String to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted byte array.
     */
    public static final byte[] encrypt(final String s, final String key) {
        try {
            return encrypt(s.getBytes("UTF-8"), key.getBytes("UTF-8"));

        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Encrypt a String.</p>
     *
     * @param s the String to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted byte array.
     */
    public static final byte[] encrypt(final String s, final byte[] key) {
        try {
            return encrypt(s.getBytes("UTF-8"), key);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Encrypt a byte array.</p>
     *
     * @param data the byte array to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted byte array.
     */
    public static final byte[] encrypt(final byte[] data, final String key) {
        try {
            return encrypt(data, key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * <p>Encrypt a byte array.</p>
     *
     * @param data the byte array to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted byte array.
     */
    public static final byte[] encrypt(final byte[] data, final byte[] key) {
        if (data.length == 0) {
            return data;
        }

        // A length word is appended before encryption so decryption can drop the zero padding. For
        // example, 5 bytes become 3 words, giving 12 bytes of output.
        return toBytes(encodeWords(toWords(data, true), toWords(padKey(key), false)), false);
    }

    /**
     * Encrypts v in place and returns it. Each word is updated from its already updated
     * predecessor z and its not yet updated successor y.
     */
    private static int[] encodeWords(final int[] v, final int[] k) {
        int z;
        int y;
        int p;
        int n;
        int e;
        int q;
        int sum;

        n = v.length - 1;

        if (n < 1) {
            return v;
        }

        q = 6 + (52 / (n + 1));
        z = v[n];
        sum = 0;

        do {
            // sum is raised before each round, so the q * DELTA start in decodeWords matches the
            // last round.
            sum += DELTA;
            e = (sum >>> 2) & 3;

            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mix(sum, y, z, p, e, k);
            }

            y = v[0];
            // p equals n here, so the last word uses key index (n & 3) ^ e.
            z = v[n] += mix(sum, y, z, p, e, k);

            q--;
        } while (q > 0);

        return v;
    }

    /**
     * <p>Encrypt a String and encode the result with Base64.</p>
     *
     * @param s the String to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted and encoded String.
     */
    public static final String encryptToEncoded(
            final String s, final String key) {
        final byte[] bytes = encrypt(s, key);

        if (bytes == null) {
            return null;
        } else {
            return Base64Codec.encode(bytes);
        }
    }

    /**
     * <p>Encrypt a String and encode the result with Base64.</p>
     *
     * @param s the String to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted and encoded String.
     */
    public static final String encryptToEncoded(
            final String s, final byte[] key) {
        final byte[] bytes = encrypt(s, key);

        if (bytes == null) {
            return null;
        } else {
            return Base64Codec.encode(bytes);
        }
    }

    /**
     * <p>Encrypt a byte array and encode the result with Base64.</p>
     *
     * @param data the byte array to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted and encoded String.
     */
    public static final String encryptToEncoded(
            final byte[] data, final String key) {
        final byte[] bytes = encrypt(data, key);

        if (bytes == null) {
            return null;
        } else {
            return Base64Codec.encode(bytes);
        }
    }

    /**
     * <p>Encrypt a byte array and encode the result with Base64.</p>
     *
     * @param data the byte array to encrypt.
     * @param key the key for encryption.
     *
     * @return the encrypted and encoded String.
     */
    public static final String encryptToEncoded(
            final byte[] data, final byte[] key) {
        final byte[] bytes = encrypt(data, key);

        if (bytes == null) {
            return null;
        } else {
            return Base64Codec.encode(bytes);
        }
    }

    // Pads or truncates the key to 16 bytes.
    private static byte[] padKey(final byte[] key) {
        byte[] k;

        if (key.length == 16) {
            // A 16-byte key is returned without copying. Other lengths go into a fresh zero-filled
            // array: short keys are padded with zero bytes and bytes past 16 are ignored.
            return key;
        } else {
            k = new byte[16];
        }

        if (key.length < 16) {
            System.arraycopy(key, 0, k, 0, key.length);
        } else {
            System.arraycopy(key, 0, k, 0, 16);
        }

        return k;
    }

    // Unpacks little-endian words to bytes; with includeLength the last word holds the data length.
    private static byte[] toBytes(final int[] v, final boolean includeLength) {
        int length;
        int n;
        byte[] data;

        length = v.length << 2;

        if (includeLength) {
            n = v[v.length - 1];
            length -= 4;

            // The stored length may be at most 3 below the unpacked size, which is the padding
            // toWords adds. For example, 3 words hold 8 data bytes, so stored lengths 5 to 8 pass.
            if ((n < length - 3) || (n > length)) {
                return null;
            }

            length = n;
        }

        data = new byte[length];

        for (int i = 0; i < length; i++) {
            // Byte i comes from word i / 4, shifted right by 8 * (i % 4). The cast keeps the low 8
            // bits.
            data[i] = (byte) ((v[i >>> 2] >>> ((i & 0x03) << 3)));
        }

        return data;
    }

    // Packs bytes into little-endian words; with includeLength the data length is appended as an extra word.
    private static int[] toWords(final byte[] data, final boolean includeLength) {
        int length;
        int i;
        int[] words;

        // The word count rounds up. For example, 5 bytes need 2 words, the last holding one byte
        // and three zero bytes.
        if ((data.length & 0x03) == 0) {
            length = (data.length >>> 2);
        } else {
            length = (data.length >>> 2) + 1;
        }

        if (includeLength) {
            words = new int[length + 1];
            // This extra word stores the byte count so toBytes can strip the padding.
            words[length] = data.length;
        } else {
            words = new int[length];
        }

        length = data.length;

        for (i = 0; i < length; i++) {
            // Masking with 0xff stops a negative byte's sign extension from setting the word's
            // upper bits.
            words[i >>> 2] |= (data[i] & 0xff) << ((i & 0x03) << 3);
        }

        return words;
    }
}
