/*
 * Loads the current user for the profile screen and uploads a new avatar, reporting each outcome
 * to the view. Every request is added to mSubscriptions from BasePresenter, so its lifetime
 * follows BasePresenter's subscribe and unsubscribe. Results and errors are delivered after
 * RxUtil.applySchedulers, and failures go to showNetworkError rather than being thrown.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import app.log.util.Logger;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

public class UserInfoPresenter extends BasePresenter implements UserInfoContract.UserInfoContractPresenter {
    private UserInfoContract.UserInfoContractView view;
    private UserRepository userRepository;

    @Inject
    public UserInfoPresenter(UserInfoContract.UserInfoContractView view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The locally stored user is used first; the remote getUser request is made only if the
        // local source completes without emitting a user.
        mSubscriptions.add(userRepository.getLocalUser()
                .switchIfEmpty(userRepository.getUser())
                .compose(RxUtil.applySchedulers())
                .subscribe(userEntity -> {
                    view.showUserInfo(userEntity);
                }, e -> {
                    showNetworkError(e, "用户信息获取失败", view);
                }));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void retryLoadUserInfo() {
        // Does nothing when the repository reports no login. The loading view is shown on
        // subscribe and hidden after termination as well as in both callbacks. An empty remote
        // result becomes an error with its own message, and a loaded user is shown and then saved
        // locally.
        if (userRepository.isLoggedIn()) {
            mSubscriptions.add(userRepository.getUser()
                    .compose(RxUtil.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("用户信息获取失败,退出后重试")))
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doAfterTerminate(() -> view.hideLoadingView())
                    .subscribe(userEntity -> {
                        view.showUserInfo(userEntity);
                        userRepository.saveUser(userEntity);
                        view.hideLoadingView();
                    },e->{
                        view.hideLoadingView();
                        showNetworkError(e, R.string.network_error, view);
                    }));
        }
    }

    @Override
    public void uploadAvatar(File avatarFile) {
        // On success the view shows a toast and calls loadAvatar, which redraws from the
        // activity's avatarPath rather than from the result; on failure the message is logged and
        // passed to showNetworkError.
        mSubscriptions.add(userRepository.uploadFile(avatarFile)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(result -> {
                    view.toast("头像上传成功");
                    view.loadAvatar();
                }, e -> {
                    Logger.d("头像上传失败：" + e.getMessage());
                    showNetworkError(e, R.string.network_error, view);
                }));
    }
}
