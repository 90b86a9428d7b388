/*
 * Wraps AESCipher with one fixed Base64 key string, so callers encrypt or decrypt text without
 * passing a key. Results follow AESCipher's rules, including an empty string on failure.
 */
package jalvaro.cn.utils;

public class AuthUtil {
    public static String AesEncrypt(String content){
        String result = AESCipher.encryptAES(content, "AES_KEY_PLACEHOLDER");
        return result;
    }


    public static String AesDecrypt(String content){
        String result = AESCipher.decryptAES(content, "AES_KEY_PLACEHOLDER");
        return result;
    }


}
