/*
 * Drives the driving-licence screen through UserRepository with RxJava subscriptions, each added
 * to BasePresenter's mSubscriptions. subscribe() shows the user, preferring the local copy, and
 * loadDrivingCarInfo() fetches the licence info. uploadDrivingLicense() posts both images with a
 * record code and, on success, fetches the user again, saves it and shows it. The loading view is
 * shown on subscription and hidden after the stream ends; the refresh after an upload only hides
 * it.
 */
package jalvaro.cn.model.menu.certification.drive;

import android.content.Context;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RetrofitUtil;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class DrivingLicensePresenter extends BasePresenter implements
    DrivingLicenseContract.Presenter {

  private final DrivingLicenseContract.View view;
  private final Context context;
  private UserEntity userEntity;
  private final UserRepository userRepository;

  @Inject
  public DrivingLicensePresenter(DrivingLicenseContract.View view, UserRepository userRepository,
      Context context) {
    this.userRepository = userRepository;
    this.view = view;
    this.context = context;
  }

  /**
   * The refresh fetches the user from the server, saves it locally and shows it. On error it hides
   * loading and passes null to showUserEntity, so the view must handle null.
   */
  private void queryDrivingCarInfo(String code) {
    Subscription subscription = userRepository.getUser()
        .compose(RxUtil.applySchedulers())
        .subscribe(userEntity -> {
          view.hideLoadingView();
          userRepository.saveUser(userEntity);
          view.showUserEntity(userEntity);
        }, throwable -> {
          view.hideLoadingView();
          view.showUserEntity(null);
        });
    mSubscriptions.add(subscription);
  }

  @Override
  public void loadDrivingCarInfo() {
    Subscription subscription = userRepository.getDrivingCarInfo()
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(false))
        .doAfterTerminate(() -> view.hideLoadingView())
        .subscribe(drivingCarInfoEntity -> {
          view.showDrivingCarInfo(drivingCarInfoEntity);
        }, throwable -> showNetworkError(throwable,
            R.string.network_error, view));
    mSubscriptions.add(subscription);
  }

  @Override
  public void subscribe() {
    Subscription subscription = userRepository.getLocalUser()
        // 先获取本地信息，后获取在线信息，更快加载
        .switchIfEmpty(userRepository.getUser())
        .compose(RxUtil.applySchedulers())
        .subscribe(userEntity -> {
          view.showUserInfo(userEntity);
        }, throwable -> showNetworkError(throwable,
            "用户信息获取失败", view));
    mSubscriptions.add(subscription);
  }

  @Override
  public void unsubscribe() {
    super.unsubscribe();
  }

  @Override
  public void uploadDrivingLicense(MultipartBody.Part front, MultipartBody.Part back, String code) {
    Map<String, RequestBody> requestBodyMap = new HashMap<>();
    // The code travels as a multipart text part named "record_code" next to the two image parts.
    requestBodyMap.put("record_code", RetrofitUtil.getRequestBody(code));
    Subscription subscription = userRepository
        .uploadImages(front, back, requestBodyMap)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(false))
        .doAfterTerminate(() -> view.hideLoadingView())
        .subscribe(recordCode -> {
          // 记录成功后，获取最新的用户信息
          queryDrivingCarInfo(recordCode);
        }, throwable ->
            showNetworkError(throwable,
                R.string.network_error, view)
        );
    mSubscriptions.add(subscription);
  }
}
