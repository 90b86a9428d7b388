package jalvaro.cn.common.network;

import jalvaro.cn.common.network.Interceptor.EncryptInterceptor;
import jalvaro.cn.common.network.Interceptor.ReceivedInterceptor;
import jalvaro.cn.common.network.Interceptor.RequestInterceptor;
import jalvaro.cn.common.network.converter.FastJsonConverterFactory;
import jalvaro.cn.utils.SP;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 构建 Retrofit 接口：请求签名头、参数 RSA 加密、响应日志三个拦截器，fastJson 转换器，RxJava 1 适配器。
 */
public class RetrofitUtil {
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * @param baseUrl 必须以 "/" 结尾
     */
    public static <T> T getService(Class<T> api, String baseUrl, SP sp) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(sp))
                .addInterceptor(new EncryptInterceptor())
                .addInterceptor(new ReceivedInterceptor(sp))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }

    /**
     * 文件表单项，例如 getRequestPart("header_img", file)
     */
    public static MultipartBody.Part getRequestPart(String formName, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(formName, file.getName(), body);
    }

    /**
     * 文本表单项，用于 @PartMap
     */
    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
