/*
 * Contract shared by the local session store and the remote user source, which UserRepository
 * routes between. In UserRepository every Observable-returning method goes to the remote source,
 * and every void, boolean, long or entity-returning method goes to the local store. The
 * synchronous members here are therefore the session and cache half, and the Observable members
 * are the network half. getUser is answered by both: remotely through getUser, locally through
 * UserRepository.getLocalUser.
 */
package app.user;

import jalvaro.cn.appupdata.manager.UpdateAppBean;
import jalvaro.cn.date.entity.AdEntitys;
import jalvaro.cn.date.entity.CouponEntity;
import jalvaro.cn.date.entity.FristLoginCouponEntity;
import jalvaro.cn.date.entity.InvitationInfoEntity;
import jalvaro.cn.date.entity.LaunchAdEntity;
import jalvaro.cn.date.entity.LoginEntity;
import jalvaro.cn.date.entity.MessageInfoEntity;
import jalvaro.cn.date.entity.UnReadMessageCountEntity;
import jalvaro.cn.date.entity.UserAuthStateEntity;
import jalvaro.cn.date.entity.UserDetailEntity;
import jalvaro.cn.date.entity.UserDrivingCarInfoEntity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.date.entity.UserIdCarInfoEntity;
import jalvaro.cn.date.entity.ViolateDetailEntity;
import jalvaro.cn.date.entity.ViolationListEntity;
import jalvaro.cn.date.entity.WxGetAccessTokenEntity;
import jalvaro.cn.date.entity.WxGetUserInfoEntity;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 用户数据源：UserSessionStore（本地会话）与 UserRemoteDataSource（网络接口）都实现它，
 * UserRepository 把网络请求交给远端、会话与缓存交给本地。
 */
public interface UserDataSource {
    Observable<String> fetchStatusByKey(String mobile);
    Observable<String> fetchNotice();
    Observable<String> fetchAgreement();
    Observable<AdEntitys> getHomeAds();
    Observable<String> fetchStringByKey(String s);
    Observable<CouponEntity> getCoupon(int status);
    Observable<String> uploadFile(File file);
    Observable<MessageInfoEntity> getMessages(String type, int page);
    /**
     * Both this and getCachedTime are keyed by an int type, and UserRepository sends both to the
     * local store.
     */
    void saveTimestamp(long time, int sourceType);
    Observable<String> fetchTextByCount(String messageId, int type);
    Observable<String> fetchLogout();
    Observable<InvitationInfoEntity> getInvitationInfo();
    Observable<UserEntity> getUser();
    long getCachedTime(int type);
    Observable<FristLoginCouponEntity> getFirstLoginCoupon();
    Observable<UpdateAppBean> checkAppUpdate(String version, String type);
    Observable<LaunchAdEntity> getLaunchAd();
    Observable<UserDetailEntity> getUserDetail();
    Observable<String> fetchServiceTel();
    Observable<UnReadMessageCountEntity> fetchUnreadCount();
    Observable<String> fetchCheckResult(String content, String type);
    Observable<AdEntitys> getSplashAds();
    /**
     * getCachedWxUserInfo, getCachedAds and getCachedWxToken return plain objects, not
     * Observables. UserRepository answers them from the local store, as it does their counterparts
     * saveWxUserInfo, saveAds and saveWxAccessToken.
     */
    WxGetUserInfoEntity getCachedWxUserInfo();
    AdEntitys getCachedAds();
    Observable<UserIdCarInfoEntity> getIdCarInfo();
    /**
     * A plain boolean, so in UserRepository login state is read from the local store with no
     * network round trip.
     */
    boolean isLoggedIn();
    Observable<ViolateDetailEntity> getViolateDetail(String s);
    Observable<UserAuthStateEntity> getAuthState();
    Observable<UserDrivingCarInfoEntity> getDrivingCarInfo();
    void saveUser(UserEntity user);
    /**
     * Session reset, answered locally; it is separate from fetchLogout, which returns an
     * Observable and goes to the server.
     */
    void clearLogin();
    WxGetAccessTokenEntity getCachedWxToken();
    Observable<String> getTextByCode(int type);
    void saveUserDetail(UserDetailEntity user);
    void saveWxUserInfo(WxGetUserInfoEntity wxUser);
    Observable<String> sendSmsCode(String phone);
    Observable<ViolationListEntity> getViolationList(String type);
    Observable<String> fetchBindStatus(String mobile, String smsCode);
    Observable<String> submitForm(String number, String evaluate, String levels);
    /**
     * Both WeChat calls, this and getWxUserInfo, are network calls in UserRepository; their
     * results are kept only through the separate save methods.
     */
    Observable<WxGetAccessTokenEntity> wxAccessToken(String appid, String secret, String js_code, String grant_type);
    Observable<LoginEntity> loginByPassword(String mobile, String password);
    void saveWxAccessToken(WxGetAccessTokenEntity wxGetAccessTokenEntity);
    void saveAds(AdEntitys ad);
    Observable<WxGetUserInfoEntity> getWxUserInfo(String access_token, String openid);
    /**
     * Three login routes share the LoginEntity result: by mobile and password, by phone with
     * invite and sign values, and by a free-form parameter map.
     */
    Observable<LoginEntity> loginBySms(String phone, String password, String inviter, String sign);
    Observable<String> uploadAvatar(MultipartBody.Part part, MultipartBody.Part part2, Map<String, RequestBody> partMap);
    Observable<LoginEntity> loginWithParams(Map<String, String> params);
    Observable<String> uploadImages(MultipartBody.Part img, MultipartBody.Part imgBack, Map<String, RequestBody> partMap);
}
