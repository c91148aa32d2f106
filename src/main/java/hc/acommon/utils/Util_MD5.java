/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex digits, returning "" if
 * the algorithm or charset is unavailable.
 */
package hc.acommon.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class Util_MD5 {

    /** 字符串（UTF-8）的 MD5，32 位小写十六进制 */
    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bArr = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bArr) {
                // Masking maps each byte to 0–255, and %02x pads to two digits, so 0x0a becomes
                // "0a" and the result stays 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
