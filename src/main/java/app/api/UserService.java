/*
 * Declares the Retrofit interface for account operations: code-based and openid login, logout,
 * profile and phone binding, ID and licence image uploads, deposits, messages, coupons, ads,
 * violations, credit authorization and app version checks. Each method maps to a POST path
 * relative to the Retrofit base URL and returns an RxJava 1 Observable of the decoded reply. Plain
 * values go as form fields, image uploads as multipart, and parameterless calls send no body.
 */
package app.api;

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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 获取用户信息
 */
public interface UserService {

    /**
     * lat and lon are Strings, so the caller chooses their text format; 31.2304 is posted exactly
     * as lat=31.2304.
     */
    @FormUrlEncoded
    @POST("login")
    rx.Observable<LoginEntity> login(@Field("phone") String phone, @Field("code") String code, @Field("lat") String lat, @Field("lon") String lon);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("logout")
    rx.Observable<String> logout();

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("sendCode")
    rx.Observable<String> sendCode(@Field("phone") String phone);

    @Multipart
    @POST("upheaderimg")
    rx.Observable<String> uploadHeaderImage(@Part MultipartBody.Part file);

    /**
     * Sends the two image parts and also turns each entry of params into an extra part named by
     * its key; Retrofit throws if the map holds a null key or value.
     */
    @Multipart
    @POST("udrcard")
    rx.Observable<String> uploadDrivingCard(@Part MultipartBody.Part image_one, @Part MultipartBody.Part image_two, @PartMap Map<String, RequestBody> params);

    /**
     * Has the same shape as uploadDrivingCard, two images plus a part map, but posts to uidcard.
     */
    @Multipart
    @POST("uidcard")
    rx.Observable<String> uploadIdCard(@Part MultipartBody.Part image_one, @Part MultipartBody.Part image_two, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("upnickname")
    rx.Observable<String> updateNickname(@Field("nick_name") String nick_name);

    @POST("info")
    rx.Observable<UserDetailEntity> getUserDetail();

    @FormUrlEncoded
    @POST("verfphone")
    rx.Observable<String> verifyPhone(@Field("phone") String phone, @Field("code") String code);


    @FormUrlEncoded
    @POST("bindmobile")
    rx.Observable<String> bindMobile(@Field("type") String type, @Field("phone") String phone);

    /**
     * 检查绑定手机号验证码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("verfbind")
    rx.Observable<LoginEntity> verifyBind(@FieldMap Map<String, String> params);

    /**
     * refundDeposit and withdrawDeposit both send no body, so no argument selects the account or
     * the amount.
     */
    @POST("payBackDeposit")
    rx.Observable<String> refundDeposit();

    @POST("withdrawDeposit")
    rx.Observable<String> withdrawDeposit();

    @POST("getdrcard")
    rx.Observable<UserDrivingCarInfoEntity> getDrivingCardInfo();

    @POST("getidcard")
    rx.Observable<UserIdCarInfoEntity> getIdCardInfo();

    /**
     * The Java parameter os goes out under the form key OS in capitals, and that key is posted
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("version")
    rx.Observable<UpdateAppBean> getAppVersion(@Field("version") String version, @Field("OS") String os);


    @FormUrlEncoded
    @POST("upphone")
    rx.Observable<String> uploadPhone(@Field("phone") String phone);

    @POST("shareMoney")
    rx.Observable<InvitationInfoEntity> getShareMoney();

    @POST("message/getUnRead")
    rx.Observable<UnReadMessageCountEntity> getUnreadCount();

    /**
     * type is an int sent as decimal text; getMessageList posts the same msg_id and type pair.
     */
    @FormUrlEncoded
    @POST("message/updateUnRead")
    rx.Observable<String> updateMessageRead(@Field("msg_id") String msg_id, @Field("type") int type);


    /**
     * Each of the three ids is optional on the wire: a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("message/is_ad")
    rx.Observable<String> updateAdMessage(@Field("msg_id") String msg_id, @Field("pushmsg_id") String pushmsg_id, @Field("ad_id") String ad_id);


    @FormUrlEncoded
    @POST("message/getMsgList")
    rx.Observable<MessageInfoEntity> getMessageList(@Field("msg_id") String msg_id, @Field("type") int type);

//    优惠劵

    @POST("allDiscount")
    rx.Observable<FristLoginCouponEntity> getAllDiscount();

    /**
     * no_filter is the same int field that getUsableCoupons sends for one order, here without any
     * order.
     */
    @FormUrlEncoded
    @POST("discountList")
    rx.Observable<CouponEntity> getDiscountList(@Field("no_filter") int no_filter);

    @POST("ad/getScreenAd")
    rx.Observable<LaunchAdEntity> getScreenAd();


    /**
     * ad_id is an int here but a String in updateAdMessage; both post the same text for the same
     * id.
     */
    @FormUrlEncoded
    @POST("ad/isAdEnd")
    rx.Observable<String> checkAdEnded(@Field("ad_id") int ad_id);

    /**
     * checkCanRelieve returns an authorization state entity, and relieveAuth below posts the
     * removal with no arguments.
     */
    @POST("aopAuth/canRelieve")
    rx.Observable<UserAuthStateEntity> checkCanRelieve();

    /**
     * 解除芝麻信用授权
     *
     * @return
     */
    @POST("aopAuth/relieve")
    rx.Observable<String> relieveAuth();

    @POST("ad/getPerCenterAd")
    rx.Observable<AdEntitys> getPersonalCenterAds();


    @POST("ad/getAd")
    rx.Observable<AdEntitys> getAds();

    @FormUrlEncoded
    @POST("me")
    rx.Observable<UserEntity> getUser(@Field("flag") String flag);

    @FormUrlEncoded
    @POST("violateList")
    rx.Observable<ViolationListEntity> getViolationList(@Field("status") String status);

    @FormUrlEncoded
    @POST("violateInfo")
    rx.Observable<ViolateDetailEntity> getViolationInfo(@Field("violate_id") String violate_id);

    /**
     * The Java parameter open_id is posted under the key openid. The reply is a LoginEntity, as
     * with login and verifyBind, so all three sign-in paths yield the same type.
     */
    @FormUrlEncoded
    @POST("wxlogin")
    rx.Observable<LoginEntity> loginWithWechat(@Field("openid") String open_id, @Field("type") String type);
}
