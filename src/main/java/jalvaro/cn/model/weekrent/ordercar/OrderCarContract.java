/*
 * Pairs the order-car screen's view callbacks with the presenter's load and submit calls. Each
 * presenter method starts one request and reports the result through a show method, or through
 * showUnpaidOrder when the server rejects a submit with a particular error code. The view
 * interface inherits loading and toast handling from PageView.
 */
package jalvaro.cn.model.weekrent.ordercar;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.CarWeekRentEntity;
import jalvaro.cn.date.entity.GetPointEntity;
import jalvaro.cn.date.entity.InsureEntity;
import jalvaro.cn.date.entity.OrderCarEntity;
import jalvaro.cn.date.entity.SurePlaceOrderEntity;

import java.util.List;

public interface OrderCarContract {
    interface OrderCarView extends PageView {
        void showOrderCar(OrderCarEntity orderCar);
        void showInsure(InsureEntity insure);
        void showSurePlaceOrder(SurePlaceOrderEntity sure);
        void showGetCarPoints(List<GetPointEntity> points);
        void showReturnCarPoints(List<GetPointEntity> points);
        void showUnpaidOrder();
        void showCarWeekRent(CarWeekRentEntity weekrent);
    }

    interface Presenter extends Subscribable {
        /**
         * Points arrive through showGetCarPoints. Return points come instead from
         * loadReturnCarPoints, which takes a date and a time.
         */
        void loadGetCarPoints(String type, String id);

        void loadInsurance(int carId, int useDays);

        void loadReturnCarPoints(String date, String time);

        void loadOrderInfo();


       void loadCarWeekRent();


       /**
        * The arguments pass unchanged and in this order to OrderRepository.placeOrder, and a
        * successful result arrives through showSurePlaceOrder.
        */
       void submitOrder(int carId,
                        String getDate,
                        String returnDate,
                        int chooseDays,
                        int insurance,
                                int coupon,
                        String getWay,
                        String mainPage,
                        int chooseCount);

    }
}
