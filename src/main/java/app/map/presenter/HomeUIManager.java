package app.map.presenter;

import android.content.Context;

import app.map.location.LocationServiceImpl;
import app.messages.MapEvent;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;

import com.amap.api.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页状态管理：预约/行程状态、等待计费状态和当前订单号，以及地图镜头移动。
 * Singleton, so every screen reads the same state. Camera moves are posted as MapEvent 101,
 * which the map presenter turns into a marker move.
 */
@Singleton
public class HomeUIManager {
    private final OrderRepository orderRepository;
    private OrderStatus orderStatus = OrderStatus.BOOKING;
    private OrderAction orderAction = OrderAction.GO;
    private WaitStatus waitStatus = WaitStatus.FREEWAITING;

    @Inject
    public HomeUIManager(Context context, OrderRepository orderRepository, PointRepositoryImpl pointRepository, LocationServiceImpl locationService) {
        this.orderRepository = orderRepository;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public OrderAction getOrderAction() {
        return orderAction;
    }

    public void setOrderAction(OrderAction orderAction) {
        this.orderAction = orderAction;
    }

    public WaitStatus getWaitStatus() {
        return waitStatus;
    }

    public void setWaitStatus(WaitStatus waitStatus) {
        this.waitStatus = waitStatus;
    }

    /**
     * The current order; the order repository keeps it as the order number its calls use.
     */
    public void setOrderId(String orderId) {
        orderRepository.setOrderNo(orderId);
    }

    /**
     * @param animate true zooms to the default level while moving, false only pans
     */
    public void moveCamera(LatLng latLng, boolean animate) {
        EventBus.getDefault().post(new MapEvent(101, latLng, animate));
    }

    /**
     * @param zoom the zoom level to animate to, used when animate is true
     */
    public void moveCamera(LatLng latLng, boolean animate, int zoom) {
        EventBus.getDefault().post(new MapEvent(101, latLng, animate, zoom));
    }

    /**
     * Drops empty entries from a POI result list, in place.
     */
    public static void processList(List list) {
        list.removeAll(Collections.singleton(null));
    }
}
