package jalvaro.cn.utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import jalvaro.cn.utils.base64.Base64;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding），请求参数加密用。
 */
public class RsaUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RsaUtil() {
    }

    /**
     * Encrypts the UTF-8 bytes of data with the Base64 X.509 public key (line breaks in the key
     * are ignored). Data longer than one block (key bytes - 11) is encrypted block by block and the
     * cipher blocks are joined; the result is Base64 without line breaks.
     */
    public static String encryptByPublic(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int maxBlock = (key.getModulus().bitLength() + 7) / 8 - 11;
        byte[] plain = data.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        do {
            int len = Math.min(maxBlock, plain.length - offset);
            out.write(cipher.doFinal(plain, offset, len));
            offset += len;
        } while (offset < plain.length);
        return Base64.encode(out.toByteArray());
    }
}
