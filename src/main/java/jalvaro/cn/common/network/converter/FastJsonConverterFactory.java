/*
 * Supplies Retrofit with fastjson-based converters. create() builds the factory with fastjson's
 * global SerializeConfig, or with one passed in, and Retrofit then asks it for a request and a
 * response converter per call. Request bodies are written with the held SerializeConfig, while
 * responses go to FastJsonResponseBodyConverter, which gets only the target type.
 */
package jalvaro.cn.common.network.converter;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class FastJsonConverterFactory extends Converter.Factory {

    private final SerializeConfig serializeConfig;

    private FastJsonConverterFactory(SerializeConfig serializeConfig) {
        // A null config is rejected here, so every factory instance holds a non-null
        // SerializeConfig.
        if (serializeConfig == null) throw new NullPointerException("mapper == null");
        this.serializeConfig = serializeConfig;
    }


    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory(SerializeConfig.getGlobalInstance());
    }

    /**
     * Create an instance using {@code serializeConfig} for conversion.
     */
    public static FastJsonConverterFactory create(SerializeConfig serializeConfig) {
        return new FastJsonConverterFactory(serializeConfig);
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // A converter is returned for every type and never null. Retrofit uses the first factory
        // that answers, so factories registered after this one are not reached for request or
        // response bodies.
        return new FastJsonRequestBodyConverter<>(serializeConfig);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }
}
