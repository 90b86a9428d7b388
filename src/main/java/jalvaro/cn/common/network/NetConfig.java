/*
 * Holds fixed header values and the key pair used to sign requests, plus a helper that makes
 * random lowercase alphanumeric strings.
 */
package jalvaro.cn.common.network;

import java.security.SecureRandom;

public class NetConfig {

    public static final String Authorization = "Bearer ";
    public static final String ACCEPT = "application/vnd.app.v3+json";

    public static final String api_access_key = "YOUR_API_ACCESS_KEY";
    public static final String secret_key = "YOUR_SECRET_KEY";

    /**
     * Each character is drawn with SecureRandom from the 36-symbol alphabet, so length 8 gives
     * 36^8 possible strings. Length 0 or below returns an empty string.
     */
    public static String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random=new SecureRandom();

        StringBuffer sb=new StringBuffer();

        for(int i=0;i<length;i++){
            int number=random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
