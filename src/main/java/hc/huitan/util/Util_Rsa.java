/*
 * Encrypts and decrypts short strings with RSA and PKCS#1 v1.5 padding, taking keys as Base64 text
 * and exchanging ciphertext as Base64 without line breaks. Each method prints the stack trace and
 * returns null on any failure, such as a malformed key, bad Base64 or input too long for the key,
 * so callers must check for null.
 */
package hc.huitan.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Util_Rsa {

    /**
     * RSA公钥加密
     *
     * @param str       加密字符串
     * @param publicKey 公钥
     * @return 密文
     */
    public static String rsaEncrypt(String str, String publicKey) {
        String outStr = null;
        try {
            //base64编码的公钥
            byte[] decoded = Base64.decode(publicKey, Base64.NO_WRAP);
            // The public key must be a Base64 X.509 SubjectPublicKeyInfo encoding; the private key
            // in rsaDecrypt must be PKCS#8.
            RSAPublicKey pubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key accepts at most 245 UTF-8
            // bytes; longer input makes doFinal throw and the method return null.
            outStr = Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

    /**
     * RSA私钥解密
     *
     * @param str        加密字符串
     * @param privateKey 私钥
     * @return 明文
     */
    public static String rsaDecrypt(String str, String privateKey) {
        String outStr = null;
        try {
            //64位解码加密后的字符串
            byte[] inputByte = Base64.decode(str.getBytes("UTF-8"), Base64.NO_WRAP);
            //base64编码的私钥
            byte[] decoded = Base64.decode(privateKey, Base64.NO_WRAP);
            RSAPrivateKey priKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decoded));
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, priKey);
            // The plaintext bytes are turned into a string with the platform default charset
            // rather than the UTF-8 named on the encrypting side.
            outStr = new String(cipher.doFinal(inputByte));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }
}
