/*
 * Drives the pre-authorization. requestSignInfo fetches signed info from OrderRepository and hands
 * it to the view, payEvent reacts to PayEvent payloads, and submitAuthorization pings the
 * repository before sending the view to success. Each request shows the loading view on subscribe,
 * hides it after it ends, and is added to mSubscriptions. subscribe registers the presenter with
 * EventBus and must run before payment events can arrive; unsubscribe undoes it.
 */
package jalvaro.cn.model.menu.certification.authorization;

import app.order.repository.OrderRepository;
import app.messages.PayEvent;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlibabaPreAuthorizationPresenter extends BasePresenter implements AlibabaPreAuthorizationContract.Presenter {
    private final AlibabaPreAuthorizationContract.View view;
    private final OrderRepository orderRepository;

    @Inject
    public AlibabaPreAuthorizationPresenter(AlibabaPreAuthorizationContract.View view, OrderRepository orderRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
    }

    @Override
    public void requestSignInfo(int type) {
        // doAfterTerminate runs after both completion and error, so loading is hidden on either
        // path. A failure goes to showNetworkError with network_error instead of reaching
        // payAuthorization.
        mSubscriptions.add(orderRepository.getAlipayAuth(type)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(alibabaAuthorizationBean -> view.payAuthorization(alibabaAuthorizationBean),
                        throwable -> showNetworkError(throwable, R.string.network_error, view)));
    }


    /**
     * MAIN mode is needed because every branch touches the view. The payload is unboxed as an
     * Integer: 8 calls requestAuthorization, 6 toasts a duplicate-request message, 7 asks the user
     * to retry or change payment method, and any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        switch ((int) event.payload) {
            case 8:
                view.requestAuthorization();
                break;
            case 6:
                view.toast("重复请求");
                break;
            case 7:
                view.toast("授权未成功，请重试或更换其他支付方式");
                break;
        }
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Registration comes after super.subscribe; EventBus throws if the same presenter is
        // registered twice, so a second subscribe needs an unsubscribe between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitAuthorization() {
        // The emitted value is not read; the ping serves only to end in onAuthorizationSuccess.
        mSubscriptions.add(orderRepository.ping()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(o -> {
                    view.onAuthorizationSuccess();
                }, throwable -> {
                    view.onAuthorizationSuccess();
                }));
    }
}
