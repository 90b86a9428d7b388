/*
 * Passes a new nickname to the user repository for the nickname screen and reports the outcome
 * back to its view.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class ChangeNickPresenter extends BasePresenter implements ChangeNickContract.Presenter {

    private ChangeNickContract.View2 view;

    private UserRepository userRepository;

    @Inject
    public ChangeNickPresenter(ChangeNickContract.View2 view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void updateNickname(String newNickname) {
        // The loading view shows on subscription and hides after either success or error. On
        // success the view shows a toast and finishes with the result. On failure,
        // showNetworkError receives the error together with R.string.network_error.
        userRepository.fetchStringByKey(newNickname)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(
                        s -> {
                            view.toast("昵称更改成功");
                            view.finishWithResult();
                        },
                        e -> showNetworkError(e, R.string.network_error, view)
                );
    }
}
