/*
 * Single entry point for order, payment, car and account requests, and a small holder for the
 * order context the UI is working with. Each OrderService method returns the Observable from the
 * DelegatingApiService injected as localSource, passing its arguments in the same order and
 * unchanged. Alongside, it keeps the current order, a car id, an order number and a selected dot
 * in plain fields. setOrder also derives the car id, so it must run before any getCarId read that
 * expects that order's car. Because the class is @Singleton, this held state is shared by the
 * classes that receive the injected instance.
 */
package app.order.repository;

import app.service.delegate.DelegatingApiService;
import app.service.stub.NullApiService;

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
import jalvaro.cn.date.entity.PointsEntity;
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
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRepository implements OrderService {

    private OrderService remoteSource;
    /**
     * Target of every OrderService call here. It is typed as the interface, so whichever
     * implementation the constructor is given is called the same way.
     */
    private OrderService localSource;
    /**
     * Current order as last passed to setOrder; null until then, and null again after
     * setOrder(null).
     */
    private OrderEntity order;

    /**
     * carId is a string form of the car id, either set directly or derived by setOrder. orderNo
     * changes only through setOrderNo, so it is not kept in step with order.
     */
    private String carId, orderNo;
    /**
     * Held only for getDot and changed only by setDot.
     */
    private PointsEntity.DotsBean dot;

    /**
     * Dagger calls this with both services: the NullApiService goes to remoteSource and the
     * DelegatingApiService to localSource, which answers the calls below.
     */
    @Inject
    public OrderRepository(NullApiService apiService, DelegatingApiService delegatingApiService) {
        this.remoteSource = apiService;
        this.localSource = delegatingApiService;
    }

    /**
     * Each override from here on returns localSource's Observable directly, so subscription,
     * threading and error delivery are whatever that source provides.
     */
    @Override
    public Observable<String> submitFeedback(String userId, String category, String opinion, String content) {
        return localSource.submitFeedback(userId,category,opinion,content);
    }

    @Override
    public Observable<OrderStartGoEntity> startOrder(String order_no) {
        return localSource.startOrder(order_no);
    }

    @Override
    public Observable<CancleOrderNum> getCancelOrderNum() {
        return localSource.getCancelOrderNum();
    }

    @Override
    public Observable<OrderListEntity> getCurrentOrderList() {
        return localSource.getCurrentOrderList();
    }

    @Override
    public Observable<CarEntity> getCarDetail(String order_no, String site_id) {
        return localSource.getCarDetail(order_no,site_id);
    }

    @Override
    public Observable<String> updateOrderRemark(String order_no, String mark) {
        return localSource.updateOrderRemark(order_no,mark);
    }

    @Override
    public Observable<String> refundOrder(String order_no) {
        return localSource.refundOrder(order_no);
    }

    @Override
    public Observable<String> getRentInfo(String order_no, String station_id, String prov_code, String city_code) {
        return localSource.getRentInfo(order_no, station_id, prov_code, city_code);
    }

    @Override
    public Observable<String> confirmReturn(String order_no) {
        return localSource.confirmReturn(order_no);
    }

    @Override
    public Observable<OrderVideoInfonEntity> getOrderVideo(String order_no) {
        return localSource.getOrderVideo(order_no);
    }

    @Override
    public Observable<String> applyInvoice(String order_no) {
        return localSource.applyInvoice(order_no);
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(String order_no) {
        return localSource.getOrderDetail(order_no);
    }

    @Override
    public Observable<OrderReturnSuccessEntity> getReturnResult(String order_no) {
        return localSource.getReturnResult(order_no);
    }

    @Override
    public Observable<OrderEntity> getOrderInfo(String order_no) {
        return localSource.getOrderInfo(order_no);
    }

    @Override
    public Observable<String> checkOrderPayable(String order_no) {
        return localSource.checkOrderPayable(order_no);
    }

    @Override
    public Observable<String> deleteOrder(String order_no) {
        return localSource.deleteOrder(order_no);
    }

    @Override
    public Observable<WeekOrderDetailEntity> getWeekOrderDetail(String order_no) {
        return localSource.getWeekOrderDetail(order_no);
    }

    @Override
    public Observable<CostEntity> getOrderCost(String orderId) {
        return localSource.getOrderCost(orderId);
    }

    @Override
    public Observable<PayResualtEntity> getPayResult(String order_no) {
        return localSource.getPayResult(order_no);
    }

    @Override
    public Observable<OnGoingOrderEntity> getOngoingOrder(String order_no) {
        return localSource.getOngoingOrder(order_no);
    }

    @Override
    public Observable<WeekOnGoingOrderEntity> getWeekOngoingOrder(String order_no) {
        return localSource.getWeekOngoingOrder(order_no);
    }

    @Override
    public Observable<PullMessage> pullMessage(String userId) {
        return localSource.pullMessage(userId);
    }

    @Override
    public Observable<String> getOrderRemark(String order_no) {
        return localSource.getOrderRemark(order_no);
    }

    /**
     * Overwrites any car id derived by an earlier setOrder, and a later setOrder with a non-null
     * order overwrites this value in turn.
     */
    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * The value is not checked; null or an empty string is stored as given.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public Observable<AlibabaAuthorizationBean> getAlipayAuth(int priceType) {
        return localSource.getAlipayAuth(priceType);
    }

    /**
     * The payment password is passed straight through, and the repository keeps no copy of it in
     * any field.
     */
    @Override
    public Observable<PayResualtEntity> payWithAccount(String user_id, String order, String pay_pwd) {
        return localSource.payWithAccount(user_id,order,pay_pwd);
    }

    @Override
    public Observable<String> checkCarStatus(String user_id, String order) {
        return localSource.checkCarStatus(user_id,order);
    }

    @Override
    public Observable<String> lockCar(String order_no) {
        return localSource.lockCar(order_no);
    }

    @Override
    public Observable<String> cancelOrder(String order_no) {
        return localSource.cancelOrder(order_no);
    }

    @Override
    public Observable<LockResaultEntity> unlockCar(String order_no) {
        return localSource.unlockCar(order_no);
    }

    /**
     * getPointsRecords and getPointsDetails take the same two ids in the same order and return the
     * same list type; they differ only in which localSource call they reach.
     */
    @Override
    public Observable<List<GetPointEntity>> getPointsRecords(String prepaid_card_id,String user_id) {
        return localSource.getPointsRecords(prepaid_card_id,user_id);
    }

    @Override
    public Observable<List<GetPointEntity>> getPointsDetails(String prepaid_card_id,String user_id) {
        return localSource.getPointsDetails(prepaid_card_id,user_id);
    }

    /**
     * Both branches give back the field's value: the last dot passed to setDot, or null if none
     * was set.
     */
    public PointsEntity.DotsBean getDot() {
        if (dot!=null)return dot;
        return null;
    }

    /**
     * The element type is Object, so callers get whatever localSource emits, with no declared
     * response shape.
     */
    @Override
    public Observable<Object> ping() {
        return localSource.ping();
    }

    @Override
    public Observable<String> updateProfile(String user_id, String nickname, String email, String qq) {
        return localSource.updateProfile(user_id,nickname,email,qq);
    }

    /**
     * Passes the caller's HashMap object itself rather than a copy, as submitPayParams and
     * submitSignedParams also do.
     */
    @Override
    public Observable<String> submitBatchParams(HashMap<String, String> map) {
        return localSource.submitBatchParams(map);
    }

    @Override
    public Observable<String> bindPhone(String openid, String phone) {
        return localSource.bindPhone(openid,phone);
    }

    @Override
    public Observable<CarWeekRentEntity> getWeekRentCar() {
        return localSource.getWeekRentCar();
    }

    /**
     * Reflects whichever of setCarId or setOrder last set it; null until one of them does.
     */
    public String getCarId() {
        return carId;
    }

    /**
     * Returns the held order, or null before setOrder has been called with one.
     */
    public OrderEntity getOrder() {
        return order;
    }

    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public Observable<ReserveEntity> reserveCar(String car_id, String time_limit, String name, String phone, String sex, String verify_code) {
        return localSource.reserveCar(car_id,time_limit,name,phone,sex,verify_code);
    }

    @Override
    public Observable<String> submitPayParams(HashMap<String, String> map) {
        return localSource.submitPayParams(map);
    }

    @Override
    public Observable<String> submitSignedParams(HashMap<String, String> map) {
        return localSource.submitSignedParams(map);
    }

    @Override
    public Observable<BlePwdEntity> getBlePassword(String orderNo) {
        return localSource.getBlePassword(orderNo);
    }

    @Override
    public Observable<String> requestVerifyCode(String userId, String code, String phone) {
        return localSource.requestVerifyCode(userId,code,phone);
    }

    @Override
    public Observable<OrderCalculateCouponInfo> calculateCoupon(String user_id, String sharing_code) {
        return localSource.calculateCoupon(user_id,sharing_code);
    }

    /**
     * Identifies the order by an int id here, while calls such as cancelOrder and unlockCar take
     * the order number as a string.
     */
    @Override
    public Observable<PayResualtEntity> payOrder(int payType, int orderId) {
        return localSource.payOrder(payType,orderId);
    }

    /**
     * pageNumber and pageSize go through unchecked, so zero or negative values reach localSource
     * as they are.
     */
    @Override
    public Observable<OrderListEntity> getOrderListPage(int pageNumber, int pageSize, String userId) {
        return localSource.getOrderListPage(pageNumber,pageSize,userId);
    }

    @Override
    public Observable<InsureEntity> getInsurance() {
        return localSource.getInsurance();
    }

    @Override
    public Observable<CarPositionEntity> getCarPosition(String userId) {
        return localSource.getCarPosition(userId);
    }

    @Override
    public Observable<PayResualtEntity> queryPayResult(int payType, int orderId) {
        return localSource.queryPayResult(payType,orderId);
    }

    @Override
    public Observable<ShareCouponLogEntity> getShareCouponLog(String userId, String code) {
        return localSource.getShareCouponLog(userId,code);
    }

    @Override
    public Observable<OrderCanUseCoupon> getUsableCoupons(String userId, int car_id) {
        return localSource.getUsableCoupons(userId,car_id);
    }

    @Override
    public Observable<OrderCarEntity> getOrderCar(int start_point_id, int car_id) {
        return localSource.getOrderCar(start_point_id,car_id);
    }

    /**
     * All nine arguments are forwarded by position. The last three are named start_date, end_date
     * and start_point_id here and reach localSource in that order, whatever its own parameter
     * names are.
     */
    @Override
    public Observable<SurePlaceOrderEntity> placeOrder(int car_id, String ride_days, String start_point, int activity_id, int remotion, int insurance_price_id, String start_date, String end_date, int start_point_id) {
        return localSource.placeOrder(car_id,ride_days,start_point,activity_id,remotion,insurance_price_id,start_date,end_date,start_point_id);
    }

    @Override
    public Observable<TruckSpaceNumberEntity> getTruckSpaceNumber(String userId, int car_id, String order_No) {
        return localSource.getTruckSpaceNumber(userId,car_id,order_No);
    }

    /**
     * Sets the held order and, for a non-null order, replaces carId with the order's car id as a
     * string; a car id of 42 becomes "42". Passing null clears order but leaves carId and orderNo
     * unchanged.
     */
    public void setOrder(OrderEntity order) {
        this.order = order;
        // A non-null order must carry car info, because getCar_info() is used without a check.
        if (order!=null){
            carId = order.getCar_info().getCar_id()+"";
        }
    }

    /**
     * Stored as given, null included; nothing else in the class changes.
     */
    public void setDot(PointsEntity.DotsBean dot) {
        this.dot = dot;
    }
}
