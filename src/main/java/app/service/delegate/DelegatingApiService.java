/*
 * Adapts the repository-level OrderService interface onto the injected network client: every
 * override forwards its arguments in the same order to one method of app.api.OrderService and
 * returns that client's Observable untouched, with two methods adding a fixed second argument. The
 * class keeps no state besides the client reference set once at construction, and adds no
 * scheduling, retry, caching or result mapping. It has no call-order requirements of its own. Many
 * interface methods map onto client methods with different names, so the client method on each
 * return line, not the interface method name, decides which request is issued.
 */
package app.service.delegate;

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

public class DelegatingApiService implements OrderService {
    /**
     * Written with its full package name because the simple name OrderService is already taken by
     * the imported repository interface this class implements; the two types are distinct and must
     * not be swapped.
     */
    private app.api.OrderService apiClient;

    /**
     * Called by the DI framework through DelegatingApiServiceFactory; the argument is stored
     * without a null check, so a null client only fails later, with a NullPointerException on the
     * first forwarded call.
     */
    @Inject
    public DelegatingApiService(app.api.OrderService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The six strings are passed positionally in the same order; the client signature, not these
     * parameter names, decides how each is read, so swapping startTime and endTime at a call site
     * would compile without complaint.
     */
    @Override
    public Observable<ReserveEntity> reserveCar(String carId,
                                         String pickUpStationId,
                                         String startTime,
                                         String endTime,
                                         String mobile,
                                         String remark
    ) {
        return apiClient.reserveCar(carId, pickUpStationId, startTime, endTime, mobile, remark);
    }


    @Override
    public Observable<OrderStartGoEntity> startOrder(String orderId) {
        return apiClient.startTrip(orderId);
    }

    @Override
    public Observable<PayResualtEntity> getPayResult(String carId) {
        return apiClient.payDeposit(carId);
    }

    /**
     * The second argument, named Page here, is forwarded unchanged as the second positional
     * argument of logShare.
     */
    @Override
    public Observable<ShareCouponLogEntity> getShareCouponLog(String cpnCode, String Page) {
        return apiClient.logShare(cpnCode, Page);
    }

    @Override
    public Observable<CancleOrderNum> getCancelOrderNum() {
        return apiClient.getCancelOrderNum();
    }

    /**
     * Both ids are ints, so callers holding string order numbers must convert them first; the pair
     * goes to payBalance, while queryPayResult below sends the same two-int shape to payImprest.
     */
    @Override
    public Observable<PayResualtEntity> payOrder(int orderId, int out_trade_no) {
        return apiClient.payBalance(orderId, out_trade_no);
    }

    @Override
    public Observable<OrderListEntity> getCurrentOrderList() {
        return apiClient.getOrderList();
    }

    @Override
    public Observable<CarEntity> getCarDetail(String carId, String orderId) {
        return apiClient.getCar(carId, orderId);
    }

    @Override
    public Observable<String> updateOrderRemark(String orderId, String noteRemark) {
        return apiClient.payWithDiscount(orderId, noteRemark);
    }

    /**
     * Sends the fixed string "0" as the second cancelOrder argument; refundOrder further down
     * issues the identical call, so both methods produce the same request for a given orderId.
     */
    @Override
    public Observable<String> cancelOrder(String orderId) {
        return apiClient.cancelOrder(orderId,"0");
    }

    @Override
    public Observable<String> confirmReturn(String orderId) {
        return apiClient.cancelPayCallback(orderId);
    }

    @Override
    public Observable<OrderVideoInfonEntity> getOrderVideo(String orderNo) {
        return apiClient.getVideoUrl(orderNo);
    }

    @Override
    public Observable<String> applyInvoice(String orderId) {
        return apiClient.flashLight(orderId);
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(String orderId) {
        return apiClient.getDriverOrderInfo(orderId);
    }

    @Override
    public Observable<OrderReturnSuccessEntity> getReturnResult(String orderId) {
        return apiClient.confirmOrderReturn(orderId);
    }

    @Override
    public Observable<OrderEntity> getOrderInfo(String orderId) {
        return apiClient.getOrderInfo(orderId);
    }

    @Override
    public Observable<String> checkOrderPayable(String orderId) {
        return apiClient.checkCarOnline(orderId);
    }

    @Override
    public Observable<String> deleteOrder(String orderId) {
        return apiClient.checkInBack(orderId);
    }

    @Override
    public Observable<WeekOrderDetailEntity> getWeekOrderDetail(String orderId) {
        return apiClient.getReserveOrderInfo(orderId);
    }

    @Override
    public Observable<CostEntity> getOrderCost(String orderId) {
        return apiClient.getPlanCost(orderId);
    }

    @Override
    public Observable<String> getOrderRemark(String orderId) {
        return apiClient.confirmPaySuccess(orderId);
    }

    @Override
    public Observable<OnGoingOrderEntity> getOngoingOrder(String orderId) {
        return apiClient.getOngoingOrder(orderId);
    }

    @Override
    public Observable<WeekOnGoingOrderEntity> getWeekOngoingOrder(String orderId) {
        return apiClient.getWeeklyOngoingOrder(orderId);
    }

    @Override
    public Observable<PullMessage> pullMessage(String id) {
        return apiClient.pullMessage(id);
    }

    /**
     * Same client call and same fixed "0" as cancelOrder above; changing the constant in one place
     * leaves the other unchanged.
     */
    @Override
    public Observable<String> refundOrder(String orderId) {
        return apiClient.cancelOrder(orderId, "0");
    }

    @Override
    public Observable<String> requestVerifyCode(String mobile, String deviceId, String getBack) {
        return apiClient.setCancelReason(mobile, deviceId, getBack);
    }

    @Override
    public Observable<PayResualtEntity> payWithAccount(String tradeNo, String subject, String body) {
        return apiClient.payOrder(tradeNo, subject, body);
    }

    @Override
    public Observable<String> checkCarStatus(String carId, String orderId) {
        return apiClient.payDefault(carId, orderId);
    }

    @Override
    public Observable<String> bindPhone(String phone, String code) {
        return apiClient.uploadBluetoothLogs(phone, code);
    }

    /**
     * getPointsRecords and getPointsDetails take identical arguments but reach different client
     * methods, getWeeklyStations and getPackStations respectively, both yielding a list of
     * GetPointEntity.
     */
    @Override
    public Observable<List<GetPointEntity>> getPointsRecords(String userId, String channelNo) {
        return apiClient.getWeeklyStations(userId, channelNo);
    }

    @Override
    public Observable<List<GetPointEntity>> getPointsDetails(String userId, String channelNo) {
        return apiClient.getPackStations(userId, channelNo);
    }

    /**
     * Paging values and the status filter are forwarded as-is; no bounds check is made here, so
     * zero or negative page values reach the client unchanged.
     */
    @Override
    public Observable<OrderListEntity> getOrderListPage(int page, int per_page, String status) {
        return apiClient.getDriverOrderList(page, per_page, status);
    }

    @Override
    public Observable<String> submitFeedback(String content, String phone, String orderId, String filePaths) {
        return apiClient.submitComment(content, phone, orderId, filePaths);
    }

    /**
     * Passes the same HashMap reference on without reading it; submitBatchParams and
     * submitPayParams below do likewise, each to a different upload method.
     */
    @Override
    public Observable<String> submitSignedParams(HashMap<String, String> params) {
        return apiClient.uploadCarInnerImage(params);
    }

    /**
     * updateProfile and submitFeedback both end in submitComment with four strings in the same
     * positions, so content and name, phone and tel, orderId and id_number, filePaths and
     * id_photos share argument slots.
     */
    @Override
    public Observable<String> updateProfile(String name, String tel, String id_number, String id_photos) {
        return apiClient.submitComment(name, tel, id_number, id_photos);
    }

    @Override
    public Observable<String> submitBatchParams(HashMap<String, String> params) {
        return apiClient.uploadPickupCarImage(params);
    }

    @Override
    public Observable<CarWeekRentEntity> getWeekRentCar() {
        return apiClient.getWeeklyCar();
    }

    @Override
    public Observable<String> submitPayParams(HashMap<String, String> params) {
        return apiClient.uploadReturnCarImage(params);
    }

    @Override
    public Observable<BlePwdEntity> getBlePassword(String carId) {
        return apiClient.getBluetoothPassword(carId);
    }

    /**
     * The int amount passes straight through; any unit or scaling is decided by the client call,
     * not here.
     */
    @Override
    public Observable<AlibabaAuthorizationBean> getAlipayAuth(int amount) {
        return apiClient.createAlibabaAuth(amount);
    }

    @Override
    public Observable<OrderCalculateCouponInfo> calculateCoupon(String tradeNo, String couponCode) {
        return apiClient.calculateOrder(tradeNo, couponCode);
    }

    @Override
    public Observable<PayResualtEntity> queryPayResult(int orderId, int out_trade_no) {
        return apiClient.payImprest(orderId, out_trade_no);
    }

    /**
     * Typed Observable<Object>, so callers can only react to an emission or an error, not inspect
     * a typed body.
     */
    @Override
    public Observable<Object> ping() {
        return apiClient.reportAlibabaAuthSuccess();
    }

    @Override
    public Observable<InsureEntity> getInsurance() {
        return apiClient.getWeeklyConfig();
    }

    @Override
    public Observable<CarPositionEntity> getCarPosition(String carId) {
        return apiClient.findCar(carId);
    }

    @Override
    public Observable<OrderCanUseCoupon> getUsableCoupons(String minAmount, int amount) {
        return apiClient.getUsableCoupons(minAmount,amount);
    }

    @Override
    public Observable<OrderCarEntity> getOrderCar(int page, int per_page) {
        return apiClient.getWeeklyMoneyData(page, per_page);
    }

    /**
     * All nine values pass straight to previewWeeklyOrder in declaration order; with five int
     * parameters among them, a transposed argument compiles silently, so call sites must follow
     * this order exactly.
     */
    @Override
    public Observable<SurePlaceOrderEntity> placeOrder(int pick_station_id,
                                                String start_date,
                                                String end_date,
                                                int reserve_type,
                                                int goods_id,
                                                int quantity,
                                                String cpn_code,
                                                String remark,
                                                int credit_available) {
        return apiClient.previewWeeklyOrder(pick_station_id, start_date, end_date, reserve_type, goods_id, quantity, cpn_code, remark, credit_available);
    }

    @Override
    public Observable<TruckSpaceNumberEntity> getTruckSpaceNumber(String start_date,
                                                           int quantity,
                                                           String pick_date) {
        return apiClient.getStationSurplus(start_date, quantity, pick_date);
    }

    /**
     * unlockCar yields a typed LockResaultEntity while lockCar below yields a plain String, so
     * callers must handle the two results differently.
     */
    @Override
    public Observable<LockResaultEntity> unlockCar(String carId) {
        return apiClient.unlockCar(carId);
    }

    @Override
    public Observable<String> lockCar(String carId) {
        return apiClient.lockCar(carId);
    }

    /**
     * Four strings forwarded to editStation in the same order; none is checked for null or
     * emptiness here.
     */
    @Override
    public Observable<String> getRentInfo(String orderId, String stationId, String provCode, String cityCode) {
        return apiClient.editStation(orderId, stationId, provCode, cityCode);
    }
}
