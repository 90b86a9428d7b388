/*
 * Sends a verification code and binds a phone number, using the Wx user info and token that were
 * cached when the presenter was built. On bind it first obtains a location, then posts the phone
 * number, code, user and token fields and the coordinates through loginWithParams, and on success
 * stores the returned login data. A resend countdown of COUNTDOWN_SECONDS is sent to the view once
 * per second, and its start time is saved under key 2. That saved time lets subscribe resume the
 * countdown after a pause, and stopCountdown clears it. Request and countdown subscriptions are
 * added to the inherited mSubscriptions.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import android.text.TextUtils;

import app.log.util.Logger;

import app.map.location.LocationServiceImpl;
import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.LoginEntity;
import jalvaro.cn.date.entity.WxGetAccessTokenEntity;
import jalvaro.cn.date.entity.WxGetUserInfoEntity;
import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileContract;
import jalvaro.cn.utils.RegUtils;
import jalvaro.cn.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class BindMobilePresenter extends BasePresenter implements ChangeMobileContract.Presenter {

    private static final int COUNTDOWN_SECONDS = 60;

    private Map<String, String> params = new HashMap<>();

    private UserRepository repository;
    private WxGetAccessTokenEntity accessToken;
    private ChangeMobileContract.View2 view;

    private WxGetUserInfoEntity userInfo;

    private LocationServiceImpl locationHelper;

    private Subscription countdownSubscription;

    @Inject
    public BindMobilePresenter(ChangeMobileContract.View2 view, UserRepository repository,
                               LocationServiceImpl locationHelper) {
        this.view = view;
        this.repository = repository;
        this.locationHelper = locationHelper;

        // Read once here. A bind attempt dereferences both objects, so they must already be cached
        // when this presenter is built.
        userInfo = repository.getCachedWxUserInfo();
        accessToken = repository.getCachedWxToken();
    }

    /**
     * 获取验证码
     */
    @Override
    public void sendVerificationCode(String phone) {
        // The format check runs before any request, so an invalid number only produces a toast.
        if (!RegUtils.isMobileNumber(phone)) {
            view.toast(R.string.phone_number_error);
            return;
        }
        // The countdown starts only when this request succeeds, so a failed send leaves the label
        // as it was.
        Subscription t = repository.fetchBindStatus("1", phone)
                .compose(RxUtil.<String>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.hideLoadingView())
                .subscribe(s -> {
                    startCountdown(COUNTDOWN_SECONDS);
                    view.toast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                }, e -> {
                    if (e instanceof RequestError) {
                        // Code 100003 calls view.skipTestThink instead of showing a message; every
                        // other failure shows network_error.
                        if (((RequestError) e).getCode() == 100003) {
                            view.skipTestThink();
                        } else {
                            showNetworkError(e, R.string.network_error, view);
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, view);
                    }
                });
        mSubscriptions.add(t);
    }

    @Override
    public void changeMobile(String phone, String verCode, boolean needJump) {
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.phone_number_empty);
            return;
        }
        if (!RegUtils.isMobileNumber(phone)) {
            view.toast(R.string.phone_number_error);
            return;
        }
        // The code must be exactly 6 characters; for example, 12345 and 1234567 are both rejected
        // before any location request is made.
        if (TextUtils.isEmpty(verCode) || verCode.length() != 6) {
            view.toast(R.string.verify_code_error);
            return;
        }
        // The location is requested first because the bind request needs lat and lon. If the
        // location fails, login_fail is shown and nothing is sent.
        locationHelper.startLocation(0).subscribe(aMapLocation -> {
            // The shared map is cleared for each location result, so no value from an earlier
            // attempt is sent again.
            params.clear();
            params.put("phone", phone);
            params.put("code", verCode);
            params.put("type", "1");
            params.put("openid", userInfo.getOpenid());
            params.put("unionid", userInfo.getUnionid());
            params.put("nickname", userInfo.getNickname());
            params.put("headimgurl", userInfo.getHeadimgurl());
            params.put("refresh_token", accessToken.getRefresh_token());
            params.put("access_token", accessToken.getAccess_token());
            // The coordinates are sent as decimal strings built by concatenation.
            params.put("lat", aMapLocation.getLatitude() + "");
            params.put("lon", aMapLocation.getLongitude() + "");
            Subscription t = repository.loginWithParams(params)
                    .compose(RxUtil.<LoginEntity>applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doOnUnsubscribe(() -> view.hideLoadingView())
                    .subscribe(loginEntity -> {

                        // onEmptyData runs before the token is saved and the screen is closed, and
                        // only when needJump is true.
                        if (needJump) {
                            view.onEmptyData();
                        }
                        // The new token, the verified flag and the first-login value are all
                        // stored before view.close is called.
                        repository.saveToken(loginEntity.getToken());

                        view.toast("\u767b\u5f55\u6210\u529f");
                        repository.setDriverVerified(true);
                        repository.saveFirstLogin(loginEntity.getFirst_login());
                        view.close();
                    }, e -> {
                        // startCountdown(0) saves a start time 60 seconds in the past and emits a
                        // single 0, so the view offers resend at once; a later subscribe then
                        // computes time 60 and sends -1.
                        startCountdown(0);
                        if (e instanceof RequestError) {
                            if (((RequestError) e).getCode() == 100003) {
                                view.skipTestThink();
                            } else {
                                showNetworkError(e, R.string.login_fail, view);
                            }
                        } else {
                            showNetworkError(e, R.string.login_fail, view);
                        }

                    });
            mSubscriptions.add(t);
        }, e -> {
            showNetworkError(e, R.string.login_fail, view);
        });
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // A stored value of 0, which stopCountdown writes, means no countdown is recorded, so
        // nothing is resumed.
        if (repository.getCachedTime(2) != 0) {
            // Counts whole seconds elapsed since the stored start. For example, a start 25 s ago
            // gives time 25 and resumes at 35. A negative time, or one of 60 or more, sends -1 so
            // the view offers resend.
            int time = (int) ((System.currentTimeMillis() - repository.getCachedTime(2)) / 1000);
            if (time < COUNTDOWN_SECONDS && time >= 0) {
                startCountdown(COUNTDOWN_SECONDS - time);
            } else {
                view.showCountdown(-1);
            }
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }


    /**
     * The saved start is backdated by the seconds already used. For example, startCountdown(35)
     * stores now minus 25 000 ms, which subscribe later turns back into 35 remaining.
     */
    private void startCountdown(int second) {
        // Any earlier countdown is cancelled first, so it stops updating the label.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        // Store the moment the countdown started so it can be resumed later
        repository.saveTimestamp(System.currentTimeMillis() - (COUNTDOWN_SECONDS - second) * 1000, 2);
        // interval begins at tick 0, and take(second + 1) keeps that many ticks, which are mapped
        // from second down to 0. For example, 3 emits 3, 2, 1, 0, and the final 0 makes the view
        // offer resend.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second + 1)
                .map(aLong -> second - aLong)
                .compose(RxUtil.<Long>applySchedulers())
                .subscribe(aLong -> {
                    view.showCountdown((int) aLong.longValue());
                }, Logger::d);
        mSubscriptions.add(countdownSubscription);
    }

    @Override
    public void stopCountdown() {
        // Only the stored start is reset to 0, so the next subscribe skips resuming. The interval
        // subscription itself remains in mSubscriptions.
        repository.saveTimestamp(0, 2);
    }
}
