/*
 * Keeps the user's session in memory for the user data layer and answers the cache side of the
 * UserDataSource contract. Each save method stores into a field that a matching getter or
 * getCachedX method reads back. isLoggedIn loads the token from prefs on demand. clearLogin blanks
 * both the in-memory session and the token and mobile keys in prefs. saveUser also writes the
 * phone under the mobile key, so this class touches just those two keys in prefs.
 */
package app.user.local;

import android.text.TextUtils;

import app.user.UserDataSource;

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
import jalvaro.cn.utils.SP;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Session state is held in these fields. Only getUser and getUserDetail return an Observable here; every
 * other Observable method returns null, so subscribing to them from this class fails.
 */
public class UserSessionStore implements UserDataSource {

    /**
     * Null or empty until isLoggedIn copies in the prefs value. Once it is non-empty it is not
     * re-read, so only clearLogin drops it. No method here stores a non-empty token.
     */
    private String token;
    /**
     * Set once in the constructor. It is read for the token key and written for the token and
     * mobile keys.
     */
    private SP prefs;
    private UserEntity user;
    private UserDetailEntity userDetail;
    /**
     * Both WeChat fields hold exactly what their save method was given and are returned as-is, so
     * they are null until the first save.
     */
    private WxGetUserInfoEntity wxUserInfo;
    private WxGetAccessTokenEntity wxAccessToken;
    /**
     * Slot for source type 1. It reads as 0 until saveTimestamp writes it.
     */
    private long loginTimestamp;
    /**
     * Slot for every type other than 1. For example, types 0 and 2 both land here and overwrite
     * each other.
     */
    private long refreshTimestamp;
    private AdEntitys ad;

    /**
     * Only prefs is set, and every other field starts null or 0. Until the save methods run,
     * getUser and getUserDetail emit nothing and isLoggedIn depends on prefs alone.
     */
    @Inject
    public UserSessionStore(SP sp) {
        this.prefs = sp;
    }

    @Override
    public Observable<String> fetchStatusByKey(String mobile) {
        return null;
    }

    @Override
    public Observable<String> fetchNotice() {
        return null;
    }

    @Override
    public Observable<String> fetchAgreement() {
        return null;
    }

    @Override
    public Observable<AdEntitys> getHomeAds() {
        return null;
    }

    @Override
    public Observable<String> fetchStringByKey(String s) {
        return null;
    }

    @Override
    public Observable<CouponEntity> getCoupon(int status) {
        return null;
    }

    @Override
    public Observable<String> uploadFile(File file) {
        return null;
    }

    @Override
    public Observable<MessageInfoEntity> getMessages(String type, int page) {
        return null;
    }

    // Type 1 goes to the first slot, any other type to the second.
    @Override
    public void saveTimestamp(long time, int sourceType) {
        // saveTimestamp(500, 1) followed by saveTimestamp(700, 2) leaves loginTimestamp 500 and
        // refreshTimestamp 700.
        if (sourceType == 1) {
            loginTimestamp = time;
        } else {
            refreshTimestamp = time;
        }
    }

    @Override
    public Observable<String> fetchTextByCount(String messageId, int type) {
        return null;
    }

    @Override
    public Observable<String> fetchLogout() {
        return null;
    }

    @Override
    public Observable<InvitationInfoEntity> getInvitationInfo() {
        return null;
    }

    @Override
    public Observable<UserEntity> getUser() {
        // user is null before saveUser and again after clearLogin. This check keeps Observable.just from
        // receiving null.
        if (user == null) return Observable.empty();
        // just captures the reference when it is called. A later saveUser therefore does not
        // change an Observable already handed out: it still emits the old user, then completes.
        return Observable.just(user);
    }

    @Override
    public long getCachedTime(int type) {
        // Mirrors saveTimestamp's branch. After saveTimestamp(500, 1), getCachedTime(1) returns
        // 500, and any other type reads the shared second slot.
        if (type == 1) return loginTimestamp;
        return refreshTimestamp;
    }

    @Override
    public Observable<FristLoginCouponEntity> getFirstLoginCoupon() {
        return null;
    }

    @Override
    public Observable<UpdateAppBean> checkAppUpdate(String version, String type) {
        return null;
    }

    @Override
    public Observable<LaunchAdEntity> getLaunchAd() {
        return null;
    }

    @Override
    public Observable<UserDetailEntity> getUserDetail() {
        // Only saveUserDetail sets this. clearLogin resets it to null.
        if (userDetail == null) return Observable.empty();
        return Observable.just(userDetail);
    }

    @Override
    public Observable<String> fetchServiceTel() {
        return null;
    }

    @Override
    public Observable<UnReadMessageCountEntity> fetchUnreadCount() {
        return null;
    }

    @Override
    public Observable<String> fetchCheckResult(String content, String type) {
        return null;
    }

    @Override
    public Observable<AdEntitys> getSplashAds() {
        return null;
    }

    @Override
    public WxGetUserInfoEntity getCachedWxUserInfo() {
        return wxUserInfo;
    }

    @Override
    public AdEntitys getCachedAds() {
        return ad;
    }

    @Override
    public Observable<UserIdCarInfoEntity> getIdCarInfo() {
        return null;
    }

    // Falls back to the persisted token when none is held in memory.
    @Override
    public boolean isLoggedIn() {
        // TextUtils.isEmpty treats null and "" alike. Both the initial null and the blank written
        // by clearLogin therefore trigger a read of the token key.
        if (TextUtils.isEmpty(token)) {
            token = prefs.getString("token");
        }
        // If prefs also yields null or "", token stays empty and this returns false. The prefs
        // read then repeats on the next call.
        return !TextUtils.isEmpty(token);
    }

    @Override
    public Observable<ViolateDetailEntity> getViolateDetail(String s) {
        return null;
    }

    @Override
    public Observable<UserAuthStateEntity> getAuthState() {
        return null;
    }

    @Override
    public Observable<UserDrivingCarInfoEntity> getDrivingCarInfo() {
        return null;
    }

    @Override
    public void saveUser(UserEntity user) {
        // The field is assigned before getPhone runs. A null argument therefore sets user to null
        // and then throws NullPointerException before prefs is written.
        this.user = user;
        prefs.putString("mobile", user.getPhone());
    }

    @Override
    public void clearLogin() {
        // The in-memory token has to go too, because isLoggedIn only consults prefs when the field
        // is empty. A stale value here would keep reporting logged in.
        this.token = null;
        // An empty string makes the next isLoggedIn read return false.
        prefs.putString("token", "");
        prefs.putString("mobile", "");
        // Token, mobile, user, detail, WeChat info and access token are reset. The ads and
        // timestamps are kept.
        this.user = null;
        this.userDetail = null;
        this.wxUserInfo = null;
        this.wxAccessToken = null;
    }

    @Override
    public WxGetAccessTokenEntity getCachedWxToken() {
        return wxAccessToken;
    }

    @Override
    public Observable<String> getTextByCode(int type) {
        return null;
    }

    @Override
    public void saveUserDetail(UserDetailEntity user) {
        userDetail = user;
    }

    @Override
    public void saveWxUserInfo(WxGetUserInfoEntity wxUser) {
        this.wxUserInfo = wxUser;
    }

    @Override
    public Observable<String> sendSmsCode(String phone) {
        return null;
    }

    @Override
    public Observable<ViolationListEntity> getViolationList(String type) {
        return null;
    }

    @Override
    public Observable<String> fetchBindStatus(String mobile, String smsCode) {
        return null;
    }

    @Override
    public Observable<String> submitForm(String number, String evaluate, String levels) {
        return null;
    }

    @Override
    public Observable<WxGetAccessTokenEntity> wxAccessToken(String appid, String secret, String js_code, String grant_type) {
        return null;
    }

    @Override
    public Observable<LoginEntity> loginByPassword(String mobile, String password) {
        return null;
    }

    @Override
    public void saveWxAccessToken(WxGetAccessTokenEntity wxGetAccessTokenEntity) {
        this.wxAccessToken = wxGetAccessTokenEntity;
    }

    @Override
    public void saveAds(AdEntitys ad) {
        this.ad = ad;
    }

    @Override
    public Observable<WxGetUserInfoEntity> getWxUserInfo(String access_token, String openid) {
        return null;
    }

    @Override
    public Observable<LoginEntity> loginBySms(String phone, String password, String inviter, String sign) {
        return null;
    }

    @Override
    public Observable<String> uploadAvatar(MultipartBody.Part part, MultipartBody.Part part2, Map<String, RequestBody> partMap) {
        return null;
    }

    @Override
    public Observable<LoginEntity> loginWithParams(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> uploadImages(MultipartBody.Part img, MultipartBody.Part imgBack, Map<String, RequestBody> partMap) {
        return null;
    }
}
