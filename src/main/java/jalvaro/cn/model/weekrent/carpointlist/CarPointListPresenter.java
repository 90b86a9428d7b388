/*
 * Presenter for the point list. Each method sends one OrderRepository request, applies RxUtil's
 * schedulers, shows the loading view on subscribe and hides it after the stream ends. A non-null
 * result goes to the matching view method, and a null one becomes a network_error toast. Stream
 * errors go to the inherited showNetworkError with the same message. The two list loads add the
 * city code from LocationServiceImpl to the request.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import android.content.Context;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class CarPointListPresenter extends BasePresenter implements CarPointListContract.Presenter {


    private final CarPointListContract.View view;
    private final OrderRepository orderRepository;
    private final LocationServiceImpl api;
    private final Context context;

    @Inject
    public CarPointListPresenter(CarPointListContract.View view, OrderRepository orderRepository, LocationServiceImpl api, Context context) {
        super();
        this.view = view;
        this.orderRepository = orderRepository;
        this.api = api;
        this.context = context;
    }


    @Override
    public void loadTakePoints(String selectedDate) {
        // Pick-up points come from getPointsRecords, using the location service's city code and
        // the chosen date.
        orderRepository.
                getPointsRecords(api.getCityAdCode(), selectedDate)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(truckPoints -> {
                    if (truckPoints != null) {
                        view.showTakePoints(truckPoints);
                    } else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, e -> {
                    showNetworkError(e, context.getResources().getString(R.string.network_error), view);
                });
    }

    @Override
    public void loadReturnPoints(String selectedDate) {
        // Return points come from getPointsDetails rather than getPointsRecords, otherwise
        // following the same flow as loadTakePoints.
        orderRepository.
                getPointsDetails(api.getCityAdCode(), selectedDate)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(truckPoints -> {
                    if (truckPoints != null) {
                        view.showReturnPoints(truckPoints);
                    } else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, e -> {
                    showNetworkError(e, context.getResources().getString(R.string.network_error), view);
                });
    }


    @Override
    public void submitPoint(String pointId, int type, String getDate, String pointName, int pointIntId) {
        // Only the id text, type (1 pick-up, 2 return) and date go to the request; pointName and
        // pointIntId are captured for the onSpaceChecked callback.
        orderRepository.
                getTruckSpaceNumber(pointId, type, getDate)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(numberEntity -> {

                    if (numberEntity != null) {
                        view.onSpaceChecked(numberEntity, pointName, pointIntId);
                    } else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, e -> {
                    showNetworkError(e, context.getResources().getString(R.string.network_error), view);
                });
    }
}
