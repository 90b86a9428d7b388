/*
 * OkHttp interceptor that logs the raw response text and returns the response unchanged. peekBody
 * copies at most 1024 * 1024 bytes, so the real body stays readable further down the chain, and a
 * longer body is logged cut off at that size.
 */
package jalvaro.cn.common.network.Interceptor;

import app.log.util.Logger;

import jalvaro.cn.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ReceivedInterceptor implements Interceptor {
    private final SP mSp;

    public ReceivedInterceptor(SP sp){
        mSp = sp;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Response originalResponse = chain.proceed(originRequest);

        ResponseBody body = originalResponse.peekBody(1024 * 1024);
        Logger.d("lv", "响应原始数据:"+body.string());

        return originalResponse;
    }
}
