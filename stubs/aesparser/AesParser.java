// Java half of the stand-in for libAesParser.so (stubs/native/AesParser.c hands AesUtil's native
// methods on to it): AES-CBC in the format that AesUtil.decryptWithKey reads (Base64 of a 16-byte IV
// and the ciphertext, zero-padded to the block, key = MD5 hex of the key setting and the salt), and a
// signature over the request values. The key setting is freedrama.aes.key, shared with the backend.
package aesparser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesParser {

    private static final String SALT = "KEY_SALT_PLACEHOLDER";

    private AesParser() {
    }

    public static String encrypt(byte[] src) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(Arrays.copyOf(src, (src.length + 15) / 16 * 16));
        byte[] out = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static byte[] decrypt(String src) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(src);
        byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 16)).doFinal(data, 16, data.length - 16);
        int end = plain.length;
        while (end > 0 && plain[end - 1] == 0) {
            end--;
        }
        return Arrays.copyOf(plain, end);
    }

    public static String sign(String[] params) throws Exception {
        return md5Hex(String.join("&", params) + "&" + key(), "");
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(md5Hex(key(), SALT).getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static String key() {
        return System.getProperty("freedrama.aes.key", "freedrama");
    }

    private static String md5Hex(String value, String salt) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((value + salt).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
