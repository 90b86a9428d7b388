/*
 * Turns a Retrofit response body into an object of the requested type. The WeChat access-token and
 * user-info types are parsed straight from the body after a check for a non-zero errcode. Every
 * other type is expected inside a RequestBean envelope that must report success and carry a sign
 * matching one computed from its data and timestamp. The envelope's data is then Base64-decoded
 * and either returned as text or parsed with fastjson into the target type.
 */
package jalvaro.cn.common.network.converter;

import com.alibaba.fastjson.JSON;

import jalvaro.cn.common.network.RequestBean;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.WxErrorEntity;
import jalvaro.cn.date.entity.WxGetAccessTokenEntity;
import jalvaro.cn.date.entity.WxGetUserInfoEntity;
import jalvaro.cn.utils.EncryptionUtil;
import jalvaro.cn.utils.base64.Base64;
import app.log.util.Logger;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() consumes the whole body, so it can be read only once; every later step works on
        // originalJson.
        String originalJson = (value).string();
        Type type = this.type;

        // 微信 access_token 与用户信息接口的返回不经过 RequestBean 包装，直接解析
        if (type == WxGetAccessTokenEntity.class || type == WxGetUserInfoEntity.class) {

            // The check above uses ==, so only these exact classes take this path. The body is
            // first read as WxErrorEntity, and only a non-zero errcode, such as 5, becomes a
            // RequestError carrying that code and errmsg.
            WxErrorEntity wxErrorEntity = JSON.parseObject(originalJson, WxErrorEntity.class);
            if (wxErrorEntity != null && wxErrorEntity.getErrcode() != 0) {
                RequestBean errorBean = new RequestBean();
                errorBean.setCode(wxErrorEntity.getErrcode());
                errorBean.setMessage(wxErrorEntity.getErrmsg());
                throw new RequestError(errorBean);
            }

            try {
                return JSON.parseObject(originalJson, type);
            } catch (Exception e) {
                throw e;
            }
        }

        RequestBean requestBean;

        try {
            requestBean = JSON.parseObject(originalJson, RequestBean.class);
        } catch (Exception e) {
            // The log line is written before the parse exception is rethrown to the caller.
            Logger.d("原始数据解析错误");
            throw e;
        }

        // When parsing yields null, the caller receives null instead of an error.
        if (requestBean == null) return null;
        if (requestBean == null || requestBean.getSuccess() == false) {
            throw new RequestError(requestBean);
        } else {

            // With data D and timestamp T, the expected sign is lowercase md5Encode(D + T)
            // followed by lowercase md5Encode(T). The equals check below is case-sensitive, so the
            // server's sign must match that exact text.
            String signLocal = EncryptionUtil.md5Encode(requestBean.getData() + requestBean.getTimestamp()).toLowerCase()
                    + EncryptionUtil.md5Encode(requestBean.getTimestamp()).toLowerCase();
            String signServer = requestBean.getSign();

            // new String(byte[]) decodes the bytes with the platform default charset.
            String keyBase64 = new String (Base64.decode(requestBean.getData()) );
            Logger.d("lv","data 解密:"+keyBase64.length());

            if (signLocal.equals(signServer)) {

                if (this.type == String.class) {
                    // Decoded text of exactly "[]" is returned as an empty string; any other text,
                    // such as "abc", is returned as it is.
                    if (keyBase64.equals("[]")) {
                        return (T) new String ("");
                    }
                    return (T) keyBase64;
                } else {

                    // Base64解码并使用fastJson 初始化对象
                    try {
                    return JSON.parseObject(new String (Base64.decode(requestBean.getData())), this.type);
                    } catch (Exception e) {
                        throw e;
                    }

                }

            } else {
                // A missing or different sign ends in a RequestError with code -2 and a message
                // asking the user to retry.
                throw new RequestError(-2, "网络数据异常，请重试");
            }
        }
    }
}
