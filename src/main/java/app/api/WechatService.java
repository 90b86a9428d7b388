/*
 * Declares a Retrofit interface for an OAuth2 flow that trades an authorization code for an access
 * token, then fetches user info with that token; both are GETs whose arguments go into the URL
 * query string.
 */
package app.api;

import jalvaro.cn.date.entity.WxGetAccessTokenEntity;
import jalvaro.cn.date.entity.WxGetUserInfoEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatService {

    @GET("oauth2/access_token")
    rx.Observable<WxGetAccessTokenEntity> getAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    @GET("userinfo")
    rx.Observable<WxGetUserInfoEntity> getUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);
}
