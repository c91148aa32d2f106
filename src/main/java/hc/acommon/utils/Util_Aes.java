/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, building a new Cipher from the key and IV
 * strings on every call. Any failure is printed and turned into a null result.
 */
package hc.acommon.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加解密。key、iv 取其 UTF-8 字节（key 为 16/24/32 字节，iv 为 16 字节），
 * 密文以 Base64 文本传递。
 */
public class Util_Aes {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** 加密失败时返回 null */
    public static String encrypt(String data, String key, String iv) {
        try {
            Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key, iv);
            byte[] bArr = cipher.doFinal(data.getBytes("UTF-8"));
            return Base64.encodeToString(bArr, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 解密失败时返回 null */
    public static String decrypt(String data, String key, String iv) {
        try {
            Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key, iv);
            // Decoding with DEFAULT accepts line breaks in the input. A wrong key, a wrong IV or
            // corrupted text usually fails the padding check, which yields null.
            byte[] bArr = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher getCipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A key whose UTF-8 length is not 16, 24 or 32 bytes, or an IV that is not 16 bytes, makes
        // init throw.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }
}
