/*
 * Single entry point to user data that delegates by return type. Every Observable method goes to
 * the remote source, every synchronous read or write goes to the local session store, and a few
 * app flags are read and written in SP under fixed keys. Delegated calls pass through with no
 * logic added; the only derived values are the two SP flags written by saveFirstLogin.
 * getLocalUser exposes the local getUser, which the interface's getUser never reaches.
 */
package app.user;

import app.user.local.UserSessionStore;
import app.user.remote.UserRemoteDataSource;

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

import jalvaro.cn.utils.SP;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide user repository. Network calls go to the remote source; the session (login, cached
 * user, WeChat data, SMS timestamps) goes to the local store; small flags are kept in SP.
 */
@Singleton
public class UserRepository implements UserDataSource {
    /**
     * Fixed SP keys; each getter below supplies the default it gets back when nothing has been
     * stored under its key.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_COUPON_STATE = "coupon_state";
    private static final String KEY_DRIVER_VERIFIED = "driver_verified";
    /**
     * Read and written by getUnreadCount and setUnreadCount.
     */
    private static final String KEY_UNPAID_ORDER = "unpaid_order_id";

    /**
     * Typed as the interface, so only UserDataSource methods can be called on either source.
     */
    private final UserDataSource localSource;
    private final UserDataSource remoteSource;
    private final SP sp;

    /**
     * Scoped as a singleton, so every injection site shares the same two sources and the same SP.
     */
    @Inject
    public UserRepository(UserSessionStore localSource, UserRemoteDataSource remoteSource, SP sp) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.sp = sp;
    }

    /**
     * The cached user, or nothing when none is cached; callers chain switchIfEmpty(getUser()).
     */
    public Observable<UserEntity> getLocalUser() {
        // Local counterpart of getUser, which always asks the server.
        return localSource.getUser();
    }

    /**
     * Stores the login token that RequestInterceptor sends as the bearer.
     */
    public void saveToken(String token) {
        // Overwrites any earlier token; the value is stored as given, with no null or empty check
        // here.
        sp.putString(KEY_TOKEN, token);
    }

    /**
     * Keeps the server's first_login value: 1 marks a first login, whose coupon gift is shown once.
     */
    public void saveFirstLogin(int firstLogin) {
        // One input, two writes. The flag is true only for exactly 1, while the coupon state keeps
        // the raw number: 1 gives true and 1, 0 gives false and 0, and 2 gives false with coupon
        // state 2.
        setFirstLogin(firstLogin == 1);
        setCouponState(firstLogin);
    }

    public boolean isFirstLogin() {
        return sp.getBoolean(KEY_FIRST_LOGIN, false);
    }

    public void setFirstLogin(boolean firstLogin) {
        sp.putBoolean(KEY_FIRST_LOGIN, firstLogin);
    }

    public int getCouponState() {
        // 0 when never saved, the same value saveFirstLogin(0) stores, so an unset state and a
        // non-first login read alike.
        return sp.getInt(KEY_COUPON_STATE, 0);
    }

    public void setCouponState(int state) {
        sp.putInt(KEY_COUPON_STATE, state);
    }

    public boolean isDriverVerified() {
        // False until setDriverVerified(true) is called; nothing in this class sets it any other
        // way.
        return sp.getBoolean(KEY_DRIVER_VERIFIED, false);
    }

    public void setDriverVerified(boolean verified) {
        sp.putBoolean(KEY_DRIVER_VERIFIED, verified);
    }

    /**
     * Id of the unpaid order the home screen has reminded about; 0 when there is none. Cleared
     * once that order is paid, and on logout.
     */
    public int getUnreadCount() {
        // The default 0 also means no order, so an order id of 0 cannot be told apart from none.
        return sp.getInt(KEY_UNPAID_ORDER, 0);
    }

    public void setUnreadCount(int orderId) {
        sp.putInt(KEY_UNPAID_ORDER, orderId);
    }

    /**
     * From here on each override only delegates. Observable results come back from remoteSource
     * unchanged, with no caching, retry or local fallback added in this class.
     */
    @Override
    public Observable<String> fetchStatusByKey(String mobile) {
        return remoteSource.fetchStatusByKey(mobile);
    }

    @Override
    public Observable<String> fetchNotice() {
        return remoteSource.fetchNotice();
    }

    @Override
    public Observable<String> fetchAgreement() {
        return remoteSource.fetchAgreement();
    }

    @Override
    public Observable<AdEntitys> getHomeAds() {
        return remoteSource.getHomeAds();
    }

    @Override
    public Observable<String> fetchStringByKey(String s) {
        return remoteSource.fetchStringByKey(s);
    }

    @Override
    public Observable<CouponEntity> getCoupon(int status) {
        return remoteSource.getCoupon(status);
    }

    @Override
    public Observable<String> uploadFile(File file) {
        return remoteSource.uploadFile(file);
    }

    @Override
    public Observable<MessageInfoEntity> getMessages(String type, int page) {
        return remoteSource.getMessages(type, page);
    }

    @Override
    public void saveTimestamp(long time, int sourceType) {
        // Synchronous write to the local store; getCachedTime reads with the same int type.
        localSource.saveTimestamp(time, sourceType);
    }

    @Override
    public Observable<String> fetchTextByCount(String messageId, int type) {
        return remoteSource.fetchTextByCount(messageId, type);
    }

    @Override
    public Observable<String> fetchLogout() {
        // Only the server call; the local session and the SP flags stay as they are until
        // clearLogin and the setters run.
        return remoteSource.fetchLogout();
    }

    @Override
    public Observable<InvitationInfoEntity> getInvitationInfo() {
        return remoteSource.getInvitationInfo();
    }

    @Override
    public Observable<UserEntity> getUser() {
        // Always the server's copy; it neither reads nor updates the local user, so saveUser must
        // be called with the result to keep it locally.
        return remoteSource.getUser();
    }

    @Override
    public long getCachedTime(int type) {
        return localSource.getCachedTime(type);
    }

    @Override
    public Observable<FristLoginCouponEntity> getFirstLoginCoupon() {
        return remoteSource.getFirstLoginCoupon();
    }

    @Override
    public Observable<UpdateAppBean> checkAppUpdate(String version, String type) {
        return remoteSource.checkAppUpdate(version, type);
    }

    @Override
    public Observable<LaunchAdEntity> getLaunchAd() {
        return remoteSource.getLaunchAd();
    }

    @Override
    public Observable<UserDetailEntity> getUserDetail() {
        return remoteSource.getUserDetail();
    }

    @Override
    public Observable<String> fetchServiceTel() {
        return remoteSource.fetchServiceTel();
    }

    @Override
    public Observable<UnReadMessageCountEntity> fetchUnreadCount() {
        return remoteSource.fetchUnreadCount();
    }

    @Override
    public Observable<String> fetchCheckResult(String content, String type) {
        return remoteSource.fetchCheckResult(content, type);
    }

    @Override
    public Observable<AdEntitys> getSplashAds() {
        return remoteSource.getSplashAds();
    }

    @Override
    public WxGetUserInfoEntity getCachedWxUserInfo() {
        return localSource.getCachedWxUserInfo();
    }

    @Override
    public AdEntitys getCachedAds() {
        return localSource.getCachedAds();
    }

    @Override
    public Observable<UserIdCarInfoEntity> getIdCarInfo() {
        return remoteSource.getIdCarInfo();
    }

    @Override
    public boolean isLoggedIn() {
        // Answered by the local store alone, with no server check.
        return localSource.isLoggedIn();
    }

    @Override
    public Observable<ViolateDetailEntity> getViolateDetail(String s) {
        return remoteSource.getViolateDetail(s);
    }

    @Override
    public Observable<UserAuthStateEntity> getAuthState() {
        return remoteSource.getAuthState();
    }

    @Override
    public Observable<UserDrivingCarInfoEntity> getDrivingCarInfo() {
        return remoteSource.getDrivingCarInfo();
    }

    @Override
    public void saveUser(UserEntity user) {
        localSource.saveUser(user);
    }

    @Override
    public void clearLogin() {
        // Clears the local session only; this method writes none of the SP keys above, including
        // the token.
        localSource.clearLogin();
    }

    @Override
    public WxGetAccessTokenEntity getCachedWxToken() {
        return localSource.getCachedWxToken();
    }

    @Override
    public Observable<String> getTextByCode(int type) {
        return remoteSource.getTextByCode(type);
    }

    @Override
    public void saveUserDetail(UserDetailEntity user) {
        // Stored locally like saveUser, but as a separate UserDetailEntity; getUserDetail still
        // asks the server.
        localSource.saveUserDetail(user);
    }

    @Override
    public void saveWxUserInfo(WxGetUserInfoEntity wxUser) {
        localSource.saveWxUserInfo(wxUser);
    }

    @Override
    public Observable<String> sendSmsCode(String phone) {
        return remoteSource.sendSmsCode(phone);
    }

    @Override
    public Observable<ViolationListEntity> getViolationList(String type) {
        return remoteSource.getViolationList(type);
    }

    @Override
    public Observable<String> fetchBindStatus(String mobile, String smsCode) {
        return remoteSource.fetchBindStatus(mobile, smsCode);
    }

    @Override
    public Observable<String> submitForm(String number, String evaluate, String levels) {
        return remoteSource.submitForm(number, evaluate, levels);
    }

    @Override
    public Observable<WxGetAccessTokenEntity> wxAccessToken(String appid, String secret, String js_code, String grant_type) {
        // All four parameters are passed through unchanged; the result is not saved here, as
        // saveWxAccessToken does that.
        return remoteSource.wxAccessToken(appid, secret, js_code, grant_type);
    }

    @Override
    public Observable<LoginEntity> loginByPassword(String mobile, String password) {
        // The LoginEntity comes back without the token or user being saved; saveToken,
        // saveFirstLogin and saveUser are separate calls.
        return remoteSource.loginByPassword(mobile, password);
    }

    @Override
    public void saveWxAccessToken(WxGetAccessTokenEntity wxGetAccessTokenEntity) {
        localSource.saveWxAccessToken(wxGetAccessTokenEntity);
    }

    @Override
    public void saveAds(AdEntitys ad) {
        localSource.saveAds(ad);
    }

    @Override
    public Observable<WxGetUserInfoEntity> getWxUserInfo(String access_token, String openid) {
        return remoteSource.getWxUserInfo(access_token, openid);
    }

    @Override
    public Observable<LoginEntity> loginBySms(String phone, String password, String inviter, String sign) {
        return remoteSource.loginBySms(phone, password, inviter, sign);
    }

    @Override
    public Observable<String> uploadAvatar(MultipartBody.Part part, MultipartBody.Part part2, Map<String, RequestBody> partMap) {
        return remoteSource.uploadAvatar(part, part2, partMap);
    }

    @Override
    public Observable<LoginEntity> loginWithParams(Map<String, String> params) {
        // The map is forwarded as it is, with no keys added or checked.
        return remoteSource.loginWithParams(params);
    }

    @Override
    public Observable<String> uploadImages(MultipartBody.Part img, MultipartBody.Part imgBack, Map<String, RequestBody> partMap) {
        // Both image parts and the part map go straight to the remote source; this class neither
        // builds nor validates the multipart body.
        return remoteSource.uploadImages(img, imgBack, partMap);
    }
}
