/*
 * Runs the phone-change flow for the view: sending an SMS code, submitting the new number with the
 * code, and a 60-second resend countdown. The countdown is an Rx interval that calls
 * view.showCountdown once a second. Its start time is saved in the repository under key 2, so
 * subscribe can resume it when the screen returns. A successful send restarts the countdown, and a
 * failed change calls startCountdown(0) to end it at once.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import app.log.util.Logger;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ChangeMobilePresenter  extends BasePresenter implements ChangeMobileContract.Presenter {

  private ChangeMobileContract.View2 view;
  private UserRepository repository;
  private static final int COUNTDOWN_SECONDS = 60;
  private Subscription countdownSubscription;

  @Inject
  public ChangeMobilePresenter(ChangeMobileContract.View2 view, UserRepository repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override
  public void subscribe() {
    super.subscribe();
    // Example: a code sent 20 s ago gives timeDelay 20, so the countdown resumes at 40; a negative
    // delay, as after a clock change, or 60 s or more goes to the else branch.
    if (repository.getCachedTime(2) != 0) {
      //距离上次验证码发送的间隔时间
      int timeDelay = (int) ((System.currentTimeMillis() - repository.getCachedTime(2)) / 1000);
      //秒>= 0 且小于1分钟

      if (timeDelay < COUNTDOWN_SECONDS && timeDelay >= 0) {
        //除去间隔时间 之后剩余的秒数
        startCountdown(COUNTDOWN_SECONDS - timeDelay);
      } else {
        // -1 makes the view show the resend label enabled.
        view.showCountdown(-1);
      }
    }
  }
  @Override
  public void unsubscribe() {
    super.unsubscribe();
  }

  /**
   * Starts at initSeconds. The stored stamp is backdated by the seconds already used (40 saves now
   * minus 20000 ms, 60 saves now), and the interval emits initSeconds+1 values, for example 60
   * down to 0, ending with resend enabled.
   */
  private void startCountdown(int initSeconds) {
    // Stops any running countdown so that two intervals never update the label at the same time.
    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
      countdownSubscription.unsubscribe();
    }

    //点击倒计时重发后 时间戳失效 重新初始化了ui和内存中的时间戳
    repository.saveTimestamp(
        System.currentTimeMillis() - (COUNTDOWN_SECONDS - initSeconds) * 1000, 2);
    //RXjava定时任务，倒计时
    countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(initSeconds + 1)
        .map(aLong -> initSeconds - aLong)
        .compose(RxUtil.applySchedulers())
        .subscribe(millisUntilFinished -> {
          // The value is the whole number of seconds remaining.
          view.showCountdown(millisUntilFinished.intValue());
        }, Logger::logError);
    // Registered in mSubscriptions, as the send request is.
    mSubscriptions.add(countdownSubscription);

  }
  @Override
  public void changeMobile(String number, String tempCode, boolean isFull) {
    repository.fetchCheckResult(number,tempCode).compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doOnTerminate(view::hideLoadingView)
        .subscribe(response -> {
          view.toast("更改成功");
          view.close();
        }, throwable -> {
          // With 0 the interval emits only 0, which re-enables resend at once, and the stamp is
          // set 60 s back so a later subscribe does not resume a countdown.
          startCountdown(0);
          showNetworkError(throwable, "手机号更改失败", view);
        });
  }

  @Override
  public void stopCountdown() {
    // 清除记录的时间戳
    repository.saveTimestamp(0L, 2);
  }

  @Override
  public void sendVerificationCode(String number) {
    Subscription subscription = repository.sendSmsCode(number)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(false))
        .doOnTerminate(view::hideLoadingView)
        .subscribe(response -> {
          // A code was sent, so the full 60-second countdown begins.
          startCountdown(COUNTDOWN_SECONDS);
          view.toast("验证码已发送");
        }, throwable -> {
          if (throwable instanceof RequestError) {
            // 错误码100003时跳过短信验证
            if (((RequestError) throwable).getCode() == 100003) {
              // Error code 100003 goes to the view instead of the generic network error.
              view.skipTestThink();
              return;
            }
          }
          showNetworkError(throwable, R.string.network_error, view);
        });
    mSubscriptions.add(subscription);
  }
}
