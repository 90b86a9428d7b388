/*
 * Serves the user data contract from the network. Each Observable method passes its arguments to
 * one UserService or WechatService call and returns that call's Observable unchanged. Only
 * uploadFile prepares anything first. Nothing is cached: the save and clear methods discard their
 * input, and the cache getters return null, 0 or false. Method names often differ from the service
 * calls they reach, for example fetchNotice reaches refundDeposit, so check the forwarding line
 * before assuming what a method fetches.
 */
package app.user.remote;

import android.content.Context;

import com.amap.api.location.AMapLocation;

import app.api.UserService;
import app.api.WechatService;
import app.map.location.LocationServiceImpl;
import app.user.UserDataSource;

import jalvaro.cn.appupdata.manager.UpdateAppBean;
import jalvaro.cn.common.network.RetrofitUtil;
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

import javax.inject.Inject;

import rx.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserRemoteDataSource implements UserDataSource {

    private Context context;
    /**
     * Target of every forwarding call except the two WeChat ones.
     */
    private UserService apiService;
    private AMapLocation location;
    /**
     * Used only by wxAccessToken and getWxUserInfo.
     */
    private WechatService wxApi;
    private LocationServiceImpl sessionStore;

    /**
     * Only stores the injected collaborators and calls none of them, so building this source sends
     * no request.
     */
    @Inject
    public UserRemoteDataSource(Context context, UserService apiService, WechatService wxApi, LocationServiceImpl sessionStore) {
        this.context = context;
        this.apiService = apiService;
        this.wxApi = wxApi;
        this.sessionStore = sessionStore;
    }

    @Override
    public Observable<String> fetchStatusByKey(String mobile) {
        return apiService.sendCode(mobile);
    }

    @Override
    public Observable<String> fetchNotice() {
        return apiService.refundDeposit();
    }

    @Override
    public Observable<String> fetchAgreement() {
        return apiService.relieveAuth();
    }

    @Override
    public Observable<AdEntitys> getHomeAds() {
        return apiService.getAds();
    }

    @Override
    public Observable<String> fetchStringByKey(String s) {
        return apiService.updateNickname(s);
    }

    @Override
    public Observable<CouponEntity> getCoupon(int status) {
        return apiService.getDiscountList(status);
    }

    @Override
    public Observable<String> uploadFile(File file) {
        // Wraps the file as a multipart part under the fixed form field name header_img. The
        // caller cannot choose the field name.
        MultipartBody.Part imgPart = RetrofitUtil.getRequestPart("header_img", file);
        return apiService.uploadHeaderImage(imgPart);
    }

    @Override
    public Observable<MessageInfoEntity> getMessages(String type, int page) {
        return apiService.getMessageList(type, page);
    }

    /**
     * Empty: this source keeps no timestamps, so the call has no effect and getCachedTime always
     * returns 0.
     */
    @Override
    public void saveTimestamp(long time, int sourceType) {

    }

    @Override
    public Observable<String> fetchTextByCount(String messageId, int type) {
        return apiService.updateMessageRead(messageId, type);
    }

    @Override
    public Observable<String> fetchLogout() {
        return apiService.logout();
    }

    @Override
    public Observable<InvitationInfoEntity> getInvitationInfo() {
        return apiService.getShareMoney();
    }

    @Override
    public long getCachedTime(int type) {
        return 0;
    }

    @Override
    public Observable<FristLoginCouponEntity> getFirstLoginCoupon() {
        return apiService.getAllDiscount();
    }

    @Override
    public Observable<UpdateAppBean> checkAppUpdate(String version, String type) {
        return apiService.getAppVersion(version, type);
    }

    @Override
    public Observable<LaunchAdEntity> getLaunchAd() {
        return apiService.getScreenAd();
    }

    @Override
    public Observable<UserDetailEntity> getUserDetail() {
        return apiService.getUserDetail();
    }

    @Override
    public Observable<AdEntitys> getSplashAds() {
        return apiService.getPersonalCenterAds();
    }

    @Override
    public Observable<String> fetchServiceTel() {
        return apiService.withdrawDeposit();
    }

    @Override
    public Observable<UnReadMessageCountEntity> fetchUnreadCount() {
        return apiService.getUnreadCount();
    }

    @Override
    public Observable<String> fetchCheckResult(String content, String type) {
        return apiService.verifyPhone(content, type);
    }

    @Override
    public AdEntitys getCachedAds() {
        // Null only means this source caches nothing. It says nothing about whether the server has
        // the value. The same holds for the other cache getters here.
        return null;
    }

    @Override
    public WxGetUserInfoEntity getCachedWxUserInfo() {
        return null;
    }

    @Override
    public Observable<UserIdCarInfoEntity> getIdCarInfo() {
        return apiService.getIdCardInfo();
    }

    @Override
    public boolean isLoggedIn() {
        // Always false, since this source holds no token.
        return false;
    }

    @Override
    public Observable<ViolateDetailEntity> getViolateDetail(String s) {
        return apiService.getViolationInfo(s);
    }

    @Override
    public Observable<UserDrivingCarInfoEntity> getDrivingCarInfo() {
        return apiService.getDrivingCardInfo();
    }

    /**
     * The argument is dropped, so getUser here still goes to the service every time.
     */
    @Override
    public void saveUser(UserEntity user) {

    }

    @Override
    public Observable<String> fetchBindStatus(String mobile, String smsCode) {
        return apiService.bindMobile(mobile, smsCode);
    }

    /**
     * Does nothing here, and in particular it does not call fetchLogout.
     */
    @Override
    public void clearLogin() {

    }

    @Override
    public Observable<String> getTextByCode(int type) {
        return apiService.checkAdEnded(type);
    }

    @Override
    public WxGetAccessTokenEntity getCachedWxToken() {
        return null;
    }

    @Override
    public void saveUserDetail(UserDetailEntity user) {

    }

    @Override
    public void saveWxUserInfo(WxGetUserInfoEntity wxUser) {

    }

    @Override
    public Observable<String> sendSmsCode(String phone) {
        return apiService.uploadPhone(phone);
    }

    @Override
    public Observable<ViolationListEntity> getViolationList(String type) {
        return apiService.getViolationList(type);
    }

    @Override
    public Observable<String> submitForm(String number, String evaluate, String levels) {
        return apiService.updateAdMessage(number, evaluate, levels);
    }

    @Override
    public Observable<WxGetAccessTokenEntity> wxAccessToken(String appid, String secret, String js_code, String grant_type) {
        // Passes the four values through in the same order with no defaults, so the caller must
        // supply each one.
        return wxApi.getAccessToken(appid, secret, js_code, grant_type);
    }

    @Override
    public Observable<LoginEntity> loginByPassword(String mobile, String password) {
        // mobile and password go positionally into loginWithWechat, so their order must match that
        // service method's parameters.
        return apiService.loginWithWechat(mobile, password);
    }

    @Override
    public void saveWxAccessToken(WxGetAccessTokenEntity wxGetAccessTokenEntity) {

    }

    @Override
    public void saveAds(AdEntitys ad) {

    }

    @Override
    public Observable<UserAuthStateEntity> getAuthState() {
        return apiService.checkCanRelieve();
    }

    @Override
    public Observable<WxGetUserInfoEntity> getWxUserInfo(String access_token, String openid) {
        return wxApi.getUserInfo(access_token, openid);
    }

    @Override
    public Observable<LoginEntity> loginBySms(String phone, String password, String inviter, String sign) {
        return apiService.login(phone, password, inviter, sign);
    }

    @Override
    public Observable<String> uploadAvatar(MultipartBody.Part part, MultipartBody.Part part2, Map<String, RequestBody> partMap) {
        return apiService.uploadIdCard(part, part2, partMap);
    }

    @Override
    public Observable<LoginEntity> loginWithParams(Map<String, String> params) {
        // The whole map goes to verifyBind unchanged. Its keys and values are whatever the caller
        // built.
        return apiService.verifyBind(params);
    }

    @Override
    public Observable<UserEntity> getUser() {
        // Always passes the fixed argument "1"; callers cannot change it through this interface.
        return apiService.getUser("1");
    }

    @Override
    public Observable<String> uploadImages(MultipartBody.Part img, MultipartBody.Part imgBack, Map<String, RequestBody> partMap) {
        return apiService.uploadDrivingCard(img, imgBack, partMap);
    }
}
