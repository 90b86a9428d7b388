/*
 * Declares both sides of the home page's presenter and view pair. HomeContractPresenter lists the
 * actions the fragment can request: creating, cancelling, submitting, paying and checking orders,
 * querying points, choosing a car, and starting or stopping location. HomeContractView lists the
 * callbacks used to render data, errors, empty and no-network states, prices, car and point
 * details and progress, and to navigate to login. HomeModule supplies the view side to the graph.
 */
package jalvaro.cn.model.home.fragment;

import com.amap.api.location.AMapLocation;

import app.map.presenter.OrderStatus;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.CancleOrderNum;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.CarPositionEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.date.entity.PointsEntity;

public interface HomeContract {
  interface HomeContractPresenter extends Subscribable {

    void createOrder(String pointId, String carId, String priceId);

    void moveToCurrentLocation();

    void queryCancelOrderNum();

    void cancelOrder();

    void submitOrder();

    void payOrder();

    void checkOrderStatus();

    void queryPointDetail(String pointId);

    void startLocating();

    void stopLocating();

    void chooseCar(CarEntity car);

    void resumeOrder();

    void refreshHome();
  }

  interface HomeContractView extends PageView {

    /**
     * The kind of data is carried only by type; since data is an Object, callers and implementers
     * must agree for each OrderStatus value on what it holds.
     */
    void showData(OrderStatus type, Object data);

    void dialogPrompt(String tips);

    void showError(String value);

    void showEmpty();

    void hideEmpty();
    void showNoNetwork();

    void hideTips();

    void showPrice(String price);

    void showMessage(String msg);

    void showLocationError();

    void showCarInfo(String carInfo);

    void showMarkerCount(int totalCar, int totalPoint);

    void showCarPosition(CarPositionEntity carPositionEntity, AMapLocation location);

    void showCancelOrderNum(CancleOrderNum cancleOrderNum);

    void showPointCars(String pointId, PointCarsEntity pointCarsEntity, PointsEntity.DotsBean pointDetail);

    void showCollectState(String pointId, boolean isCollected);

    void refreshUi();

    void navigateToLogin();

    void showProgress();

    void dismissProgress();

    void resetBookingHolder();
  }
}
