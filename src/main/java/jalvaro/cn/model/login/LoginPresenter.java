/*
 * Drives the login screen: it validates a phone number, requests SMS codes, logs in by SMS with
 * the device location, and handles a WeChat code that arrives through EventBus. Results reach the
 * screen only through the LoginView interface, and network subscriptions are added to
 * mSubscriptions. A resend countdown is kept in the repository as a start timestamp in slot 1, so
 * subscribe can resume it after the screen is recreated and releaseResources can reset it.
 * clearLocalData registers the presenter for EventBus messages and cleanUp unregisters it, so the
 * two are called in pairs around the screen's lifetime.
 */
package jalvaro.cn.model.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log.util.Logger;

import app.map.location.LocationServiceImpl;
import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.WxGetAccessTokenEntity;
import jalvaro.cn.date.entity.WxGetUserInfoEntity;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.utils.RegUtils;
import jalvaro.cn.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.messages.CountedMessage;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

	private final Context context;
	private LoginContract.LoginView view;
	private Subscription countdownSubscription;
	private UserRepository loginRepository;
	private LocationServiceImpl locationManager;
	/**
	 * Set by wechatLogin and read after a successful WeChat login to decide whether to open
	 * InvitationActivity; it goes back to false once it has been used.
	 */
	private boolean jumpToInvitation = false;

	private static final int COUNTDOWN_SECONDS = 60;

	@Inject
	public LoginPresenter(Context context, LoginContract.LoginView view,
						  UserRepository loginRepository, LocationServiceImpl
								  locationManager) {

		this.context = context;
		this.view = view;
		this.loginRepository = loginRepository;
		this.locationManager = locationManager;

	}

	@Override
	public void clearLocalData() {

		// Registering here is what lets userEvent receive CountedMessage posts; without it the
		// WeChat flow never starts.
		EventBus.getDefault().register(this);
	}

	@Override
	public void login(String phone, String verifyCode, boolean isSucc) {

		if (TextUtils.isEmpty(phone)) {
			view.toast(R.string.phone_number_empty);
			return;
		}

		if (!RegUtils.isMobileNumber(phone)) {
			view.toast(R.string.phone_number_error);
			return;
		}

		// Only a non-empty code of exactly six characters goes further; anything else shows
		// verify_code_error and sends no request. The SMS login is nested inside the location
		// result because the latitude and longitude are sent as strings together with the phone
		// number and code.
		if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6) {
			locationManager.startLocation(0)
					.compose(RxUtil.applySchedulers())
					.subscribe((location) -> {
						Subscription subscription = loginRepository.loginBySms
								(phone, verifyCode, location.getLatitude() + "", location
										.getLongitude() + "")
								.compose(RxUtil.applySchedulers())
								.doOnSubscribe(() -> view.showLoadingView(true))
								.doAfterTerminate(() -> {
									view.hideLoadingView();
								})
								.subscribe((loginEntity) -> {
											// When isSucc is true, InvitationActivity is started
											// before the token is saved and the view is closed.
											if(isSucc) {
												Intent sucInvitationActivity = new Intent(context, InvitationActivity.class);
												context.startActivity(sucInvitationActivity);
											}
											loginRepository.setDriverVerified(true);
											loginRepository.saveToken(loginEntity.getToken());
											loginRepository.saveFirstLogin(loginEntity.getFirst_login());
											view.close();
										}, (throwable) -> {
											// A failure restarts the countdown with 0 seconds.
											// That stores a timestamp 60 seconds in the past and
											// emits 0 once, so the resend timer ends. Error code
											// 100003 calls skipTestThink instead of showing the
											// login_fail message.
											startCountdown(0);
											if (throwable instanceof RequestError) {
												if (((RequestError) throwable).getCode() == 100003) {
													view.skipTestThink();
												} else {
													showNetworkError(throwable, R.string.login_fail, view);
												}
											} else {
												showNetworkError(throwable, R.string
														.login_fail, view);
											}
										}
								);
						mSubscriptions.add(subscription);
					}, (throwable -> {
						showNetworkError(throwable, R.string
								.login_fail, view);
					}));
		} else {
			view.toast(R.string.verify_code_error);
		}

	}

	@Override
	public void releaseResources() {

		// Writes 0 as the slot-1 timestamp; subscribe skips restoring the countdown when it reads
		// 0 there.
		loginRepository.saveTimestamp(0, 1);
	}

	@Override
	public void sendVerifyCode(String phone) {

		if (TextUtils.isEmpty(phone)) {
			view.toast(R.string.phone_number_empty);
			return;
		}

		if (!RegUtils.isMobileNumber(phone)) {
			view.toast(R.string.phone_number_error);
			return;
		}

		// The countdown starts only after fetchStatusByKey succeeds. A failure shows
		// network_error, or calls skipTestThink when the error code is 100003.
		Subscription subscription = loginRepository.fetchStatusByKey(phone)
				.compose(RxUtil.applySchedulers())
				.doOnSubscribe(() -> view.showLoadingView(false))
				.doAfterTerminate(() -> {
					view.hideLoadingView();
				})
				.subscribe((status) -> {

							//尝试启动倒计时
							startCountdown(COUNTDOWN_SECONDS);
							view.toast("验证码已发送");

						}, (throwable) -> {
							if (throwable instanceof RequestError) {
								if (((RequestError) throwable).getCode() == 100003) {
									view.skipTestThink();
								} else {
									showNetworkError(throwable, R.string.network_error, view);
								}
							} else {
								showNetworkError(throwable, R.string.network_error, view);
							}
						}
				);

		mSubscriptions.add(subscription);
	}

	@Override
	public void subscribe() {

		super.subscribe();

		//加载倒计时数据
		if (loginRepository.getCachedTime(1) != 0) {

			// This value is the number of seconds elapsed since the stored start. Example: a start
			// stamped 15,500 ms ago gives 15, so the countdown resumes at 45. A value of 60 or
			// more, or a negative one caused by a clock set backwards, shows -1 instead.
			int remainSeconds = (int) ((System.currentTimeMillis() - loginRepository
					.getCachedTime
							(1)) / 1000);

			if (remainSeconds >= COUNTDOWN_SECONDS || remainSeconds < 0) {

				view.showCountdown(-1);

			} else {

				startCountdown(COUNTDOWN_SECONDS - remainSeconds);
			}

		}

	}

	@Override
	public void unsubscribe() {
		super.unsubscribe();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userEvent(CountedMessage message) {
		// Only messages with code 3 are handled, and their payload is cast to String as the WeChat
		// authorization code. On success the access token is saved and fetchWxUserInfo continues
		// the chain. On failure the loading view is hidden here, because this chain has no
		// doAfterTerminate.
		if(message.code == 3){
			final String code = (String) message.payload;
			loginRepository.wxAccessToken(context.getResources().getString(R.string.APP_ID_WX),
					context.getResources().getString(R.string.App_SECRET_ID),code,
					"authorization_code")
					.compose(RxUtil.applySchedulers())
					.doOnSubscribe(()->view.showLoadingView(true))
					.subscribe((entity) -> {
						loginRepository.saveWxAccessToken(entity);
						fetchWxUserInfo(entity);
					}, (throwable -> {
						if (throwable instanceof RequestError) {
							RequestError requestError = (RequestError) throwable;
							view.toast("code:"+requestError.getCode()+"mes:"+requestError.getMessage());
						} else {
							view.toast(R.string.network_error);
						}
						view.hideLoadingView();
						Logger.d("微信AccessToken获取失败："+throwable.getMessage());
					}));
		}
	}

	@Override
	public void cleanUp() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 开启倒计时，并持久化
	 */
	private void startCountdown(final int seconds) {

		// Stopping a running timer first keeps two timers from driving showCountdown at once.
		if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {

			countdownSubscription.unsubscribe();
		}
		//设置时间戳
		loginRepository.saveTimestamp(System.currentTimeMillis() - (COUNTDOWN_SECONDS -
				seconds) * 1000, 1);

		// The stored stamp is moved back by 60 minus seconds, so subscribe later works out the
		// same remaining time; with seconds 45 it is now minus 15,000 ms. take(seconds + 1) and
		// the map then emit 45, 44, down to 0, one per second, starting at once.
		countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
				.take(seconds + 1)
				.map((aLong) -> seconds - aLong)
				.compose(RxUtil.applySchedulers())
				.subscribe((aLong) -> {
					view.showCountdown(aLong.intValue());
				}, Logger::d);

		mSubscriptions.add(countdownSubscription);
	}

	@Override
	public void wechatLogin(boolean isSucc) {
		// This only records the flag; the WeChat login itself starts when userEvent receives the
		// code.
		jumpToInvitation = isSucc;
	}

	private void fetchWxUserInfo(WxGetAccessTokenEntity entity) {
		// A null token entity ends the chain and hides the loading view, since no later step would
		// hide it.
		if(entity == null) {
			Logger.d("微信 AccesToken获取失败");
			view.hideLoadingView();
			return;
		}

		loginRepository.getWxUserInfo(entity.getAccess_token(),entity.getOpenid())
				.compose(RxUtil.applySchedulers())
				.subscribe((wxGetUserInfoEntity) -> {
					if(wxGetUserInfoEntity==null){
						Logger.d("微信UserInfo获取失败wxGetUserInfoEntity==null");
						view.hideLoadingView();
						return;
					}
					Logger.d("wxGetUserInfoEntity:"+wxGetUserInfoEntity.toString());
					loginRepository.saveWxUserInfo(wxGetUserInfoEntity);
					loginWithWxUser(wxGetUserInfoEntity);
				}, (throwable) -> {
					if (throwable instanceof RequestError) {
						RequestError requestError = (RequestError) throwable;
						view.toast("code:"+requestError.getCode()+"mes:"+requestError.getMessage());
					} else {
						view.toast(R.string.network_error);
					}
					view.hideLoadingView();
					Logger.d("微信UserInfo获取失败"+throwable.getMessage());
				});
	}

	private void loginWithWxUser(WxGetUserInfoEntity wxGetUserInfoEntity) {
		if(TextUtils.isEmpty(wxGetUserInfoEntity.getOpenid())) {
			view.toast("微信用户信息获取失败，请重试");
			return;
		}

		// The openid is sent to loginByPassword together with "1". An empty token in the reply
		// means the account needs a bound phone, so the driver is marked unverified and
		// goToBindPhone is called.
		loginRepository.loginByPassword(wxGetUserInfoEntity.getOpenid(),"1")
				.compose(RxUtil.applySchedulers())
				.doAfterTerminate(()->{
					view.hideLoadingView();
				})
				.subscribe((loginEntity)->{
					if(TextUtils.isEmpty(loginEntity.getToken())) {
						loginRepository.setDriverVerified(false);
						//需绑定手机号
						view.goToBindPhone();
					} else {
						loginRepository.setDriverVerified(true);
						loginRepository.saveToken(loginEntity.getToken());
						view.toast("登录成功");
						if(jumpToInvitation) {
							jumpToInvitation = false;
							Intent sucInvitationActivity = new Intent(context, InvitationActivity.class);
							context.startActivity(sucInvitationActivity);
						}
					}
				},(throwable -> {
					if (throwable instanceof RequestError) {
						// Error code 201016 also leads to phone binding and closes the activity;
						// any other error shows network_error.
						if(((RequestError)throwable).getCode() == 201016) {
							//需绑定手机号
							view.goToBindPhone();
							((LoginActivity)view).finish();
						} else {
							showNetworkError(throwable,R.string.network_error,view);
						}
					} else {
						showNetworkError(throwable,R.string.network_error,view);
					}
				}));
	}
}
