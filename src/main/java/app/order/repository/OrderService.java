/*
 * Declares the contract that OrderRepository, NullApiService and DelegatingApiService all satisfy,
 * since the repository stores both services in fields of this type. Results are RxJava Observables
 * from the rx package. Identifiers come in two forms: many order calls take the order number as a
 * String, while payOrder and queryPayResult take an int order id.
 */
package app.order.repository;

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

import rx.Observable;

/**
 * Order, payment, car and account calls, each returning an Observable of the response type.
 * OrderRepository implements this and forwards every call unchanged to a second implementation.
 */
public interface OrderService {


    Observable<AlibabaAuthorizationBean> getAlipayAuth(int priceType);

    Observable<OrderCarEntity> getOrderCar(int start_point_id, int car_id);

    /**
     * Paged listing where pageNumber and pageSize are plain ints with no declared range;
     * getCurrentOrderList takes no paging or user arguments.
     */
    Observable<OrderListEntity> getOrderListPage(int pageNumber, int pageSize, String userId);

    /**
     * Parameters are matched by position. OrderRepository's override names the last three
     * start_date, end_date and start_point_id and forwards them in that order, so reordering here
     * changes what each one receives.
     */
    Observable<SurePlaceOrderEntity> placeOrder(int car_id, String ride_days, String start_point, int activity_id, int remotion, int insurance_price_id, String weeks, String months, int rental_type);

    Observable<CarPositionEntity> getCarPosition(String userId);

    Observable<OrderCanUseCoupon> getUsableCoupons(String userId, int car_id);

    /**
     * Takes the car as an int id and the order as a string, so callers must hold both forms.
     */
    Observable<TruckSpaceNumberEntity> getTruckSpaceNumber(String userId, int car_id, String order_No);

    Observable<ShareCouponLogEntity> getShareCouponLog(String userId, String code);

    Observable<String> requestVerifyCode(String userId, String code, String phone);

    Observable<String> submitFeedback(String userId, String category, String opinion, String content);

    Observable<ReserveEntity> reserveCar(String car_id, String time_limit, String name, String phone, String sex, String verify_code);

    /**
     * submitSignedParams, submitPayParams and submitBatchParams each take a HashMap rather than a
     * Map, so callers must build that concrete type.
     */
    Observable<String> submitSignedParams(HashMap<String,String> map);

    Observable<InsureEntity> getInsurance();

    /**
     * payOrder and queryPayResult identify the order by an int id, while getPayResult (the deposit
     * payment) takes only the pay type, as a string.
     */
    Observable<PayResualtEntity> payOrder(int payType, int orderId);

    Observable<OrderStartGoEntity> startOrder(String order_no);

    Observable<OrderCalculateCouponInfo> calculateCoupon(String user_id, String sharing_code);

    /**
     * The account payment password travels as a plain String argument, alongside the user id and
     * the order.
     */
    Observable<PayResualtEntity> payWithAccount(String user_id, String order, String pay_pwd);

    Observable<String> updateProfile(String user_id, String nickname, String email, String qq);

    Observable<String> submitPayParams(HashMap<String,String> map);

    Observable<CancleOrderNum> getCancelOrderNum();

    /**
     * Takes the same int pair as payOrder, so a caller can reuse the values it paid with to query
     * the result.
     */
    Observable<PayResualtEntity> queryPayResult(int payType, int orderId);

    /**
     * Retrive ble password.
     */
    Observable<BlePwdEntity> getBlePassword(String orderNo);

    Observable<String> checkCarStatus(String user_id, String order);

    Observable<String> submitBatchParams(HashMap<String,String> map);

    Observable<OrderListEntity> getCurrentOrderList();

    Observable<String> lockCar(String order_no);

    /**
     * Keyed by openid rather than by a user id.
     */
    Observable<String> bindPhone(String openid, String phone);

    Observable<CarWeekRentEntity> getWeekRentCar();

    Observable<CarEntity> getCarDetail(String order_no, String site_id);


    Observable<String> cancelOrder(String order_no);

    Observable<LockResaultEntity> unlockCar(String order_no);

    /**
     * Shares its parameter list and result type with getPointsDetails; the prepaid card id comes
     * first, then the user id.
     */
    Observable<List<GetPointEntity>> getPointsRecords(String prepaid_card_id,String user_id);

    Observable<List<GetPointEntity>> getPointsDetails(String prepaid_card_id,String user_id);

    Observable<String> confirmReturn(String order_no);

    Observable<OrderVideoInfonEntity> getOrderVideo(String order_no);

    Observable<String> applyInvoice(String order_no);

    Observable<OrderEntity> getOrderDetail(String order_no);

    Observable<OrderReturnSuccessEntity> getReturnResult(String order_no);

    Observable<OrderEntity> getOrderInfo(String order_no);

    Observable<String> checkOrderPayable(String order_no);

    Observable<String> deleteOrder(String order_no);

    Observable<WeekOrderDetailEntity> getWeekOrderDetail(String order_no);

    /**
     * The only cost lookup. Its id is a String named orderId, unlike the int orderId of payOrder.
     */
    Observable<CostEntity> getOrderCost(String orderId);

    /**
     * Keyed by the order number string, and returns the same PayResualtEntity type as payOrder and
     * queryPayResult.
     */
    Observable<PayResualtEntity> getPayResult(String order_no);

    Observable<OnGoingOrderEntity> getOngoingOrder(String order_no);

    Observable<WeekOnGoingOrderEntity> getWeekOngoingOrder(String order_no);

    Observable<PullMessage> pullMessage(String userId);

    Observable<String> getOrderRemark(String order_no);

    /**
     * Declared with Object, so the contract fixes no response shape.
     */
    Observable<Object> ping();


    Observable<String> updateOrderRemark(String order_no, String mark);

    Observable<String> refundOrder(String order_no);

    /**
     * Moves the order's return station; the province and city codes are those of the current fix.
     */
    Observable<String> getRentInfo(String order_no, String station_id, String prov_code, String city_code);

}
