/*
 * Declares the Retrofit interface through which the client reaches its order endpoints: station
 * and car availability, weekly-rental quotes and previews, reservation, trip actions such as
 * start, unlock, lock, light and find car, payment, cancellation, comments, photo uploads and
 * status polling. Each method maps to a POST path relative to the Retrofit base URL. Each returns
 * an RxJava 1 Observable that decodes the reply into the named entity or a String, and the request
 * is only sent when that Observable is subscribed. Methods with parameters send them as a
 * form-encoded body, and the parameterless ones carry no body. The interface itself keeps no state
 * and enforces no call order.
 */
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
    rx.Observable<TruckSpaceNumberEntity> getStationSurplus(@Field("station_id") String station_id, @Field("type") int type, @Field("selected_date") String selected_date);

    @POST("weekly/getConfig")
    rx.Observable<InsureEntity> getWeeklyConfig();

    /**
     * Both arguments are ints, which Retrofit writes as decimal text, so days = 7 and is_safe = 1
     * post the body days=7&is_safe=1.
     */
    @FormUrlEncoded
    @POST("weekly/getMoneyData")
    rx.Observable<OrderCarEntity> getWeeklyMoneyData(@Field("days") int days, @Field("is_safe") int is_safe);

    /**
     * 周租下单前确认订单
     */
    @FormUrlEncoded
    @POST("weekly/prevWeeklyOrder")
    rx.Observable<SurePlaceOrderEntity> previewWeeklyOrder(@Field("car_id") int car_id, @Field("city_code") String city_code, @Field("prov_code") String prov_code, @Field("station_get") int station_get, @Field("station_back") int station_back, @Field("is_insurance") int is_insurance, @Field("get_car_time") String get_car_time, @Field("back_car_time") String back_car_time, @Field("use_days") int use_days);

    /**
     * 获取查询周租的停车点列表
     *
     * @param city_code
     * @param selected_date
     * @return
     */
    @FormUrlEncoded
    @POST("getStationByWeekly")
    rx.Observable<List<GetPointEntity>> getWeeklyStations(@Field("city_code") String city_code, @Field("selected_date") String selected_date);

    /**
     * Takes the same two fields and returns the same list type as getWeeklyStations; the two
     * differ only in the path they post to.
     */
    @FormUrlEncoded
    @POST("packStationByWeekly")
    rx.Observable<List<GetPointEntity>> getPackStations(@Field("city_code") String city_code, @Field("selected_date") String selected_date);


    //下单获取
    @FormUrlEncoded
    @POST("reserve")
    rx.Observable<ReserveEntity> reserveCar(@Field("station_get") String station_get, @Field("car_id") String car_id, @Field("station_back") String station_back, @Field("prov_code") String prov_code, @Field("city_code") String city_code, @Field("is_insurance") String is_insurance);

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
    rx.Observable<String> editStation(@Field("order_id") String order_id, @Field("station_id") String station_id, @Field("prov_code") String prov_code, @Field("city_code") String city_code);

    @FormUrlEncoded
    @POST("car")
    rx.Observable<CarEntity> getCar(@Field("car_id") String car_id, @Field("city_code") String city_code);

    /**
     * The reply type is String, so the caller has to interpret the result itself; no entity fields
     * are decoded.
     */
    @FormUrlEncoded
    @POST("carOnline")
    rx.Observable<String> checkCarOnline(@Field("car_id") String car_id);

    /**
     * getWeeklyOngoingOrder below sends the same single order_id field but posts to weekon and
     * decodes into the weekly entity, so the caller picks the method by the entity it needs.
     */
    @FormUrlEncoded
    @POST("on")
    rx.Observable<OnGoingOrderEntity> getOngoingOrder(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("weekon")
    rx.Observable<WeekOnGoingOrderEntity> getWeeklyOngoingOrder(@Field("order_id") String order_id);

    /**
     * Sends no fields at all, so nothing in this request names a car, a city or an order.
     */
    @POST("weekly/getOneCar")
    rx.Observable<CarWeekRentEntity> getWeeklyCar();

    /**
     * 查询订单状态，未完成订单
     *
     * @return
     */
    @POST("getOrderList")
    rx.Observable<OrderListEntity> getOrderList();

    /**
     * Like getOrderList, it takes no arguments, so the reply cannot vary with anything passed from
     * here.
     */
    @POST("cancelNum")
    rx.Observable<CancleOrderNum> getCancelOrderNum();

    /**
     * 订单详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderInfo")
    rx.Observable<OrderEntity> getOrderInfo(@Field("order_id") String order_id);

    /**
     * pay_type is a String here but an int in payImprest and payBalance; both reach the server as
     * the same text, since 1 and "1" each post pay_type=1. The coupon id goes out under the form
     * key discont_id, and payWithDiscount uses that same key, so the key must stay exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("pay")
    rx.Observable<PayResualtEntity> payOrder(@Field("pay_type") String pay_type, @Field("order_id") String order_id, @Field("discont_id") String discont_id);

    /**
     * 取消订单接口
     *
     * @param order_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("cancel")
    rx.Observable<String> cancelOrder(@Field("order_id") String order_id, @Field("star_comment") String type);


    /**
     * 超时取消修改
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("canclePayCallback")
    rx.Observable<String> cancelPayCallback(@Field("order_id") String order_id);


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
    rx.Observable<String> setCancelReason(@Field("order_id") String order_id, @Field("input_comment") String input_comment, @Field("select_comment") String select_comment);

    /**
     * Posts the same path with the same single field as flashLight, so the two methods issue
     * identical requests.
     */
    @FormUrlEncoded
    @POST("light")
    rx.Observable<String> toggleLight(@Field("order_id") String order_id);

    /**
     * 计算优惠劵
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderCalculate")
    rx.Observable<OrderCalculateCouponInfo> calculateOrder(@Field("order_id") String order_id, @Field("discount_id") String discount_id);

    /**
     * @param order_id
     * @param discount_id
     * @return
     */
    @FormUrlEncoded
    @POST("discountPay")
    rx.Observable<String> payWithDiscount(@Field("order_id") String order_id, @Field("discont_id") String discount_id);

    /**
     * 立即开始行程
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("go")
    rx.Observable<OrderStartGoEntity> startTrip(@Field("order_id") String order_id);

    /**
     * 后期还款
     */
    @FormUrlEncoded
    @POST("payImprest")
    rx.Observable<PayResualtEntity> payImprest(@Field("order_id") int order_id, @Field("pay_type") int pay_type);

    /**
     * 提交订单评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("comment")
    rx.Observable<String> submitComment(@Field("order_id") String order_id, @Field("input_comment") String input_comment, @Field("select_comment") String select_comment, @Field("star_comment") String star_comment);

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
    rx.Observable<OrderListEntity> getDriverOrderList(@Field("page") int page, @Field("num") int num, @Field("type") String type);

    /**
     * Mirrors getOrderInfo, with the same order_id field and the same OrderEntity reply, but posts
     * to driverOrderInfo.
     */
    @FormUrlEncoded
    @POST("driverOrderInfo")
    rx.Observable<OrderEntity> getDriverOrderInfo(@Field("order_id") String order_id);

    /**
     * 司机点击找到车 返回坐标
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("findcar")
    rx.Observable<CarPositionEntity> findCar(@Field("order_id") String order_id);

    /**
     * 司机闪灯
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("light")
    rx.Observable<String> flashLight(@Field("order_id") String order_id);

    /**
     * Decodes the reply into LockResaultEntity, while lockCar below only returns a String, so
     * unlocking is the call with structured result fields to inspect.
     */
    @FormUrlEncoded
    @POST("unlock")
    rx.Observable<LockResaultEntity> unlockCar(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("lock")
    rx.Observable<String> lockCar(@Field("order_id") String order_id);

    /**
     * amount_money is a String, so the caller formats the amount and that text is posted
     * unchanged; "12.50" goes out as amount_money=12.50.
     */
    @FormUrlEncoded
    @POST("defaultPay")
    rx.Observable<String> payDefault(@Field("order_id") String order_id, @Field("amount_money") String amount_money);

    /**
     * 司机计费明细
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("planCost")
    rx.Observable<CostEntity> getPlanCost(@Field("order_id") String order_id);

    /**
     * 订单取车图片上传
     *
     * @param mPhotoMap
     * @return
     */
    @FormUrlEncoded
    @POST("uploadImgBeforeUseCar")
    rx.Observable<String> uploadPickupCarImage(@FieldMap HashMap<String, String> mPhotoMap);

    /**
     * 订单还车图片上传
     *
     * @param mPhotoMap
     * @return
     */
    @FormUrlEncoded
    @POST("uploadImgBeforeBackCar")
    rx.Observable<String> uploadReturnCarImage(@FieldMap HashMap<String, String> mPhotoMap);

    /**
     * The order is identified only by order_id; a null id drops the field, so the form body goes
     * out empty.
     */
    @FormUrlEncoded
    @POST("isinback")
    rx.Observable<String> checkInBack(@Field("order_id") String order_id);

    /**
     * The only input is the order id, and the reply is the video information entity for that
     * order.
     */
    @FormUrlEncoded
    @POST("videoUrl")
    rx.Observable<OrderVideoInfonEntity> getVideoUrl(@Field("order_id") String order_id);

    /**
     * Returns the Bluetooth credential entity for one order. uploadBluetoothLogs below sends the
     * logs for an order as one String field, so a caller holding structured logs must serialize
     * them first.
     */
    @FormUrlEncoded
    @POST("bluetooth")
    rx.Observable<BlePwdEntity> getBluetoothPassword(@Field("order_id") String order_id);

    /**
     * The logs travel in the form body rather than the URL, so their length is not bound by URL
     * limits.
     */
    @FormUrlEncoded
    @POST("useBluetoothLogs")
    rx.Observable<String> uploadBluetoothLogs(@Field("order_id") String order_id, @Field("logs") String logs);

    /**
     * 车内照片上传
     *
     * @param mPhotoMap
     * @return
     */
    @FormUrlEncoded
    @POST("uploadCarInnerImg")
    rx.Observable<String> uploadCarInnerImage(@FieldMap HashMap<String, String> mPhotoMap);

    /**
     * 記錄分享點擊行爲
     */
    @FormUrlEncoded
    @POST("sharelog")
    rx.Observable<ShareCouponLogEntity> logShare(@Field("order_id") String order_id, @Field("share_type") String share_type);

    //    查询当前订单可以使用的优惠券
    @FormUrlEncoded
    @POST("canUseDiscount")
    rx.Observable<OrderCanUseCoupon> getUsableCoupons(@Field("order_id") String order_id, @Field("no_filter") int no_filter);

    /**
     * Takes int ids, unlike most order calls here, which pass order_id as a String; 1024 is
     * written as order_id=1024, the same text that "1024" produces.
     */
    @FormUrlEncoded
    @POST("payBlanace")
    rx.Observable<PayResualtEntity> payBalance(@Field("order_id") int order_id, @Field("pay_type") int pay_type);

    /**
     * Differs from cancelPayCallback only in its path: both post a single order_id field and
     * return a String.
     */
    @FormUrlEncoded
    @POST("successPayCallback")
    rx.Observable<String> confirmPaySuccess(@Field("order_id") String order_id);

    /**
     * Returns a typed entity rather than the String that most status-changing calls here give
     * back.
     */
    @FormUrlEncoded
    @POST("orderOk")
    rx.Observable<OrderReturnSuccessEntity> confirmOrderReturn(@Field("order_id") String order_id);

    /**
     * Decodes into the PullMessage class from the socket message package, so any change to that
     * class also changes how this reply is parsed.
     */
    @FormUrlEncoded
    @POST("pullmsg")
    rx.Observable<PullMessage> pullMessage(@Field("order_id") String order_id);


    /**
     * The only payment call here that sends no order_id; the body carries pay_type alone.
     */
    @FormUrlEncoded
    @POST("payDeposit")
    rx.Observable<PayResualtEntity> payDeposit(@Field("pay_type") String pay_type);

    //阿里芝麻授权
    @FormUrlEncoded
    @POST("aopAuth/create")
    rx.Observable<AlibabaAuthorizationBean> createAlibabaAuth(@Field("is_agree") int is_agree);

    //上报阿里芝麻授权成功
    @POST("aopAuth/create/success")
    rx.Observable<Object> reportAlibabaAuthSuccess();

    /**
     * The detail of a reserved order is decoded into WeekOrderDetailEntity rather than
     * OrderEntity.
     */
    @FormUrlEncoded
    @POST("resverorderinfo")
    rx.Observable<WeekOrderDetailEntity> getReserveOrderInfo(@Field("order_id") String order_id);
}
