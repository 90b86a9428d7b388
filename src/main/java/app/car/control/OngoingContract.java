/*
 * Defines the two sides of the ongoing-order screen. ContractView receives car, order, location
 * and parking data and door actions to show. ContractPresenter sends requests keyed by an order id
 * or a car id and reports failures through handleResult. The component hands the module's view to
 * the presenter factory, so a presenter calls back on the ContractView that the module holds.
 */
package app.car.control;

import com.amap.api.location.AMapLocation;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.BlePwdEntity;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.CarPositionEntity;
import jalvaro.cn.date.entity.OnGoingOrderEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.PointParksEntity;
import jalvaro.cn.date.entity.WeekOnGoingOrderEntity;

/**
 * 订单行程契约接口
 */
public interface OngoingContract {

    /**
     * 契约View接口
     */
    interface ContractView extends PageView{

        void showLoading();

        void showError();

        void dismissDialog();

        //展示开门物理密码
        void showBlePassword(BlePwdEntity blePwd);

        void showCar(CarEntity carEntity);

        void showOngoingOrder(OnGoingOrderEntity ongoingEntity);

        void showWeekOngoingOrder(WeekOnGoingOrderEntity ongoingEntity);

        //车辆位置
        void showCarLocation(CarPositionEntity carPosition, AMapLocation location);

        //展示停车场
        void showParkPoints(PointParksEntity pointParksEntity);

        //结束行程页面
        void finishPage();

        //订单数据
        void showOrder(OrderEntity order);

        //展示信息
        void showMessage(String msg);

        void showSuccess();

        void resetState();

        //关门
        void closeDoor();

        //摘取
        void hookingCar();

        //开门
        void openDoor();

    }

    /**
     * 契约Presenter接口
     */
    interface ContractPresenter extends Subscribable{

        //处理接口返回异常
        void handleResult(int code , String msg);

        /**
         * Order and car ids are passed as strings throughout this interface.
         */
        void requestOrder(String order_id);

        //请求车辆状态
        void requestCarStatus(String car_id);

        //  请求车门密码(蓝牙物理密码)
        void requestBlePassword(String car_id);

        // 请求订单详情数据
        void requestOrderDetail(String order_id);

        /**
         * Takes only a car id; requestRentInfoById below also takes the order id.
         */
        void requestRentInfo(String car_id);

        void requestRentInfoById(String car_id,String order_id);

        void requestPayment(String order_id);

        //取消订单请求
        void requestCancel(String order_id);

        void requestShare(String order_id);

        void requestVerify(String order_id);

        void requestExtend(String order_id);

    }
}
