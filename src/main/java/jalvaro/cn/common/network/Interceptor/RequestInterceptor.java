/*
 * OkHttp interceptor that adds signing and identity headers to each request. These are a
 * millisecond timestamp, an 8-character random string, an MD5 signature, the access key, a bearer
 * token read from SP, the Accept type, an OS version and a device type of "0". The same values,
 * plus a POST form's encoded fields, go into a sorted map used only for debug logging, with the
 * token masked.
 */
package jalvaro.cn.common.network.Interceptor;

import android.text.TextUtils;

import app.log.util.Logger;

import jalvaro.cn.common.network.NetConfig;
import jalvaro.cn.utils.EncryptionUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.utils.VersionUtil;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private SP mSP;

    public RequestInterceptor(SP sp){
        mSP = sp;
    }

    private static final String API_ECHOSTR = "api-echostr";
    private static final String API_TIMESTAMP = "api-timestamp";
    private static final String API_SIGNATURE = "api-signature";
    private static final String API_ACCESS_KEY = "api-access-key";
    private static final String API_BEARER = "Authorization";
    private static final String API_DEVICEID = "api-idfa";
    private static final String API_DEVICE_TYPE = "api-device-type";
    private static final String API_ACCEPT = "Accept";


    /**
     * Joins secret_key, then the random string, then the timestamp, and hashes the result with
     * EncryptionUtil.md5Encode. For example, word ab12cd34 and time 1000 hash secret_key followed
     * by ab12cd341000.
     */
    private String creatSign(String mTimeStamp, String word) {
        String sign = null;
        String sing_key = NetConfig.secret_key + word + mTimeStamp;
        sign = EncryptionUtil.md5Encode(sing_key);
        return sign;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A plain TreeMap makes the log lines come out in key order; the map itself is never sent.
        TreeMap<String, String> features = new TreeMap<String, String>();
        Request.Builder builder = chain.request().newBuilder();
        // Timestamp and random string are new for each request, so the signature differs on every
        // call.
        String timeStampStr = System.currentTimeMillis()+"";
        String echostr =  NetConfig.getRandomString(8); // 8位随机串
        String sign = creatSign(timeStampStr ,echostr);

        features.put(API_TIMESTAMP, timeStampStr);
        features.put(API_ACCESS_KEY, NetConfig.api_access_key);
        features.put(API_ECHOSTR, echostr);
        features.put(API_SIGNATURE, sign);
        features.put(API_BEARER, NetConfig.Authorization + mSP.getString("token"));
        features.put(API_ACCEPT, NetConfig.ACCEPT);
        features.put(API_DEVICEID , VersionUtil.getOsVersion());
        features.put(API_DEVICE_TYPE , "0");

        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        builder.addHeader(API_TIMESTAMP, timeStampStr);
        builder.addHeader(API_ACCESS_KEY, NetConfig.api_access_key);
        builder.addHeader(API_ECHOSTR, echostr);
        builder.addHeader(API_SIGNATURE, sign);
        builder.addHeader(API_BEARER, NetConfig.Authorization + mSP.getString("token"));
        // The api-idfa header carries the value of VersionUtil.getOsVersion().
        builder.addHeader(API_DEVICEID , VersionUtil.getOsVersion());
        builder.addHeader(API_ACCEPT, NetConfig.ACCEPT);
        builder.addHeader(API_DEVICE_TYPE , "0");
        // Form fields are gathered only for POST; they are logged still URL-encoded, and empty
        // names or values are skipped.
        if (chain.request().method().equals("POST")) {
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    String key = formBody.encodedName(i);
                    String value = formBody.encodedValue(i);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        features.put(key, value);
                    }
                }
            }
        }
        for (String key :
                features.keySet()) {
            // 不在日志中输出token
            String value = API_BEARER.equals(key) ? "***" : features.get(key);
            Logger.d("lv", key + "->" + value);
        }
        Logger.d("lv", request.url());

        // The body is left untouched; only the added headers change the request.
        return chain.proceed(builder.build());
    }
}
