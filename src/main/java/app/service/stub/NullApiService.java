/*
 * Implements the repository OrderService with every method returning null instead of an
 * Observable, ignoring all arguments and holding no state. Nothing is ever requested, so a caller
 * that chains operators or subscribes on a result without a null check gets a
 * NullPointerException. Parameter names in several overrides differ from DelegatingApiService's,
 * which has no effect on overriding because Java matches only types and positions.
 */
package app.service.stub;

import app.order.repository.OrderService;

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

import rx.Observable;

public class NullApiService implements OrderService {
    /**
     * No-argument injectable constructor, so NullApiServiceFactory can create it with no
     * dependencies.
     */
    @Inject
    public NullApiService() {
    }

    @Override
    public Observable<ReserveEntity> reserveCar(String carId, String pickUpStationId,
                                         String startTime, String endTime,
                                         String mobile, String remark) {
        // A null return, not an Observable, so even a caller expecting no emissions must test for
        // null before subscribing or chaining.
        return null;
    }

    @Override
    public Observable<OrderStartGoEntity> startOrder(String orderId) {
        return null;
    }

    @Override
    public Observable<CancleOrderNum> getCancelOrderNum() {
        return null;
    }

    @Override
    public Observable<String> updateOrderRemark(String orderId, String noteRemark) {
        return null;
    }

    @Override
    public Observable<String> getOrderRemark(String orderId) {
        return null;
    }

    /**
     * Parameter names No, type and code differ from the delegating version's mobile, deviceId and
     * getBack; a caller's third argument still fills the third slot.
     */
    @Override
    public Observable<String> requestVerifyCode(String No, String type, String code) {
        return null;
    }

    /**
     * The names orderId, payType and callbackUrl here and tradeNo, subject and body in
     * DelegatingApiService label the same three positions.
     */
    @Override
    public Observable<PayResualtEntity> payWithAccount(String orderId, String payType, String callbackUrl) {
        return null;
    }

    @Override
    public Observable<String> checkCarStatus(String carId, String orderId) {
        return null;
    }

    @Override
    public Observable<String> bindPhone(String phone, String code) {
        return null;
    }

    /**
     * Null, not an Observable of an empty list, so list-consuming code must check the Observable
     * itself for null.
     */
    @Override
    public Observable<List<GetPointEntity>> getPointsRecords(String userId, String channelNo) {
        return null;
    }

    @Override
    public Observable<List<GetPointEntity>> getPointsDetails(String userId, String channelNo) {
        return null;
    }

    @Override
    public Observable<OrderListEntity> getOrderListPage(int page, int per_page, String status) {
        return null;
    }

    @Override
    public Observable<String> submitFeedback(String content, String phone, String orderId, String filePaths) {
        return null;
    }

    /**
     * The params map is never read, so passing null, an empty map or a full one makes no
     * difference.
     */
    @Override
    public Observable<String> submitSignedParams(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(String orderId) {
        return null;
    }

    @Override
    public Observable<String> updateProfile(String name, String tel, String id_number, String id_photos) {
        return null;
    }

    @Override
    public Observable<String> submitBatchParams(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<CarWeekRentEntity> getWeekRentCar() {
        return null;
    }

    @Override
    public Observable<String> cancelOrder(String orderId) {
        return null;
    }

    /**
     * Second parameter is named orderId here but Page in the delegating class; either way it is
     * ignored.
     */
    @Override
    public Observable<ShareCouponLogEntity> getShareCouponLog(String cpnCode, String orderId) {
        return null;
    }

    @Override
    public Observable<String> submitPayParams(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<BlePwdEntity> getBlePassword(String carId) {
        return null;
    }

    @Override
    public Observable<AlibabaAuthorizationBean> getAlipayAuth(int amount) {
        return null;
    }

    /**
     * Labels its parameters cpnCode then orderId, while DelegatingApiService labels the same slots
     * tradeNo then couponCode; the values are ignored here.
     */
    @Override
    public Observable<OrderCalculateCouponInfo> calculateCoupon(String cpnCode, String orderId) {
        return null;
    }

    @Override
    public Observable<PayResualtEntity> payOrder(int orderId, int out_trade_no) {
        return null;
    }

    /**
     * Second int is named booking_order_id here; it is ignored, like the first.
     */
    @Override
    public Observable<PayResualtEntity> queryPayResult(int orderId, int booking_order_id) {
        return null;
    }

    /**
     * ping yields null, so a connectivity check built on it sees neither an emission nor an error,
     * only a null reference.
     */
    @Override
    public Observable<Object> ping() {
        return null;
    }

    @Override
    public Observable<InsureEntity> getInsurance() {
        return null;
    }

    @Override
    public Observable<CarPositionEntity> getCarPosition(String carId) {
        return null;
    }

    @Override
    public Observable<PayResualtEntity> getPayResult(String carId) {
        return null;
    }

    @Override
    public Observable<String> lockCar(String carId) {
        return null;
    }

    /**
     * First String is named order_no here and minAmount in the delegating class.
     */
    @Override
    public Observable<OrderCanUseCoupon> getUsableCoupons(String order_no, int amount) {
        return null;
    }

    @Override
    public Observable<OrderCarEntity> getOrderCar(int page, int per_page) {
        return null;
    }

    /**
     * All nine booking fields are discarded; no preview result of any kind is produced.
     */
    @Override
    public Observable<SurePlaceOrderEntity> placeOrder(
            int pick_station_id,
            String start_date,
            String end_date,
            int reserve_type,
            int goods_id,
            int quantity,
            String cpn_code,
            String remark,
            int credit_available) {
        return null;
    }

    @Override
    public Observable<TruckSpaceNumberEntity> getTruckSpaceNumber(String start_date,
                                                           int quantity,
                                                           String pick_date) {
        return null;
    }

    @Override
    public Observable<OrderListEntity> getCurrentOrderList() {
        return null;
    }

    /**
     * Null for unlock as for lock, so no LockResaultEntity exists for a caller to inspect.
     */
    @Override
    public Observable<LockResaultEntity> unlockCar(String carId) {
        return null;
    }

    @Override
    public Observable<CarEntity> getCarDetail(String carId, String orderId) {
        return null;
    }

    @Override
    public Observable<String> confirmReturn(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderVideoInfonEntity> getOrderVideo(String orderNo) {
        return null;
    }

    @Override
    public Observable<String> applyInvoice(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderReturnSuccessEntity> getReturnResult(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> getOrderInfo(String orderId) {
        return null;
    }

    @Override
    public Observable<String> checkOrderPayable(String orderId) {
        return null;
    }

    @Override
    public Observable<String> deleteOrder(String orderId) {
        return null;
    }

    @Override
    public Observable<WeekOrderDetailEntity> getWeekOrderDetail(String orderId) {
        return null;
    }

    @Override
    public Observable<CostEntity> getOrderCost(String orderId) {
        return null;
    }

    @Override
    public Observable<OnGoingOrderEntity> getOngoingOrder(String orderId) {
        return null;
    }

    @Override
    public Observable<WeekOnGoingOrderEntity> getWeekOngoingOrder(String orderId) {
        return null;
    }

    /**
     * Message polling gets null too, so a polling loop built on this class receives nothing to
     * subscribe to.
     */
    @Override
    public Observable<PullMessage> pullMessage(String id) {
        return null;
    }

    @Override
    public Observable<String> refundOrder(String orderId) {
        return null;
    }

    /**
     * Last override; like every method above it ignores its four strings and returns null.
     */
    @Override
    public Observable<String> getRentInfo(String orderId, String stationId, String provCode, String cityCode) {
        return null;
    }
}
