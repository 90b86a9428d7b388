/*
 * Drives the menu screen: it loads the user profile, ads and item text through UserRepository,
 * pushes the results to View2, and reacts to EventBus events. Each load shows the loading view on
 * subscribe and hides it after the stream terminates. subscribe registers the presenter on the
 * default EventBus and unsubscribe unregisters it, so the two must be called in pairs.
 */
package jalvaro.cn.model.menu.index;

import android.content.Context;

import app.messages.FlaggedMessage;
import app.messages.OrderEvent;
import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuPresenter extends BasePresenter implements MenuContract.Presenter {
    private final UserRepository repository;
    private final MenuContract.View2 view;
    private final Context context;

    @Inject
    public MenuPresenter(MenuContract.View2 view2, UserRepository repository, Context context) {
        this.repository = repository;
        this.view = view2;
        this.context = context;
    }

    @Override
    public void loadUserInfo() {
        // A logged-out user is sent to the login page and no request is made.
        if (repository.isLoggedIn()) {
            // switchIfEmpty turns an empty getUser stream into an error, so the error branch runs
            // instead of the stream completing with nothing shown.
            repository.getUser()
                    .compose(RxUtil.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("用户信息获取失败,退出后重试")))
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doAfterTerminate(() -> view.hideLoadingView())
                    .subscribe(userEntity -> {
                        view.showUserInfo(userEntity);
                        // The fetched user is saved back into the repository after it is shown.
                        repository.saveUser(userEntity);
                        view.hideLoadingView();
                    }, throwable -> {
                        view.hideLoadingView();
                        view.showUserInfoError();
                        // The throwable is also passed to BasePresenter's showNetworkError along
                        // with R.string.network_error.
                        showNetworkError(throwable, R.string.network_error, view);
                    });
        } else {
            view.showLoginPage();
        }
    }

    /**
     * MAIN mode delivers these events on the UI thread, so the view can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageinfoEvent(FlaggedMessage message) {
        // Only code 1 shows the message reminder; any other code is ignored.
        if (message.code == 1) {
            view.showMessageRemind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(OrderEvent orderEvent) {
        // Only code 11 sends the user to the login page; other codes do nothing here.
        if (orderEvent.code == 11) {
            view.showLoginPage();
        }
    }


    @Override
    public void loadAds() {
        repository.getSplashAds()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(entitys -> {
                    view.showAds(entitys);
                    view.hideLoadingView();
                }, throwable -> {
                    // A failed ad load only hides the loading view; no error is reported to the
                    // user.
                    view.hideLoadingView();
                });
    }

    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        // BasePresenter's unsubscribe runs first, and then the EventBus registration is dropped.
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadItemDetail(int code, String msg) {
        // The fetched text entity is not used: on success the presenter just shows the msg
        // argument as a toast.
        repository.getTextByCode(code)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(textEntity -> {
                    view.showToast(msg);
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetworkError(throwable, R.string.network_error, view);
                        if (throwable instanceof RequestError) {
                            RequestError error = (RequestError) throwable;
                            // Only a RequestError with code 207042 triggers onTokenExpired, and it
                            // has already gone through showNetworkError above.
                            if (error.getCode() == 207042) {
                                view.onTokenExpired();
                            }
                        }
                    }
                });
    }
}
