package app.api;

import jalvaro.cn.date.entity.BlePwdEntity;
import jalvaro.cn.date.entity.CancleOrderNum;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.CarPositionEntity;
import jalvaro.cn.date.entity.CarWeekRentEntity;
import jalvaro.cn.date.entity.CostEntity;
import jalvaro.cn.date.entity.GetPointEntity;
import jalvaro.cn.date.entity.InsureEntity;
import jalvaro.cn.date.entity.LockResaultEntity;
import jalvaro.cn.date.entity.OnGoingOrderEntity;
import jalvaro.cn.date.entity.OrderCalculateCouponInfo;
import jalvaro.cn.date.entity.OrderCanUseCoupon;
import jalvaro.cn.date.entity.OrderCarEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.OrderListEntity;
import jalvaro.cn.date.entity.OrderReturnSuccessEntity;
import jalvaro.cn.date.entity.OrderStartGoEntity;
import jalvaro.cn.date.entity.OrderVideoInfonEntity;
import jalvaro.cn.date.entity.PayResualtEntity;
import jalvaro.cn.date.entity.ReserveEntity;
import jalvaro.cn.date.entity.ShareCouponLogEntity;
import jalvaro.cn.date.entity.SurePlaceOrderEntity;
import jalvaro.cn.date.entity.TruckSpaceNumberEntity;
import jalvaro.cn.date.entity.WeekOnGoingOrderEntity;
import jalvaro.cn.date.entity.WeekOrderDetailEntity;
import jalvaro.cn.payutils.AlibabaAuthorizationBean;
import jalvaro.cn.service.socket.message.PullMessage;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单相关的接口请求
 */
public interface OrderService {


    /*********************************************************/
    /********************创建订单流程搜索******************************/

    /**
     * 获取现在能用车的站点列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("getStationSurplus")
    m.d_2<TruckSpaceNumberEntity> getStationSurplus(@Field("station_id") String station_id, @Field("type") int type, @Field("selected_date") String selected_date);

    @POST("weekly/getConfig")
    m.d_2<InsureEntity> getWeeklyConfig();

    @FormUrlEncoded
    @POST("weekly/getMoneyData")
    m.d_2<OrderCarEntity> getWeeklyMoneyData(@Field("days") int days, @Field("is_safe") int is_safe);

    /**
     * 周租下单前确认订单
     */
    @FormUrlEncoded
    @POST("weekly/prevWeeklyOrder")
    m.d_2<SurePlaceOrderEntity> previewWeeklyOrder(@Field("car_id") int car_id, @Field("city_code") String city_code, @Field("prov_code") String prov_code, @Field("station_get") int station_get, @Field("station_back") int station_back, @Field("is_insurance") int is_insurance, @Field("get_car_time") String get_car_time, @Field("back_car_time") String back_car_time, @Field("use_days") int use_days);

    /**
     * 获取查询周租的停车点列表
     *
     * @param city_code
     * @param selected_date
     * @return
     */
    @FormUrlEncoded
    @POST("getStationByWeekly")
    m.d_2<List<GetPointEntity>> getWeeklyStations(@Field("city_code") String city_code, @Field("selected_date") String selected_date);

    @FormUrlEncoded
    @POST("packStationByWeekly")
    m.d_2<List<GetPointEntity>> getPackStations(@Field("city_code") String city_code, @Field("selected_date") String selected_date);


    //下单获取
    @FormUrlEncoded
    @POST("reserve")
    m.d_2<ReserveEntity> reserveCar(@Field("station_get") String station_get, @Field("car_id") String car_id, @Field("station_back") String station_back, @Field("prov_code") String prov_code, @Field("city_code") String city_code, @Field("is_insurance") String is_insurance);

    /**
     * 下单成功后更改站点
     *
     * @param order_id
     * @param station_id
     * @param prov_code
     * @param city_code
     * @return
     */
    @FormUrlEncoded
    @POST("editStation")
    m.d_2<String> editStation(@Field("order_id") String order_id, @Field("station_id") String station_id, @Field("prov_code") String prov_code, @Field("city_code") String city_code);

    @FormUrlEncoded
    @POST("car")
    m.d_2<CarEntity> getCar(@Field("car_id") String car_id, @Field("city_code") String city_code);

    @FormUrlEncoded
    @POST("carOnline")
    m.d_2<String> checkCarOnline(@Field("car_id") String car_id);

    @FormUrlEncoded
    @POST("on")
    m.d_2<OnGoingOrderEntity> getOngoingOrder(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("weekon")
    m.d_2<WeekOnGoingOrderEntity> getWeeklyOngoingOrder(@Field("order_id") String order_id);

    @POST("weekly/getOneCar")
    m.d_2<CarWeekRentEntity> getWeeklyCar();

    /**
     * 查询订单状态，未完成订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("getOrderList")
    m.d_2<OrderListEntity> getOrderList();

    @POST("cancelNum")
    m.d_2<CancleOrderNum> getCancelOrderNum();

    /**
     * 订单详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderInfo")
    m.d_2<OrderEntity> getOrderInfo(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("pay")
    m.d_2<PayResualtEntity> payOrder(@Field("pay_type") String pay_type, @Field("order_id") String order_id, @Field("discont_id") String discont_id);

    /**
     * 取消订单接口
     *
     * @param order_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("cancel")
    m.d_2<String> cancelOrder(@Field("order_id") String order_id, @Field("star_comment") String type);


    /**
     * 超时取消修改
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("canclePayCallback")
    m.d_2<String> cancelPayCallback(@Field("order_id") String order_id);


    /**
     * 修改取消原因
     *
     * @param order_id
     * @param input_comment
     * @param select_comment
     * @return
     */
    @FormUrlEncoded
    @POST("setReason")
    m.d_2<String> setCancelReason(@Field("order_id") String order_id, @Field("input_comment") String input_comment, @Field("select_comment") String select_comment);

    @FormUrlEncoded
    @POST("light")
    m.d_2<String> toggleLight(@Field("order_id") String order_id);

    /**
     * 计算优惠劵
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderCalculate")
    m.d_2<OrderCalculateCouponInfo> calculateOrder(@Field("order_id") String order_id, @Field("discount_id") String discount_id);

    /**
     * @param order_id
     * @param discount_id
     * @return
     */
    @FormUrlEncoded
    @POST("discountPay")
    m.d_2<String> payWithDiscount(@Field("order_id") String order_id, @Field("discont_id") String discount_id);

    /**
     * 立即开始行程
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("go")
    m.d_2<OrderStartGoEntity> startTrip(@Field("order_id") String order_id);

    /**
     * 后期还款
     */
    @FormUrlEncoded
    @POST("payImprest")
    m.d_2<PayResualtEntity> payImprest(@Field("order_id") int order_id, @Field("pay_type") int pay_type);

    /**
     * 提交订单评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("comment")
    m.d_2<String> submitComment(@Field("order_id") String order_id, @Field("input_comment") String input_comment, @Field("select_comment") String select_comment, @Field("star_comment") String star_comment);

    /**
     * 用户和司机的获取订单列表
     *
     * @param page
     * @param num
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("driverOrderList")
    m.d_2<OrderListEntity> getDriverOrderList(@Field("page") int page, @Field("num") int num, @Field("type") String type);

    @FormUrlEncoded
    @POST("driverOrderInfo")
    m.d_2<OrderEntity> getDriverOrderInfo(@Field("order_id") String order_id);

    /**
     * 司机点击找到车 返回坐标
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("findcar")
    m.d_2<CarPositionEntity> findCar(@Field("order_id") String order_id);

    /**
     * 司机闪灯
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("light")
    m.d_2<String> flashLight(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("unlock")
    m.d_2<LockResaultEntity> unlockCar(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("lock")
    m.d_2<String> lockCar(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("defaultPay")
    m.d_2<String> payDefault(@Field("order_id") String order_id, @Field("amount_money") String amount_money);

    /**
     * 司机计费明细
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("planCost")
    m.d_2<CostEntity> getPlanCost(@Field("order_id") String order_id);

    /**
     * 订单取车图片上传
     *
     * @param mPhotoMap
     * @return
     */
    @FormUrlEncoded
    @POST("uploadImgBeforeUseCar")
    m.d_2<String> uploadPickupCarImage(@FieldMap HashMap<String, String> mPhotoMap);

    /**
     * 订单还车图片上传
     *
     * @param mPhotoMap
     * @return
     */
    @FormUrlEncoded
    @POST("uploadImgBeforeBackCar")
    m.d_2<String> uploadReturnCarImage(@FieldMap HashMap<String, String> mPhotoMap);

    @FormUrlEncoded
    @POST("isinback")
    m.d_2<String> checkInBack(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("videoUrl")
    m.d_2<OrderVideoInfonEntity> getVideoUrl(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("bluetooth")
    m.d_2<BlePwdEntity> getBluetoothPassword(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("useBluetoothLogs")
    m.d_2<String> uploadBluetoothLogs(@Field("order_id") String order_id, @Field("logs") String logs);

    /**
     * 车内照片上传
     *
     * @param mPhotoMap
     * @return
     */
    @FormUrlEncoded
    @POST("uploadCarInnerImg")
    m.d_2<String> uploadCarInnerImage(@FieldMap HashMap<String, String> mPhotoMap);

    /**
     * 記錄分享點擊行爲
     */
    @FormUrlEncoded
    @POST("sharelog")
    m.d_2<ShareCouponLogEntity> logShare(@Field("order_id") String order_id, @Field("share_type") String share_type);

    //    查询当前订单可以使用的优惠券
    @FormUrlEncoded
    @POST("canUseDiscount")
    m.d_2<OrderCanUseCoupon> getUsableCoupons(@Field("order_id") String order_id, @Field("no_filter") int no_filter);

    @FormUrlEncoded
    @POST("payBlanace")
    m.d_2<PayResualtEntity> payBalance(@Field("order_id") int order_id, @Field("pay_type") int pay_type);

    @FormUrlEncoded
    @POST("successPayCallback")
    m.d_2<String> confirmPaySuccess(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("orderOk")
    m.d_2<OrderReturnSuccessEntity> confirmOrderReturn(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("pullmsg")
    m.d_2<PullMessage> pullMessage(@Field("order_id") String order_id);


    @FormUrlEncoded
    @POST("payDeposit")
    m.d_2<PayResualtEntity> payDeposit(@Field("pay_type") String pay_type);

    //阿里芝麻授权
    @FormUrlEncoded
    @POST("aopAuth/create")
    m.d_2<AlibabaAuthorizationBean> createAlibabaAuth(@Field("is_agree") int is_agree);

    //上报阿里芝麻授权成功
    @POST("aopAuth/create/success")
    m.d_2<Object> reportAlibabaAuthSuccess();

    @FormUrlEncoded
    @POST("resverorderinfo")
    m.d_2<WeekOrderDetailEntity> getReserveOrderInfo(@Field("order_id") String order_id);
}
