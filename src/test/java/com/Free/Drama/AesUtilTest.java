/*
 * Checks AesUtil's body cipher and its request signature. With the context cleared, encrypt and
 * decrypt hand a body back unchanged. With the application context set, a body sealed by AesUtil
 * or by the ad SDK's CryptoUtil decrypts back to the same text. A signature is a fixed-length
 * URL-safe string that changes with the path.
 */
package com.Free.Drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {

    /**
     * JSON with quotes, braces, a nested object and a number, so a round trip must keep every
     * character of a real request body.
     */
    private static final String BODY = "{\"l_params\":{\"device_id\":\"d1\"},\"page\":2}";

    /** The Application sets the context (encryption on); put it back after a test that clears it. */
    @After
    public void encryptedAgain() {
        AesUtil.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withoutContextBodiesPassUnchanged() {
        AesUtil.getInstance().setContext(null);
        assertEquals(BODY, AesUtil.encrypt(BODY, true));
        assertEquals(BODY, AesUtil.decrypt(BODY, true));
    }

    @Test
    public void encryptedBodiesReadBackWithTheSharedKey() {
        AesUtil.getInstance().setContext(RuntimeEnvironment.getApplication());
        String cipher = AesUtil.encrypt(BODY, true);

        // The cipher has to differ from the body, or the round trips below would pass with no
        // encryption at all.
        assertNotEquals(BODY, cipher);
        assertEquals(BODY, AesUtil.decrypt(cipher, true));
        // The key comes from the freedrama.aes.key system property with the same fallback, so
        // decrypt(cipher, true) and an explicit key must agree on one key.
        assertEquals(BODY, AesUtil.decryptWithKey(cipher, System.getProperty("freedrama.aes.key", "freedrama")));
        // The ad SDK's config request, sealed with its own IV and the shared key, reads back the same way.
        String config = util.CryptoUtil.encrypt(BODY, util.CryptoUtil.getIv(), util.Secrets.getKey());
        assertEquals(BODY, AesUtil.decrypt(config, true));
    }

    @Test
    public void signatureIsUrlSafeAndCoversThePath() {
        String sign = AesUtil.buildSign("/video/search", "1700000000", "n1");

        // 22 unpadded URL-safe Base64 characters is the length 16 bytes encode to; the class
        // admits no '+', '/' or '='.
        assertTrue(sign.matches("[A-Za-z0-9_-]{22}"));
        // Timestamp and nonce are held equal and only the path changes, so a different sign shows
        // that the path enters it.
        assertNotEquals(sign, AesUtil.buildSign("/video/discover", "1700000000", "n1"));
    }
}
