/*
 * Fetches the launch ad from UserRepository on the schedulers that RxUtil applies, and hands the
 * result to the view's showAd. Any error calls onSkipReady instead, so the view moves on without
 * an ad.
 */
package jalvaro.cn.model.launch;

import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

/**
 * <p>描述：启动页面表示层</p>
 */
public class LaunchPresenter extends BasePresenter
        implements LaunchContract.Presenter {

    private final LaunchContract.LaunchView view;

    private final UserRepository userRepository;

    @Inject
    public LaunchPresenter(LaunchContract.LaunchView view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadLaunchAd() {
        Subscription subscription = userRepository.getLaunchAd()
                .compose(RxUtil.applySchedulers())
                .subscribe(launchAdEntity -> view.showAd(launchAdEntity), throwable -> view.onSkipReady());

        // The subscription is kept in the inherited mSubscriptions collection rather than dropped,
        // so the base presenter holds the handle to the running request.
        mSubscriptions.add(subscription);
    }
}
