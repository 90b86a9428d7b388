/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, taking the key as a
 * Base64 string. Ciphertext travels as Base64 text: encryptAES returns Base64 of the cipher bytes,
 * and decryptAES expects that form as input. Both methods return null or empty input unchanged.
 * Both return an empty string, after printing the stack trace, when a listed crypto or decoding
 * exception occurs.
 */
package jalvaro.cn.utils;

import android.text.TextUtils;

import jalvaro.cn.utils.base64.BASE64Decoder;
import jalvaro.cn.utils.base64.BASE64Encoder;
import jalvaro.cn.utils.base64.CharacterDecoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESCipher {
    private static final String IV_STRING = "16-Bytes--String";

    /**
     * AES解密
     *
     * @param content 密文
     * @param aes_key base64编码的密钥
     * @return 明文
     */
    public static String decryptAES(String content, String aes_key) {

        // Null or empty ciphertext is returned as given, so null in gives null out.
        if (TextUtils.isEmpty(content)) {
            return content;
        }

            // 先用base64解密

            try {
                CharacterDecoder base64Decoder = new BASE64Decoder();
                byte[] original = base64Decoder.decodeBuffer(content);

                byte[] byteContent = base64Decoder.decodeBuffer(aes_key);
                // A key that decodes to fewer than 16 bytes gives an empty result. Longer keys are
                // cut to their first 16 bytes, so decryption always uses a 128-bit key.
                if (byteContent.length < 16)
                    return "";
                byte[] enCodeFormat = new byte[16];
                System.arraycopy(byteContent, 0, enCodeFormat, 0, 16);
                SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] result = cipher.doFinal(original);
                // The plaintext bytes are read as UTF-8, matching how encryptAES turns text into
                // bytes.
                return new String(result, "UTF-8");


            } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | IOException e) {
                e.printStackTrace();
            }
        return "";
    }

    /**
     * AES加密
     *
     * @param content 明文
     * @param aes_key base64编码的密钥
     * @return base64编码的密文
     */
    public static String encryptAES(String content, String aes_key) {

        if (TextUtils.isEmpty(content)) {
            return content;
        }

            try {
                byte[] original = content.getBytes("UTF-8");

                // 密钥先用base64解码
                BASE64Decoder base64Decoder = new BASE64Decoder();
                // Unlike decryptAES, the whole decoded key is used, so its length sets the AES key
                // size. A length the cipher rejects raises InvalidKeyException, and the method
                // then returns an empty string.
                byte[] enCodeFormat = base64Decoder.decodeBuffer(aes_key);
                SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                byte[] result = cipher.doFinal(original);
                BASE64Encoder encoder = new BASE64Encoder();
                return encoder.encode(result);

            } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | IOException e) {
                e.printStackTrace();
            }
        return "";
    }
}
