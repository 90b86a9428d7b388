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

import m.d_2;

/**
 * Order, payment, car and account calls, each returning a d_2 of the response type.
 * OrderRepository implements this and forwards every call unchanged to a second implementation.
 */
public interface OrderService {


    d_2<AlibabaAuthorizationBean> getAlipayAuth(int priceType);

    d_2<OrderCarEntity> getOrderCar(int start_point_id, int car_id);

    /**
     * pageNumber and pageSize are passed through unchanged. This interface sets no range or
     * starting value for them.
     */
    d_2<OrderListEntity> getOrderListPage(int pageNumber, int pageSize, String userId);

    /**
     * Arguments are positional and implementations pass them on in this same order, so any
     * reordering here must be matched in every implementation.
     */
    d_2<SurePlaceOrderEntity> placeOrder(int car_id, String ride_days, String start_point, int activity_id, int remotion, int insurance_price_id, String weeks, String months, int rental_type);

    d_2<CarPositionEntity> getCarPosition(String userId);

    d_2<OrderCanUseCoupon> getUsableCoupons(String userId, int car_id);

    d_2<TruckSpaceNumberEntity> getTruckSpaceNumber(String userId, int car_id, String order_No);

    d_2<ShareCouponLogEntity> getShareCouponLog(String userId, String code);

    d_2<String> requestVerifyCode(String userId, String code, String phone);

    d_2<String> submitFeedback(String userId, String category, String opinion, String content);

    d_2<ReserveEntity> reserveCar(String car_id, String time_limit, String name, String phone, String sex, String verify_code);

    /**
     * The three map-based methods take the caller's map as the request parameters. Which keys are
     * required is decided by the implementation, not by this interface.
     */
    d_2<String> submitSignedParams(HashMap<String,String> map);

    d_2<InsureEntity> getInsurance();

    /**
     * payOrder and queryPayResult identify the order by an int id, while getPayResult takes the
     * string order number.
     */
    d_2<PayResualtEntity> payOrder(int payType, int orderId);

    d_2<OrderStartGoEntity> startOrder(String order_no);

    d_2<OrderCalculateCouponInfo> calculateCoupon(String user_id, String sharing_code);

    d_2<PayResualtEntity> payWithAccount(String user_id, String order, String pay_pwd);

    d_2<String> updateProfile(String user_id, String nickname, String email, String qq);

    d_2<String> submitPayParams(HashMap<String,String> map);

    d_2<CancleOrderNum> getCancelOrderNum();

    d_2<PayResualtEntity> queryPayResult(int payType, int orderId);

    /**
     * Retrive ble password.
     */
    d_2<BlePwdEntity> getBlePassword(String orderNo);

    d_2<String> checkCarStatus(String user_id, String order);

    d_2<String> submitBatchParams(HashMap<String,String> map);

    d_2<OrderListEntity> getCurrentOrderList();

    d_2<LockResaultEntity> lockCar(String order_no);

    d_2<String> bindPhone(String openid, String phone);

    d_2<CarWeekRentEntity> getWeekRentCar();

    d_2<CarEntity> getCarDetail(String order_no, String site_id);


    d_2<String> cancelOrder(String order_no);

    d_2<String> unlockCar(String order_no);

    /**
     * Both points calls take the card id first and the user id second, unlike the methods here
     * that take the user id first.
     */
    d_2<List<GetPointEntity>> getPointsRecords(String prepaid_card_id,String user_id);

    d_2<List<GetPointEntity>> getPointsDetails(String prepaid_card_id,String user_id);

    d_2<String> confirmReturn(String order_no);

    d_2<OrderVideoInfonEntity> getOrderVideo(String order_no);

    d_2<String> applyInvoice(String order_no);

    d_2<OrderEntity> getOrderDetail(String order_no);

    d_2<OrderReturnSuccessEntity> getReturnResult(String order_no);

    d_2<OrderEntity> getOrderInfo(String order_no);

    d_2<String> checkOrderPayable(String order_no);

    d_2<String> deleteOrder(String order_no);

    d_2<WeekOrderDetailEntity> getWeekOrderDetail(String order_no);

    d_2<CostEntity> getOrderCost(String orderId);

    d_2<PayResualtEntity> getPayResult(String order_no);

    d_2<OnGoingOrderEntity> getOngoingOrder(String order_no);

    d_2<WeekOnGoingOrderEntity> getWeekOngoingOrder(String order_no);

    d_2<PullMessage> pullMessage(String userId);

    d_2<String> getOrderRemark(String order_no);

    /**
     * ping has no typed payload, so callers receive a plain Object.
     */
    d_2<Object> ping();


    d_2<String> updateOrderRemark(String order_no, String mark);

    d_2<String> refundOrder(String order_no);

}
