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

    @FormUrlEncoded
    @POST("login")
    m.d_2<LoginEntity> login(@Field("phone") String phone, @Field("code") String code, @Field("lat") String lat, @Field("lon") String lon);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("logout")
    m.d_2<String> logout();

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("sendCode")
    m.d_2<String> sendCode(@Field("phone") String phone);

    @Multipart
    @POST("upheaderimg")
    m.d_2<String> uploadHeaderImage(@Part MultipartBody.Part file);

    @Multipart
    @POST("udrcard")
    m.d_2<String> uploadDrivingCard(@Part MultipartBody.Part image_one, @Part MultipartBody.Part image_two, @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("uidcard")
    m.d_2<String> uploadIdCard(@Part MultipartBody.Part image_one, @Part MultipartBody.Part image_two, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("upnickname")
    m.d_2<String> updateNickname(@Field("nick_name") String nick_name);

    @POST("info")
    m.d_2<UserDetailEntity> getUserDetail();

    @FormUrlEncoded
    @POST("verfphone")
    m.d_2<String> verifyPhone(@Field("phone") String phone, @Field("code") String code);


    @FormUrlEncoded
    @POST("bindmobile")
    m.d_2<String> bindMobile(@Field("type") String type, @Field("phone") String phone);

    /**
     * 检查绑定手机号验证码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("verfbind")
    m.d_2<LoginEntity> verifyBind(@FieldMap Map<String, String> params);

    @POST("payBackDeposit")
    m.d_2<String> refundDeposit();

    @POST("withdrawDeposit")
    m.d_2<String> withdrawDeposit();

    @POST("getdrcard")
    m.d_2<UserDrivingCarInfoEntity> getDrivingCardInfo();

    @POST("getidcard")
    m.d_2<UserIdCarInfoEntity> getIdCardInfo();

    @FormUrlEncoded
    @POST("version")
    m.d_2<UpdateAppBean> getAppVersion(@Field("version") String version, @Field("OS") String os);


    @FormUrlEncoded
    @POST("upphone")
    m.d_2<String> uploadPhone(@Field("phone") String phone);

    @POST("shareMoney")
    m.d_2<InvitationInfoEntity> getShareMoney();

    @POST("message/getUnRead")
    m.d_2<UnReadMessageCountEntity> getUnreadCount();

    @FormUrlEncoded
    @POST("message/updateUnRead")
    m.d_2<String> updateMessageRead(@Field("msg_id") String msg_id, @Field("type") int type);


    @FormUrlEncoded
    @POST("message/is_ad")
    m.d_2<String> updateAdMessage(@Field("msg_id") String msg_id, @Field("pushmsg_id") String pushmsg_id, @Field("ad_id") String ad_id);


    @FormUrlEncoded
    @POST("message/getMsgList")
    m.d_2<MessageInfoEntity> getMessageList(@Field("msg_id") String msg_id, @Field("type") int type);

//    优惠劵

    @POST("allDiscount")
    m.d_2<FristLoginCouponEntity> getAllDiscount();

    @FormUrlEncoded
    @POST("discountList")
    m.d_2<CouponEntity> getDiscountList(@Field("no_filter") int no_filter);

    @POST("ad/getScreenAd")
    m.d_2<LaunchAdEntity> getScreenAd();


    @FormUrlEncoded
    @POST("ad/isAdEnd")
    m.d_2<String> checkAdEnded(@Field("ad_id") int ad_id);

    @POST("aopAuth/canRelieve")
    m.d_2<UserAuthStateEntity> checkCanRelieve();

    /**
     * 解除芝麻信用授权
     *
     * @return
     */
    @POST("aopAuth/relieve")
    m.d_2<String> relieveAuth();

    @POST("ad/getPerCenterAd")
    m.d_2<AdEntitys> getPersonalCenterAds();


    @POST("ad/getAd")
    m.d_2<AdEntitys> getAds();

    @FormUrlEncoded
    @POST("me")
    m.d_2<UserEntity> getUser(@Field("flag") String flag);

    @FormUrlEncoded
    @POST("violateList")
    m.d_2<ViolationListEntity> getViolationList(@Field("status") String status);

    @FormUrlEncoded
    @POST("violateInfo")
    m.d_2<ViolateDetailEntity> getViolationInfo(@Field("violate_id") String violate_id);

    @FormUrlEncoded
    @POST("wxlogin")
    m.d_2<LoginEntity> loginWithWechat(@Field("openid") String open_id, @Field("type") String type);
}
