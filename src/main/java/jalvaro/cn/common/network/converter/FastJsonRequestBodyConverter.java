/*
 * Serializes a Retrofit request value into a JSON request body with fastjson. The SerializeConfig
 * is given once at construction, so every body built by one instance follows the same field-naming
 * and type rules.
 */
package jalvaro.cn.common.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * 用 fastJson 把请求对象序列化为 JSON 请求体；EncryptInterceptor 按这个 MediaType 识别并加密。
 */
final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Built once and shared by every request body this converter creates.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final SerializeConfig serializeConfig;

    FastJsonRequestBodyConverter(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, serializeConfig));
    }
}
