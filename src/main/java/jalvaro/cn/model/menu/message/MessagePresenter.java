/*
 * Drives the message screen by turning each view request into one repository call. The call runs
 * through RxUtil.applySchedulers, the view's loading indicator is shown and hidden around it, and
 * the outcome is reported back to the view. Each subscription is added to mSubscriptions,
 * inherited from BasePresenter. subscribe and unsubscribe also register and unregister the
 * presenter on the default EventBus, so messageinfoEvent receives FlaggedMessage events only
 * between those two calls.
 */
package jalvaro.cn.model.menu.message;

import app.messages.FlaggedMessage;
import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.ToastUtil;

import javax.inject.Inject;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    private final MessageContract.View2 view;
    private final UserRepository repository;

    @Inject
    public MessagePresenter(MessageContract.View2 view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Shows the loading view only when showProgressDialog is true. doAfterTerminate hides it after
     * success and after error alike, so the two always pair up. A successful result goes to
     * view.showMessages unchanged.
     */
    @Override
    public void loadMessages(String type, final int p, final boolean showProgressDialog) {
        Subscription subscription = repository.getMessages(type, p)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    if (showProgressDialog) view.showLoadingView(true);
                })
                .doAfterTerminate(() -> {
                    if (showProgressDialog) view.hideLoadingView();
                })
                .subscribe(entity -> {
                    view.showMessages(entity);
                }, e -> {
                    // On error, p picks the reaction: 1 shows the empty view, 2 and 3 show two
                    // different failure toasts, and any other value does nothing at all.
                    switch (p) {
                        case 1:
                            view.showEmpty();
                            break;
                        case 2:
                            ToastUtil.getInstance().toast("刷新失败,请重新尝试");
                            break;
                        case 3:
                            ToastUtil.getInstance().toast("加载失败,请重新尝试");
                            break;
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, and only while the presenter is
     * registered by subscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageinfoEvent(FlaggedMessage flaggedMessage) {
        int flag = flaggedMessage.code;
    }

    /**
     * Calls super first, then registers on EventBus. Registering twice without an unsubscribe in
     * between makes EventBus throw, so calls must alternate with unsubscribe.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Submits did, type and code, with the loading view always shown. Success opens the message at
     * index. Failure marks the message at index as read, and shows network_error through
     * showNetworkError unless value equals "-99".
     */
    @Override
    public void onAdClick(String did, String type, String code, final int index,
                          final String value) {
        Subscription subscription = repository.submitForm(did, type, code)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe(result -> {
                    view.openMessage(index);
                }, e -> {
                    view.markAsRead(index);
                    if (!value.equals("-99"))
                        showNetworkError(e, R.string.network_error, view);
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sends did and index to fetchTextByCount. Success makes the view mark every message as read;
     * failure shows the network_error string instead.
     */
    @Override
    public void markRead(String did, int index) {
        Subscription subscription = repository.fetchTextByCount(did, index)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doAfterTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe(result -> {
                    view.markAllAsRead();
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });

        mSubscriptions.add(subscription);

    }
}
