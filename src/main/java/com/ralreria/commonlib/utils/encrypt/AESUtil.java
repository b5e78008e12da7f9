/*
 * Encrypts UTF-8 strings with AES in ECB mode with PKCS5 padding and returns upper-case hex, and
 * decrypts such hex back to text. encrypt sends the cipher output through bytesToHex, while
 * decrypt first rebuilds bytes with hexToByteArray, which feeds two-character pairs to hexToByte.
 * Each call builds its own key spec and Cipher, so calls share no state.
 */
package com.ralreria.commonlib.utils.encrypt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES（ECB/PKCS5Padding）加密与解密工具，密文以大写16进制字符串表示
 */
public class AESUtil {
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";// 默认的加密算法

    private static final String KEY_ALGORITHM = "AES";
    private static final Charset UTF_8 = StandardCharsets.UTF_8;

    /**
     * 接口 密钥
     */
    public static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * @throws UnsupportedOperationException - if this class is instantiated
     */
    private AESUtil() {
        // Throwing here also stops instantiation through reflection, which can reach the private
        // constructor.
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /**
     * 加密
     *
     * @param sSrc 源字符串
     * @param sKey 密钥
     * @return 加密结果
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     */
    public static String encrypt(String sSrc, String sKey) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        byte[] raw = sSrc.getBytes(UTF_8);
        // Key bytes use the platform default charset, unlike the UTF-8 plaintext. Cipher.init
        // rejects byte counts other than 16, 24 or 32 with InvalidKeyException.
        byte[] key = sKey.getBytes();
        SecretKeySpec    skeySpec = new SecretKeySpec(key, KEY_ALGORITHM);
        Cipher           cipher   = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // With padding, the output is always a whole number of 16-byte blocks. For example, 5
        // bytes of input give 16 bytes, and 16 bytes give 32.
        byte[] encrypted = cipher.doFinal(raw);
        return bytesToHex(encrypted).toUpperCase();
    }

    /**
     * 解密
     *
     * @param sSrc 源字符串
     * @param sKey 源密钥
     * @return 解密结果
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String decrypt(String sSrc, String sKey) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] raw        = hexToByteArray(sSrc);
        byte[] key        = sKey.getBytes();
        SecretKeySpec skeySpec    = new SecretKeySpec(key, KEY_ALGORITHM);
        Cipher        cipher      = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // Throws IllegalBlockSizeException when the decoded byte count is not a multiple of 16.
        byte[] originalBytes = cipher.doFinal(raw);
        return new String(originalBytes, UTF_8);
    }

    /**
     * byte[]转成16进制
     *
     * @param bs byte[] 字节数组
     * @return String 16进制
     */
    public static String bytesToHex(byte[] bs) {
        StringBuffer output   = new StringBuffer();
        String       stmp     = "";
        for (byte aB : bs) {
            // Masking with 0xFF turns a negative byte into 0–255. For example, -1 becomes 255,
            // which prints as "ff" rather than "ffffffff".
            stmp = (Integer.toHexString(aB & 0XFF));
            if (stmp.length() == 1) {
                // Pads single digits so every byte takes two characters: 10 gives "a", which
                // becomes "0a".
                output.append(0);
            }
            output.append(stmp);
        }
        return output.toString();
    }

    /**
     * 16进制转换成Byte
     *
     * @param hexString 两位16进制字符串
     * @return 对应的字节
     */
    public static byte hexToByte(String hexString) {
        // Accepts upper or lower case, so "FF" gives 255, which the cast turns into -1. A non-hex
        // character throws NumberFormatException.
        return (byte) Integer.parseInt(hexString, 16);
    }

    /**
     * 16进制转成byte[]，长度为奇数时在前面补0
     *
     * @param hexString 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexToByteArray(String hexString) {
        byte[] bytes;
        if ((hexString.length() % 2) == 1) {
            int anotherLength = hexString.length() + 1;
            bytes = new byte[anotherLength / 2];
            // For example, "abc" becomes "0abc" and decodes to the two bytes 0x0a and 0xbc.
            hexString = "0" + hexString;
        } else {
            bytes = new byte[hexString.length() / 2];
        }
        int j = 0;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = hexToByte(hexString.substring(j, j + 2));
            j += 2;
        }
        return bytes;
    }
}
