package app.service.stub;

import app.data.source.order.OrderService;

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

import javax.inject.Inject;

import m.d_2;

/**
 * Implements OrderService without sending any request: every method returns null, not a wrapper
 * around an empty result. A caller that uses the returned value without first checking for null
 * gets a NullPointerException. Arguments are never read, so null or out-of-range values are
 * accepted and have no effect.
 */
public class NullApiService implements OrderService {
    /**
     * Has no dependencies, so the injector can build it without any bindings.
     */
    @Inject
    public NullApiService() {
    }

    @Override
    public d_2<ReserveEntity> reserveCar(String carId, String pickUpStationId,
                                         String startTime, String endTime,
                                         String mobile, String remark) {
        // Returns null for this call too, so a reservation made through this class yields no
        // ReserveEntity and no error.
        return null;
    }

    @Override
    public d_2<OrderStartGoEntity> startOrder(String orderId) {
        return null;
    }

    @Override
    public d_2<CancleOrderNum> getCancelOrderNum() {
        return null;
    }

    @Override
    public d_2<String> updateOrderRemark(String orderId, String noteRemark) {
        return null;
    }

    @Override
    public d_2<PayResualtEntity> getOrderRemark(String orderId) {
        return null;
    }

    @Override
    public d_2<String> requestVerifyCode(String No, String type, String code) {
        return null;
    }

    @Override
    public d_2<PayResualtEntity> payWithAccount(String orderId, String payType, String callbackUrl) {
        return null;
    }

    @Override
    public d_2<String> checkCarStatus(String carId, String orderId) {
        return null;
    }

    @Override
    public d_2<String> bindPhone(String phone, String code) {
        return null;
    }

    @Override
    public d_2<List<GetPointEntity>> getPointsRecords(String userId, String channelNo) {
        return null;
    }

    @Override
    public d_2<List<GetPointEntity>> getPointsDetails(String userId, String channelNo) {
        return null;
    }

    /**
     * The page and per_page values are not checked, so zero or negative values are accepted and
     * ignored.
     */
    @Override
    public d_2<OrderListEntity> getOrderListPage(int page, int per_page, String status) {
        return null;
    }

    @Override
    public d_2<String> submitFeedback(String content, String phone, String orderId, String filePaths) {
        return null;
    }

    /**
     * The map is never read or changed, so the caller keeps ownership of it and may pass an empty
     * map or null.
     */
    @Override
    public d_2<String> submitSignedParams(HashMap<String, String> params) {
        return null;
    }

    @Override
    public d_2<OrderEntity> getOrderDetail(String orderId) {
        return null;
    }

    @Override
    public d_2<String> updateProfile(String name, String tel, String id_number, String id_photos) {
        return null;
    }

    @Override
    public d_2<String> submitBatchParams(HashMap<String, String> params) {
        return null;
    }

    @Override
    public d_2<CarWeekRentEntity> getWeekRentCar() {
        return null;
    }

    @Override
    public d_2<String> cancelOrder(String orderId) {
        return null;
    }

    @Override
    public d_2<ShareCouponLogEntity> getShareCouponLog(String cpnCode, String orderId) {
        return null;
    }

    @Override
    public d_2<String> submitPayParams(HashMap<String, String> params) {
        return null;
    }

    @Override
    public d_2<BlePwdEntity> getBlePassword(String carId) {
        return null;
    }

    @Override
    public d_2<AlibabaAuthorizationBean> getAlipayAuth(int amount) {
        return null;
    }

    @Override
    public d_2<OrderCalculateCouponInfo> calculateCoupon(String cpnCode, String orderId) {
        return null;
    }

    /**
     * The int ids are ignored, so a zero or negative id behaves the same as any other.
     */
    @Override
    public d_2<PayResualtEntity> payOrder(int orderId, int out_trade_no) {
        return null;
    }

    @Override
    public d_2<PayResualtEntity> queryPayResult(int orderId, int booking_order_id) {
        return null;
    }

    /**
     * A caller that uses this result as a liveness check gets null here, not a failed result.
     */
    @Override
    public d_2<Object> ping() {
        return null;
    }

    @Override
    public d_2<InsureEntity> getInsurance() {
        return null;
    }

    @Override
    public d_2<CarPositionEntity> getCarPosition(String carId) {
        return null;
    }

    @Override
    public d_2<LockResaultEntity> queryLockResult(String carId) {
        return null;
    }

    @Override
    public d_2<String> lockCar(String carId) {
        return null;
    }

    @Override
    public d_2<OrderCanUseCoupon> getUsableCoupons(String order_no, int amount) {
        return null;
    }

    @Override
    public d_2<OrderCarEntity> getOrderCar(int page, int per_page) {
        return null;
    }

    @Override
    public d_2<SurePlaceOrderEntity> placeOrder(
            int pick_station_id,
            String start_date,
            String end_date,
            int reserve_type,
            int goods_id,
            int quantity,
            String cpn_code,
            String remark,
            int credit_available) {
        // None of the nine arguments is read, so inconsistent values such as an end_date before
        // start_date or a zero quantity are not rejected here.
        return null;
    }

    @Override
    public d_2<TruckSpaceNumberEntity> getTruckSpaceNumber(String start_date,
                                                           int quantity,
                                                           String pick_date) {
        return null;
    }

    @Override
    public d_2<OrderListEntity> getCurrentOrderList() {
        return null;
    }

    @Override
    public d_2<String> unlockCar(String carId) {
        return null;
    }

    @Override
    public d_2<CarEntity> getCarDetail(String carId, String orderId) {
        return null;
    }

    @Override
    public d_2<String> confirmReturn(String orderId) {
        return null;
    }

    @Override
    public d_2<OrderVideoInfonEntity> getOrderVideo(String orderNo) {
        return null;
    }

    @Override
    public d_2<String> applyInvoice(String orderId) {
        return null;
    }

    @Override
    public d_2<OrderReturnSuccessEntity> getReturnResult(String orderId) {
        return null;
    }

    @Override
    public d_2<OrderEntity> getOrderInfo(String orderId) {
        return null;
    }

    @Override
    public d_2<String> checkOrderPayable(String orderId) {
        return null;
    }

    @Override
    public d_2<String> deleteOrder(String orderId) {
        return null;
    }

    @Override
    public d_2<WeekOrderDetailEntity> getWeekOrderDetail(String orderId) {
        return null;
    }

    @Override
    public d_2<CostEntity> getOrderCost(String orderId) {
        return null;
    }

    @Override
    public d_2<OnGoingOrderEntity> getOnGoingOrder(String orderId) {
        return null;
    }

    @Override
    public d_2<WeekOnGoingOrderEntity> getWeekOnGoingOrder(String orderId) {
        return null;
    }

    @Override
    public d_2<PullMessage> pullMessage(String id) {
        return null;
    }

    @Override
    public d_2<String> refundOrder(String orderId) {
        return null;
    }
}
