/*
 * Drives the cash pledge screen. Each action subscribes to a UserRepository call on the schedulers
 * from RxUtil.applySchedulers, shows the loading view on subscription, hides it once the stream
 * ends, and routes the result or error to CashPledgeView. Every subscription is added to
 * mSubscriptions from BasePresenter, and unsubscribe only defers to the base class. Calling
 * subscribe runs the base setup and then loadAuthState.
 */
package jalvaro.cn.model.menu.certification.cash;

import android.content.Context;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.model.menu.certification.cash.CashPledgeContract.CashPledgePresenterContract;
import jalvaro.cn.model.menu.certification.cash.CashPledgeContract.CashPledgeView;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class CashPledgePresenter extends BasePresenter implements CashPledgePresenterContract {
    private final Context context;
    private final UserRepository repository;
    private final CashPledgeView view;

    @Inject
    public CashPledgePresenter(CashPledgeView cashPledgeView, UserRepository userRepository, Context context2) {
        this.repository = userRepository;
        this.view = cashPledgeView;
        this.context = context2;
    }

    @Override
    public void loadAuthState() {
        this.mSubscriptions.add(this.repository.getAuthState()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(useAuthStateEntity -> {
                    view.showAuthState(useAuthStateEntity);
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, view);
                }));
    }

    @Override
    public void cancelAuthorization() {
        this.mSubscriptions.add(this.repository.fetchAgreement()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(str -> {
                    view.onRevokeSucceeded();
                }, throwable -> {
                    // Only a RequestError carries a server code. Code 203009 shows a dialog with
                    // fixed text and no click listeners. Codes 203010 and 203008 pass the server
                    // message to showRevokeRejected and showRevokeBlocked. Every other error,
                    // coded or not, gets the fixed revoke-failure text through showNetworkError.
                    if (throwable instanceof RequestError) {
                        final RequestError requestError = (RequestError) throwable;
                        if (requestError.getCode() == 203009) {
                            this.view.showDialog("提示", "距离您最后一次订单时间小于20个工作日，无法为您解除授权！", "我知道了", "", null, null);
                        } else if (requestError.getCode() == 203010) {
                            this.view.showRevokeRejected(requestError.getMessage());
                        } else if (requestError.getCode() == 203008) {
                            this.view.showRevokeBlocked(requestError.getMessage());
                        } else {
                            this.showNetworkError(throwable, "解除授权失败，请重试", this.view);
                        }
                    } else {
                        this.showNetworkError(throwable, "解除授权失败，请重试", this.view);
                    }
                }));
    }

    @Override
    public void refundDeposit() {
        this.mSubscriptions.add(this.repository.fetchNotice()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(str -> {
                    view.onRefundSucceeded();
                }, throwable -> {
                    if (throwable instanceof RequestError) {
                        final RequestError requestError = (RequestError) throwable;
                        if (requestError.getCode() == 203009) {
                            this.view.showDialog("提示", "距离您最后一次订单时间小于20个工作日，无法为您退回押金！", "我知道了", "", null, null);
                        } else if (requestError.getCode() == 203010) {
                            this.view.showRevokeRejected(requestError.getMessage());
                        } else if (requestError.getCode() == 203008) {
                            this.view.showRevokeBlocked(requestError.getMessage());
                        } else {
                            this.showNetworkError(throwable, R.string.network_error, this.view);
                        }
                    } else {
                        this.showNetworkError(throwable, R.string.network_error, this.view);
                    }
                }));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadAuthState();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
