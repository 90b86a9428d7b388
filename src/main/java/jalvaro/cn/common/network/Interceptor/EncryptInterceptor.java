/*
 * OkHttp interceptor that swaps a request body for an RSA-encrypted form of it before the request
 * continues. A JSON body is read whole, encrypted and sent as a JSON object holding a single
 * encryption field. FormBody fields are decoded into a key-sorted map, serialised to JSON,
 * encrypted and sent as a single params form field. If encryption throws, the original body is
 * kept. Bodies of other types, and requests without a body, keep their body.
 */
package jalvaro.cn.common.network.Interceptor;

import android.text.TextUtils;

import app.log.util.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import jalvaro.cn.utils.Coder;
import jalvaro.cn.utils.RsaUtil;

import okio.Buffer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //新建一个features接收请求参数并转为json字符串
        TreeMap<String, String> features = new SortMap();
        Request.Builder builder = chain.request().newBuilder();
        // MediaType equality compares the whole type string. So only this exact text takes the
        // JSON branch, and for example plain application/json without the charset goes to the else
        // branch.
        if (request.body() != null && MediaType.parse("application/json; charset=UTF-8").equals(request.body().contentType())) {
            Buffer requestbuffer = new Buffer();
            // Copies the body into a memory buffer so it can be read as text; the request still
            // holds its original body.
            request.body().writeTo(requestbuffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                // Because the branch already matched charset=UTF-8, this also yields UTF-8.
                charset = contentType.charset();
            }
            String sendBody = requestbuffer.readString(charset);
            JSONObject jsonObj = new JSONObject();
            // The plaintext is encrypted with the embedded public key and passed through
            // Coder.encodeURL. Any exception leaves jsonObj without the encryption key.
            try {
                // 用公钥做rsa加密
                String encrytpBody = Coder.encodeURL(RsaUtil.encryptByPublic(sendBody, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC0bdRCaU0XxwrN8XBRKzSYMDUF\nh1tcB4VdG1eRXhyl+CdJfmQGLqi4/raAK/FgCOxqlVcTX66OugrZbX/Ajz0geupn\n7jasdVhASyLz4OqYo21ZxWSX9lQHj/rIEqpDsfLcNSYm7dyIy6QVaSR0s3I18dG0\ncuc1+nojzOnU7iJxLQIDAQAB"));
                jsonObj.put("encryption", encrytpBody);
                Logger.d(jsonObj);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // 含有encryption说明加密成功，替换请求体，否则按原请求发送
            if (jsonObj.containsKey("encryption")) {
                // The new body keeps the original method and content type, so the server receives
                // an object like {"encryption":"..."} in place of the plain JSON.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObj.toString());
                builder.method(request.method(), requestBody);
            }
        } else {
            FormBody.Builder builder1 = new FormBody.Builder();
            // Only FormBody fields are collected and empty names or values are dropped. Since
            // features is a map, a repeated name keeps only its last value.
            if (request.body() instanceof FormBody) {
                FormBody formBody1 = (FormBody) request.body();
                for (int i = 0; i < formBody1.size(); i++) {
                    String key = formBody1.encodedName(i);
                    //传进来的参数已经编码过一次，这里先解码
                    String value = formBody1.encodedValue(i);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        // The one-argument URLDecoder.decode also turns + into a space, so a field
                        // a%20b=x+y is stored as "a b" -> "x y".
                        features.put(URLDecoder.decode(key), URLDecoder.decode(value));
                    }
                }
            }
            // Even without a form body this still encrypts the empty map "{}", but that result is
            // discarded by the check below.
            try {
                // 用公钥做rsa加密
                String encrytpBody = Coder.encodeURL(RsaUtil.encryptByPublic(getRSASign(features), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC0bdRCaU0XxwrN8XBRKzSYMDUF\nh1tcB4VdG1eRXhyl+CdJfmQGLqi4/raAK/FgCOxqlVcTX66OugrZbX/Ajz0geupn\n7jasdVhASyLz4OqYo21ZxWSX9lQHj/rIEqpDsfLcNSYm7dyIy6QVaSR0s3I18dG0\ncuc1+nojzOnU7iJxLQIDAQAB"));
                //把加密后的请求数据放到params参数中
                builder1.add("params", encrytpBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The builder stays empty when encryption threw, and the size check below depends on
            // that.
            FormBody encryptedBody = builder1.build();
            // 加密失败时按原请求发送
            if (request.body() instanceof FormBody && encryptedBody.size() > 0) {
                // The replacement is a form-urlencoded body holding only params, sent with the
                // original HTTP method.
                builder.method(request.method(), encryptedBody);
            }
        }
        // URL and headers are unchanged; only the body may differ.
        return chain.proceed(builder.build());
    }

    /**
     * Despite its name, this only returns the map's JSON text, for example {"a":"1","b":"2"}; no
     * signing happens here.
     */
    private static String getRSASign(Map<String, String> treeMap) {
        String json = JSON.toJSONString(treeMap);
        return json;
    }

    /**
     * 自定义排序类，根据key排序
     */
    private class SortMap extends TreeMap<String, String> {

        /**
         * The comparator negates rhs.compareTo(lhs), which for strings equals lhs.compareTo(rhs).
         * Keys therefore end up in ordinary ascending order, with "a" before "b".
         */
        SortMap() {
            super(
                    (Comparator<String>) (lhs, rhs) -> -rhs.compareTo(lhs));
        }
    }
}
