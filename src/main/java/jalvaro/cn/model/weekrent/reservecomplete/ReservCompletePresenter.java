/*
 * Presenter for the reservation-complete screen. Each public method starts an order-repository
 * call by reservation number and applies RxUtil.applySchedulers. The result is routed to a view
 * callback, a toast, closing the screen, or the inherited showNetworkError. Each subscription is
 * added to the inherited mSubscriptions. Two paths cast the view to Activity to call finish(), so
 * a View2 that is not an Activity would throw ClassCastException there.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import android.app.Activity;
import android.content.Context;

import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class ReservCompletePresenter extends BasePresenter implements ReservCompleteContract.Presenter {

    private final ReservCompleteContract.View2 view;

    private final OrderRepository orderRepository;
    private final Context context;

    /**
     * Dagger constructs this with the module's view and Context and the order repository from
     * AppComponent.
     */
    @Inject
    public ReservCompletePresenter(ReservCompleteContract.View2 view, OrderRepository orderRepository, Context context) {
        this.view = view;
        this.context=context;
        this.orderRepository=orderRepository;

    }

    /**
     * Shows a dialog whose positive action dials the help number from resources through PhoneUtil.
     * It runs only when cancelOrder fails with code 206019.
     */
    private void callCustomerService(){
        view.showNoNetHelpDialog("",context.getResources().getString(R.string.dialog_carnoon_mes),"联系客服","",false,(dialog,which)-> {
                    PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone));
                },null,null
        );
    }
    @Override
    public void loadOrderDetail(String rsv_no) {
        // The loading view is shown on subscribe and hidden in doAfterTerminate, so it is removed
        // after both success and error.
        Subscription subscription = orderRepository
                .getOrderDetail(rsv_no)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->{view.showLoadingView(false);})
                .doAfterTerminate(()->{view.hideLoadingView();})
                .subscribe(orderEntity -> {
                    // A null entity is reported as a network error. Statuses -6 and -5 show a
                    // toast and close the screen; any other entity goes to showOrderStatus.
                    if(orderEntity==null) view.toast(R.string.network_error);
                    else if( orderEntity.getStatus()==-6|| orderEntity.getStatus()==-5){
                        view.toast("订单已被取消");
                        ((Activity)view).finish();
                    }else view.showOrderStatus(orderEntity);
                },(throwable)->{
                    // On failure, the shared error display is used with network_error as the
                    // default message.
                    showNetworkError(throwable, R.string.network_error, view);
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void cancelOrder(String rsv_no) {
        // Calls checkOrderPayable and reports any successful result through onOrderCancelled. It
        // never shows the loading view itself but hides it when the call ends either way.
        Subscription subscription = orderRepository.checkOrderPayable(rsv_no)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(()->{view.hideLoadingView();})
                .subscribe(result -> {
                    view.onOrderCancelled();
                },(throwable)->{
                    // Only a RequestError carrying code 206019 opens the customer-service dialog.
                    // Any other RequestError or throwable shows the generic network error.
                    if(throwable instanceof RequestError){
                        RequestError error = (RequestError) throwable;
                        if(error.getCode()==206019) callCustomerService();
                        else showNetworkError(throwable, R.string.network_error, view);
                    }
                    else showNetworkError(throwable, R.string.network_error, view);
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadOrderStatus(String rsv_no) {
        // There is no doAfterTerminate here, so each branch hides the loading view itself; the
        // showOrderDetail branch does not hide it in this method.
        Subscription subscription = orderRepository
                .getOrderDetail(rsv_no)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->{view.showLoadingView(false);})
                .subscribe(orderEntity -> {
                    // This checks getStatus for -6 and -5. Only a passing entity
                    // reaches showOrderDetail.
                    if(orderEntity==null){ view.hideLoadingView(); view.toast(R.string.network_error);}
                    else if(orderEntity.getStatus()!=-6 &&orderEntity.getStatus()!=-5){
                        view.showOrderDetail(orderEntity);
                    }else{
                        view.hideLoadingView();
                        view.toast("订单已被取消");
                        ((Activity)view).finish();
                    }
                },(throwable)->{
                    view.hideLoadingView();
                    showNetworkError(throwable, R.string.network_error, view);
                });
        mSubscriptions.add(subscription);
    }
}
