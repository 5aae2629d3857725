package util;

import android.util.Base64;

import com.Free.Drama.AesUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ad SDK's request encryption, the encrypting side of AesUtil.decryptWithKey: Base64 of the IV
 * and the AES-CBC ciphertext of the text zero-padded to the block, keyed by AesUtil's MD5 hex of the
 * key and the salt.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /** A fresh random 16-byte IV. */
    public static byte[] getIv() {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    public static String encrypt(String src, byte[] iv, String key) {
        try {
            byte[] data = src.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesUtil.md5Hex(key, "KEY_SALT_PLACEHOLDER"), "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(Arrays.copyOf(data, (data.length + 15) / 16 * 16));
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
