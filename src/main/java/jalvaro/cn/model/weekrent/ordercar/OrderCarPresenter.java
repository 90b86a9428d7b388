/*
 * Runs the order-car screen's server requests through OrderRepository and passes the results to
 * the view. Every method follows one shape. It takes the repository's observable, applies RxUtil's
 * schedulers, shows a loading view on subscribe, and hides it after the stream ends. A non-null
 * result then goes to a view show method, while a null result toasts the network-error string.
 * Errors go to BasePresenter.showNetworkError, except in submitOrder, which first checks
 * RequestError codes. The view, repository and Context are fixed at construction, and the methods
 * keep no other state.
 */
package jalvaro.cn.model.weekrent.ordercar;

import android.content.Context;

import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.CarWeekRentEntity;
import jalvaro.cn.date.entity.GetPointEntity;
import jalvaro.cn.date.entity.InsureEntity;
import jalvaro.cn.date.entity.OrderCarEntity;
import jalvaro.cn.date.entity.SurePlaceOrderEntity;
import jalvaro.cn.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class OrderCarPresenter extends BasePresenter implements OrderCarContract.Presenter {
    private final OrderCarContract.OrderCarView view;
    private final OrderRepository orderRepository;
    private final Context context;

    @Inject
    public OrderCarPresenter(OrderCarContract.OrderCarView view, OrderRepository orderRepository, Context context) {
        super();

        this.view = view;
        this.orderRepository = orderRepository;
        this.context = context;
    }

    @Override
    public void loadGetCarPoints(String type, String id) {
        // doAfterTerminate hides the loading view after both completion and error, so the
        // indicator clears on success and on failure.
        orderRepository.getPointsRecords(type, id)
                .compose(RxUtil.<List<GetPointEntity>>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(carPoints -> {
                    // A null payload is treated like a failed request: there is no show call, only
                    // a toast.
                    if (carPoints != null){
                        view.showGetCarPoints(carPoints);
                    }else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, throwable -> showNetworkError(throwable, context.getResources().getString(R.string.network_error), view));
    }

    @Override
    public void loadInsurance(int carId, int useDays) {
        // Requests getOrderCar(carId, useDays) and passes the resulting OrderCarEntity to
        // showOrderCar.
        orderRepository.getOrderCar(carId,useDays)
                .compose(RxUtil.<OrderCarEntity>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(orderCar -> {
                    if (orderCar != null){
                        view.showOrderCar(orderCar);
                    }else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, throwable -> showNetworkError(throwable, context.getResources().getString(R.string.network_error), view));
    }

    @Override
    public void loadReturnCarPoints(String date, String time) {
        // Return points are fetched by date and time through getPointsDetails and shown with
        // showReturnCarPoints.
        orderRepository.getPointsDetails(date, time)
                .compose(RxUtil.<List<GetPointEntity>>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(getPointEntities -> {
                    if (getPointEntities != null){
                        view.showReturnCarPoints(getPointEntities);
                    }else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, throwable -> showNetworkError(throwable, context.getResources().getString(R.string.network_error), view));
    }

    @Override
    public void loadOrderInfo() {
        // Takes no arguments. It fetches the InsureEntity through getInsurance and shows it with
        // showInsure.
        orderRepository.getInsurance()
                .compose(RxUtil.<InsureEntity>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(insure -> {
                    if (insure != null) {
                        view.showInsure(insure);
                    } else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, throwable -> showNetworkError(throwable,context.getResources().getString(R.string.network_error), view));
    }

    @Override
    public void loadCarWeekRent() {
        // Loads the CarWeekRentEntity through getWeekRentCar for showCarWeekRent.
        orderRepository.getWeekRentCar()
                .compose(RxUtil.<CarWeekRentEntity>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(carWeekRentEntity -> {
                    if (carWeekRentEntity != null){
                        view.showCarWeekRent(carWeekRentEntity);
                    }else {
                        view.toast(context.getResources().getString(R.string.network_error));
                    }
                }, throwable -> showNetworkError(throwable,context.getResources().getString(R.string.network_error), view));
    }

    @Override
    public void submitOrder(
            int carId,
            String getDate,
            String returnDate,
            int chooseDays,
            int insurance,
            int coupon,
            String getWay,
            String mainPage,
            int chooseCount) {
        // All nine arguments are passed on unchanged in the same order, so this order must match
        // placeOrder's parameter list.
        orderRepository.placeOrder(
                carId,
                getDate,
                returnDate,
                chooseDays,
                insurance,
                coupon,
                    getWay,
                mainPage,
                chooseCount)
                    .compose(RxUtil.<SurePlaceOrderEntity>applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(false))
                    .doAfterTerminate(() -> view.hideLoadingView())
                    .subscribe(surePlaceOrder -> {
                        // A non-null confirmation goes to showSurePlaceOrder. A null one toasts
                        // the network-error string.
                        if (surePlaceOrder != null){
                            view.showSurePlaceOrder(surePlaceOrder);
                        }else {
                            view.toast(context.getResources().getString(R.string.network_error));
                        }
                    }, throwable -> {
                    // Only a RequestError carries a server code here. Any other throwable goes
                    // straight to showNetworkError.
                    if (throwable instanceof RequestError){
                        RequestError requestError = (RequestError) throwable;
                        // Code 202029 leads to showUnpaidOrder instead of the generic error path.
                        if(requestError.getCode() == 202029){
                            view.showUnpaidOrder();
                        }else if(requestError.getCode() == 202029){
                            view.toast("您有未支付订单");
                        }else {
                            // Any other RequestError code falls back to showNetworkError with the
                            // network-error string.
                            showNetworkError(throwable, context.getResources().getString(R.string.network_error), view);
                        }
                    }  else {
                        showNetworkError(throwable, context.getResources().getString(R.string.network_error), view);
                    }
                });
    }

}
