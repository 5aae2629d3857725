/*
 * Routes string encryption, decryption, request signing and signature checks to a native library
 * that is loaded when the class initializes, and also offers a pure-Java AES-CBC decryptor keyed
 * by an MD5 hex digest. encrypt and decrypt pass data through unchanged until setContext, called
 * on the getInstance object, stores a Context in a static field that every call shares. buildSign
 * collects the request path, the timestamp and device identifiers, has native code return a hex
 * digest, and turns that digest into URL-safe Base64 through hexToBytes. md5Hex and hexToBytes
 * keep no state.
 */
package com.Free.Drama;

import android.content.Context;
import android.util.Base64;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.ba.record.base.DeviceInfo;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.Free.Drama.common.Utils.LogUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    static {
        // The native methods declared below resolve against this library, so class initialization
        // fails if it cannot be loaded.
        System.loadLibrary("AesParser");
    }
    /**
     * Only setContext sets this; while it is null, encrypt and decrypt return their input
     * unchanged.
     */
    private static Context appContext;
    private final static Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * Returns the 32 ASCII bytes of the lowercase hex form of MD5(pwd + salt), not the 16 raw
     * digest bytes, so decryptWithKey gets a 256-bit AES key from it. Returns null if hashing
     * throws.
     */
    public static byte[] md5Hex(String pwd, String salt) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(pwd.getBytes());
            md.update(salt.getBytes());
            byte hashByte[] = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 2; j++) {
                    // Emits the high nibble first and then the low one; a digest byte 0x3F yields
                    // '3' then 'f', and the mask keeps sign-extended negative bytes correct.
                    int half = j == 0 ? hashByte[i] >>> 4 & 0xF : hashByte[i] & 0xF;
                    char c = (char) (half < 10 ? half + 48 : half - 10 + 97);
                    sb.append(c);
                }
            }
            return sb.toString().getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 十六进制字符串转byte数组
     */
    public static byte[] hexToBytes(String hex) {
        // Expects an even-length string, and each pair of characters becomes one byte: "3f" or
        // "3F" gives 0x3F.
        byte bs[] = new byte[hex.length() / 2];
        char chs[] = hex.toCharArray();
        int n[] = new int[2];
        for (int i = 0, j = 0; i < chs.length; i += 2, j++) {
            for (int k = 0; k < 2; k++) {
                int code = chs[i + k];
                if (code >= 48 && code <= 57) {
                    n[k] = code - 48;
                } else if (code >= 65 && code <= 70) {
                    n[k] = code - 65 + 10;
                } else if (code >= 97 && code <= 102) {
                    n[k] = code - 97 + 10;
                }
            }
            // Puts the first digit in the high four bits and the second in the low four bits.
            n[0] = (n[0] & 0x0F) << 4;
            n[1] = (n[1] & 0x0F);
            bs[j] = (byte) (n[0] | n[1]);
        }
        return bs;
    }
    /**
     * 通过native库加密；未设置context时原样返回
     *
     * @param src 待加密的明文
     */
    public static synchronized String encrypt(String src, boolean isBusiness) {
        // With no Context stored, the plaintext comes back as is, so callers get unencrypted text
        // before setContext runs.
        if (appContext == null) {
            return src;
        }
        // The string is encoded with the platform default charset before native code sees it.
        return jniencrypt(appContext, src.getBytes());
    }
    public static synchronized String buildSign(String path, String timestamp, String nonce) {
        try {
            // A null path is sent as an empty string, while null identifiers below are sent as the
            // literal text "null".
            if (path == null) {
                path = "";
            }
            LogUtils.log("====getDeviceID()", DeviceInfo.getDeviceId());
            LogUtils.log("====getIMEI()", DeviceInfo.getImei());
            LogUtils.log("====getMAC()", DeviceInfo.getMacAddress());
            LogUtils.log("====getANDROIDID()", DeviceInfo.getAndroidId());
            LogUtils.log("====getChannelName()", ChannelUtils.getChannel(MineApplication.getAppContext()));
            LogUtils.log("====getClientVersion()", DeviceInfo.getVersionName(MineApplication.getAppContext()));
            // The order must match jniString's parameters: path, timestamp, device id, IMEI, MAC,
            // Android ID, channel, version; nonce is passed separately.
            String[] params = new String[]{path, timestamp, DeviceInfo.getDeviceId(), DeviceInfo.getImei(), DeviceInfo.getMacAddress(), DeviceInfo.getAndroidId(), ChannelUtils.getChannel(MineApplication.getAppContext()), DeviceInfo.getVersionName(MineApplication.getAppContext())};
            for (int i = 0; i < params.length; i++) {
                if (params[i] == null) {
                    params[i] = "null";
                }
            }
            String hex = jniString(MineApplication.getAppContext(), params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], nonce);
            // Left-pads the digest to at least 32 hex digits (16 bytes) so leading zeros survive;
            // a longer result is kept whole.
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            byte[] bytes = AesUtil.hexToBytes(hex);
            // Sixteen bytes encode to 22 Base64 characters once padding is dropped.
            String strBase64 = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
            LogUtils.log("====strBase64", strBase64);
            // 转换为URL安全的Base64：'+'->'-'，'/'->'_'，去掉'='
            String realStr = strBase64.replaceAll("\\+", new String(new byte[]{45})).replaceAll(new String(new byte[]{47}), "_").replaceAll(new String(new byte[]{61}), "");
            LogUtils.log("====realStr", realStr);
            return realStr;
        } catch (Throwable e) {
        }
        // Reached only when something above throws, native failures included, so callers get an
        // empty signature instead of an exception.
        return "";
    }
    public static synchronized boolean checkSign(Context app) {
        // Uses the Context passed in, not appContext.
        return jnicheckSign(app);
    }
    public static void placeholder() {
    }
    private static AesUtil instance = null;
    /**
     * Created lazily without locking; its only role is to reach setContext.
     */
    public static AesUtil getInstance() {
        if (instance == null) {
            instance = new AesUtil();
        }
        return instance;
    }
    /**
     * Expects Base64 of a 16-byte IV followed by ciphertext whose length is a multiple of 16,
     * because NoPadding is used. Logs the error and returns null on any failure.
     */
    public static String decryptWithKey(String src, String keySrc) {
        try {
            byte[] data = Base64.decode(src, Base64.DEFAULT);
            final byte[] keyHex = md5Hex(keySrc, "KEY_SALT_PLACEHOLDER");
            SecretKeySpec k = new SecretKeySpec(keyHex, "AES");
            IvParameterSpec iv = new IvParameterSpec(data, 0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, k, iv);
            // trim strips trailing whitespace and control characters such as zero bytes that fill
            // out the last block.
            String result = new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
            return result.trim();
        } catch (Exception e) {
            LogUtils.logWarn("AESUtil", "decrypt error.");
            e.printStackTrace();
        }
        return null;
    }
    public static synchronized String decrypt(String src, boolean isBusiness) {
        if (appContext == null) {
            return src;
        }
        // Native output bytes are decoded as UTF-8.
        return new String(jnidecrypt(appContext, src), CHARSET);
    }
    private static native byte[] jnidecrypt(Context context, String src);
    private static native String jniencrypt(Context context, byte[] src);
    private static native boolean jnicheckSign(Context app);
    private static native String jniString(Context context, String str, String timestamp, String deviceId, String imei, String mac, String androidId, String channelName, String clientVersion, String nonce);
    /**
     * An instance method that writes the static field, so it changes behaviour for every caller.
     */
    public void setContext(Context context) {
        appContext = context;
    }
}
