/*
 * Runs a JSON body with Chinese text through XxteaCipher and Base64Codec under one key and checks
 * that decrypting with that key returns the same text.
 */
package com.lorroro.base.utils.xxtea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XxteaCipherTest {

    @Test
    public void signedRequestBodyDecodesBackWithTheSameKey() {
        String json = "{\"uid\":\"1024\",\"title\":\"客厅\"}";
        String encoded = Base64Codec.encode(XxteaCipher.encrypt(json, "sign-key"));
        assertNotEquals(json, encoded);
        // The encoded string must stay on one line, with no newline inserted.
        assertEquals(-1, encoded.indexOf('\n'));
        assertEquals(json, XxteaCipher.decryptToString(encoded, "sign-key"));
    }
}
