/*
 * AES encryption and Base64 helpers. encrypt turns the key string's UTF-8 bytes into an AES key
 * and encrypts the UTF-8 data in ECB mode with PKCS5 padding. It returns the result as unwrapped
 * Base64, and logs and returns null on any exception.
 */
package com.caldevia.fifty.tone.basemodel.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final String TAG = "AESUtils";

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    private static final String KEY_ALGORITHM = "AES";

    /**
     * AES加密
     */
    public static String encrypt(String secretKey, String data) {
        try {
            //获取密钥
            Key key = new SecretKeySpec(secretKey.getBytes(CHARSET_UTF8), KEY_ALGORITHM);

            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);   //创建密码器

            cipher.init(Cipher.ENCRYPT_MODE, key);  //初始化加密器

            // ECB uses no IV, so the same key and data always produce the same ciphertext.
            byte[] cipherData = cipher.doFinal(data.getBytes(CHARSET_UTF8));    //加密

            return base64Encode(cipherData);
        } catch (Exception e) {
            handleException("encrypt", e);
        }

        return null;
    }


    /**
     * AES解密：未实现，始终返回null
     */
    public static String decrypt(String secretKey, String base64Data) {
        return null;
    }


    //base64 加密
    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    //base64 解密
    public static String base64Decode(String data) throws UnsupportedEncodingException {
        return new String(Base64.decode(data, Base64.DEFAULT), "utf-8");
    }

    //base64 加密
    public static String base64Encode(String data) throws UnsupportedEncodingException {
        // DEFAULT, unlike the NO_WRAP used by the byte[] overload, breaks long output into lines
        // and ends it with a newline.
        return Base64.encodeToString(data.getBytes("utf-8"), Base64.DEFAULT);
    }

    private static void handleException(String method, Exception e) {
        e.printStackTrace();
        Log.e(TAG, method + "---->" + e);
    }

}
