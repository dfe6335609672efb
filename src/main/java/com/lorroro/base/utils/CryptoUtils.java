/*
 * RSA encryption and decryption helpers, plus helpers for the theme key. decrypt Base64-decodes
 * its input and passes the bytes to decryptBytes, which runs RSA/ECB/PKCS1Padding in decrypt mode
 * and builds a String with the platform default charset. encrypt runs the same transformation in
 * encrypt mode and returns raw cipher bytes, so those bytes must be Base64-encoded before decrypt
 * can take them. Keys come from loadPrivateKey, which parses the static privateKey text, or from
 * loadPublicKey, which fetches key text through HHZJNILibUtils using the app signature key.
 */
package com.lorroro.base.utils;

import android.content.Context;

import com.lorroro.base.utils.xxtea.Base64Codec;
import com.lorroro.base.utils.xxtea.XxteaCipher;
import com.lorroro.lib.utils.HHZJNILibUtils;
import com.lorroro.lib.utils.SignatureUtils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoUtils {
    /**
     * Base64 text of a PKCS#8 RSA private key. It is public and writable, and loadPrivateKey reads
     * it again on every call, so it has to be assigned before that call.
     */
    public static String privateKey = "";

    public static String decrypt(String cryptograph, Key key) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] decode = Base64Codec.decode(cryptograph);
        String result = decryptBytes(decode, key);
        return result;
    }

    public static String decryptBytes(byte[] data, Key key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // With PKCS#1 padding the data must be a single RSA block of the key's modulus length, or
        // doFinal throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, key);
        byte[] plain = cipher.doFinal(data);
        String plainStr = new String(plain);
        return plainStr;
    }

    public static byte[] encrypt(String source, Key key) throws BadPaddingException, IllegalBlockSizeException, InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. With PKCS#1 padding the source bytes can be at most the
        // modulus length minus 11, for example 245 bytes for a 2048-bit key, or doFinal throws
        // IllegalBlockSizeException.
        cipher.init(1, key);
        byte[] data = cipher.doFinal(source.getBytes());
        return data;
    }

    public static PrivateKey loadPrivateKey() {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
        PrivateKey priKey = null;
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // An invalid key spec is logged and leaves priKey null, so callers must handle a null
            // return.
            priKey = keyFactory.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e2) {
            e2.printStackTrace();
        }
        return priKey;
    }

    public static PublicKey loadPublicKey(Context context) {
        PublicKey loadPublicKey = null;
        try {
            // The key text is looked up under the name hhz_public_key with the app's signature
            // key, Base64-decoded, and read as an X.509 SubjectPublicKeyInfo. Either checked
            // exception is logged, and the method then returns null.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64Codec.decode(HHZJNILibUtils.getValue("hhz_public_key", SignatureUtils.getSignatureKey(context))));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            loadPublicKey = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e2) {
            e2.printStackTrace();
        }
        return loadPublicKey;
    }

    /**
     * The theme package's zip key, fetched through HHZJNILibUtils under the app's signature key as
     * loadPublicKey fetches its key.
     */
    public static String keyOf(Context context) {
        return HHZJNILibUtils.getValue("hhz_theme_key", SignatureUtils.getSignatureKey(context));
    }

    /**
     * The theme package's zip password: source (its URL) XXTEA-encrypted with key, in Base64.
     */
    public static String encode(String source, String key) {
        return XxteaCipher.encryptToEncoded(source, key);
    }
}
