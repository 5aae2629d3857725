/*
 * RSA helpers over the Java Cipher API, with keys passed as Base64 strings. generateKeyPair makes
 * a 2048-bit pair; encrypt and decrypt use OAEP with SHA-1 on one block. decryptByPublicKey uses
 * PKCS#1 padding over 128-byte slices. All fields are static final constants, so calls share no
 * mutable state.
 */
package com.Free.Drama.common.refit.utils;

import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * @description rsa 加密 解密 工具(分段解密)
 */
public class RSAUtils {
    /*
     * 加密算法RSA
     */
    private static final String CRYPTO_METHOD = "RSA";

    /*
     * 加密密钥长度
     */
    private static final int CRYPTO_BITS  = 0x0800;

    /**
     * Each doFinal in decryptByPublicKey takes at most this many bytes. 128 bytes is the
     * ciphertext block length of a 1024-bit RSA key.
     */
    private static final int MAX_DECRYPT_BLOCK=128;

    /**
     * 执行解码，返回解码后的明文
     *
     * @param str        解密的字符串
     * @param privateKey 密钥
     * @return 解密后的字符串
     * @throws NoSuchPaddingException             没有填充
     * @throws NoSuchAlgorithmException           没有这个算法
     * @throws BadPaddingException                错误填充
     * @throws IllegalBlockSizeException          密钥大小错误
     * @throws java.security.spec.InvalidKeySpecException
     * @throws InvalidKeyException                秘钥错误
     */
    public static String decrypt(String str, String privateKey) throws
            NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidKeySpecException, InvalidKeyException {
        // Parses the Base64 PKCS#8 private key inline with the default provider, unlike
        // stringToPrivateKey. The single doFinal means str must be one ciphertext block, such as
        // encrypt's output under the matching public key. The plaintext is decoded with the
        // platform default charset.
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance(CRYPTO_METHOD).generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        byte[] inputByte = Base64.decode(str, Base64.DEFAULT);
        return new String(cipher.doFinal(inputByte));
    }

    /**
     * 私钥分段解密
     * @param sign
     * @param key
     * @return
     * @throws Exception
     */
    public static String decryptByPublicKey(String sign, String key) throws Exception {
        // 用Base64解码
        byte[] signByte= Base64.decode(sign, Base64.DEFAULT);
        // Decryption here uses a private key, parsed from a Base64 PKCS#8 string by
        // stringToPrivateKey.
        PrivateKey privateKey = stringToPrivateKey(key);

        // 创建解密RSA工具对象
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        // 给解密工具对象赋予私钥
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The loop decrypts slice by slice and concatenates the plaintexts. For 300 input bytes it
        // runs three times, at offsets 0, 128 and 256 with lengths 128, 128 and 44. Empty input
        // skips the loop and returns an empty string.
        int inputLen = signByte.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(signByte, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(signByte, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // Deriving the offset from the block count equals adding MAX_DECRYPT_BLOCK each pass,
            // so the short tail goes to the else branch.
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return new String(decryptedData);
    }

    /**
     * 执行加密，返回加密后的密文
     *
     * @param str        加密的字符串
     * @param publicKey 公钥
     * @return 加密后的密文
     * @throws NoSuchAlgorithmException           没有这个算法
     * @throws NoSuchPaddingException             没有填充
     * @throws InvalidKeyException                秘钥错误
     * @throws IllegalBlockSizeException          密钥大小错误
     * @throws BadPaddingException                错误填充
     * @throws java.security.spec.InvalidKeySpecException
     */
    public static String encrypt(String str, String publicKey) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidKeySpecException {
        // 明文转化成乱码
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
        // The single doFinal limits the UTF-8 plaintext to one OAEP block. With a 2048-bit key and
        // SHA-1 that is 256 − 2·20 − 2 = 214 bytes, and longer input fails.
        cipher.init(Cipher.ENCRYPT_MODE, stringToPublicKey(publicKey));
        byte[] inputByte = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));

        // Base64.DEFAULT inserts line breaks every 76 characters and a trailing newline. Decoding
        // with DEFAULT ignores them, so the output round-trips through decrypt.
        return Base64.encodeToString(inputByte, Base64.DEFAULT);
    }

    /**
     * 生成密钥对
     *
     * @return 生成的密钥对 publicKey, privateKey
     * @throws NoSuchAlgorithmException           没有这个算法
     * @throws NoSuchPaddingException             没有填充
     * @throws InvalidKeyException                秘钥错误
     * @throws IllegalBlockSizeException          密钥大小错误
     * @throws BadPaddingException                错误填充
     */
    public static Map<String, String> generateKeyPair() throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(CRYPTO_METHOD);

        // 0x0800 gives a 2048-bit modulus.
        keyPairGenerator.initialize(CRYPTO_BITS);
        KeyPair keyPair = keyPairGenerator.genKeyPair();

        // 公钥
        Key publicKey = keyPair.getPublic();
        // 私钥
        Key privateKey = keyPair.getPrivate();

        // getEncoded yields PKCS#8 bytes for the RSA private key and X.509 bytes for the public
        // key. These are the formats stringToPrivateKey and stringToPublicKey read back.
        Map<String, String> map = new HashMap<>(2);

        // 将密钥以字符串方式加入集合 便于参数传递
        map.put("privateKey", Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT));
        map.put("publicKey", Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT));
        return map;
    }

    /**
     * @param key    字符串
     * @return PrivateKey
     */
    private static PrivateKey stringToPrivateKey(String key) throws Exception {
        PrivateKey privateKey;

        //64位解码加密后的字符串
        byte[] inputByte= Base64.decode(key, Base64.DEFAULT);
        //转成PKCS8EncodedKeySpec
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(inputByte);
        // From Android P on, the default provider supplies the RSA factory. Older versions request
        // the Bouncy Castle provider by the name BC, and getInstance throws if it is absent.
        KeyFactory keyFactory;
        //指定加密算法，获取privateKey
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            keyFactory = KeyFactory.getInstance("RSA");
        } else {
            keyFactory = KeyFactory.getInstance("RSA", "BC");
        }
        // Malformed Base64 or a key that is not PKCS#8 RSA throws here or in decode, and the
        // exception propagates to the caller.
        privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        return privateKey;
    }

    /**
     * 将base64编码后的公钥字符串转成PublicKey实例
     *
     * @param publicKey 字符串
     * @return PublicKey
     */
    private static PublicKey stringToPublicKey(String publicKey) throws
            InvalidKeySpecException, NoSuchAlgorithmException {
        // Expects Base64 of an X.509 encoding, as in generateKeyPair's publicKey entry, and uses
        // the default provider on every Android version.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(CRYPTO_METHOD);
        return keyFactory.generatePublic(keySpec);
    }
}
