/*
 * Drives the order photo screen. It starts an order, sends photo maps to one of three repository
 * endpoints chosen by an action code, and turns each result or error code into a View2 callback.
 * Every request is added to mSubscriptions from BasePresenter, runs through
 * RxUtil.applySchedulers() and shows the loading view when subscribed. subscribe() must be called
 * before trip-finished and trip-cancelled pushes arrive through EventBus, and unsubscribe()
 * removes that registration.
 */
package jalvaro.cn.model.uporderpic;

import android.content.Context;

import app.messages.SocketEvent;
import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderStatus;
import app.map.presenter.OrderAction;
import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpOrderPicPresenter extends BasePresenter implements UpOrderPicContract.Presenter {

  UpOrderPicContract.View2 view;

  private final Context context;
  private final OrderRepository orderRepository;
  /**
   * Typed as HomeUIManager. This presenter uses it only to set order status and action after a
   * successful or conflicting start.
   */
  private final HomeUIManager orderStatusTracker;

  @Inject
  public UpOrderPicPresenter(UpOrderPicContract.View2 view, Context context,
      OrderRepository orderRepository, HomeUIManager orderStatusTracker) {
    this.view = view;
    this.context = context;
    this.orderRepository = orderRepository;
    this.orderStatusTracker = orderStatusTracker;
  }

  /**
   * 带有联系客服的对话框
   */
  private void showCustomerServiceDialog() {
    // The listener passed in dials the help phone string from resources through PhoneUtil.skip. It
    // uses MyApplication's instance for both the context and the resources.
    view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_carnoon_mes), "联系客服", "", false
        , (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)), null, null);
  }

  /**
   * 带有查看小贴士的提示对话框
   */
  private void showHelpTipsDialog() {
    // Its listener opens the help tips screen through the view. loadOrderStart shows this dialog
    // when no network is available.
    view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_network_help_mes), "查看小贴士", ""
        , false, (dialog, which) -> view.startHelpTipsActivity(), null, null);
  }

  /**
   * 上传图片
   */
  private void uploadPhotos(HashMap<String, String> map) {
    // submitSignedParams receives the map as given. Loading is hidden both in the error handler
    // and after termination. Error code 202020 goes to onOrderStatusInvalid, and every other error
    // uses the shared network-error message.
    mSubscriptions.add(orderRepository.submitSignedParams(map)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doAfterTerminate(() -> view.hideLoadingView())
        .subscribe(data -> view.onPhotoUploaded(),
            e -> {
              view.hideLoadingView();
              if (e instanceof RequestError) {
                //行程状态错误
                if (((RequestError) e).getCode() == 202020) {
                  view.onOrderStatusInvalid();
                } else {
                  showNetworkError(e, R.string.network_error, view);
                }
              } else {
                showNetworkError(e, R.string.network_error, view);
              }
            }));
  }

  @Override
  public void handleOrderAction(int actionType, HashMap<String, String> photos) {
    // Dispatches by action code. Codes 1 and 4 both use the batch endpoint but report to different
    // callbacks, 2 commits through the pay endpoint, and 3 uploads through the signed endpoint.
    // Any other code is ignored with no callback.
    switch (actionType) {
      case 2:
        commitPhotos(photos);
        break;
      case 3:
        uploadPhotos(photos);
        break;
      case 1:
        updatePhotos(photos);
        break;
      case 4:
        remakePhotos(photos);
        break;
      default:
        break;
    }
  }

  @Override
  public void loadOrderStart(String orderNo) {
    // Without a network the request is never made: the tips dialog shows, loading is hidden and
    // the method returns.
    if (!NetUtil.isNetworkAvailable(context)) {
      showHelpTipsDialog();
      view.hideLoadingView();
      return;
    }
    mSubscriptions.add(orderRepository.startOrder(orderNo)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doAfterTerminate(() -> view.hideLoadingView())
        .subscribe(entity -> {
              // On success the shared tracker is set to BOOKING with action GO before the view is
              // told, so anything reading the tracker during onOrderStarted sees the new state.
              orderStatusTracker.setOrderStatus(OrderStatus.BOOKING);
              orderStatusTracker.setOrderAction(OrderAction.GO);
              view.onOrderStarted(orderNo, entity);
            },
            e -> {
              if (e instanceof RequestError) {
                RequestError error = (RequestError) e;
                // Code 202010 also sets BOOKING and GO, then reports the conflict and stops the
                // socket service. Code 206019 offers the customer-service dialog, and 202020
                // reports an invalid trip status.
                if (error.getCode() == 202010) {
                  orderStatusTracker.setOrderStatus(OrderStatus.BOOKING);
                  orderStatusTracker.setOrderAction(OrderAction.GO);
                  view.onOrderConflict();
                  SocketService.stop(context);
                } else if (error.getCode() == 206019) {
                  showCustomerServiceDialog();
                } else if (error.getCode() == 202020) {
                  //行程状态错误
                  view.onOrderStatusInvalid();
                } else {
                  showNetworkError(e, R.string.network_error, view);
                }
              } else {
                showNetworkError(e, R.string.network_error, view);
              }
            }));
  }

  @Override
  public void subscribe() {
    super.subscribe();
    // Registration follows the base subscribe. EventBus throws if the same subscriber is
    // registered twice, so subscribe() must not be called again without unsubscribe() in between.
    EventBus.getDefault().register(this);
  }

  @Override
  public void unsubscribe() {
    super.unsubscribe();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 重拍
   */
  private void remakePhotos(HashMap<String, String> map) {
    // Uses the same batch endpoint as updatePhotos. Only the success callback,
    // onPhotoRemakeSubmitted, differs.
    mSubscriptions.add(orderRepository.submitBatchParams(map)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .subscribe(data -> view.onPhotoRemakeSubmitted(),
            e -> {
              view.hideLoadingView();
              if (e instanceof RequestError) {
                //行程状态错误
                if (((RequestError) e).getCode() == 202020) {
                  view.onOrderStatusInvalid();
                } else {
                  showNetworkError(e, R.string.network_error, view);
                }
              } else {
                showNetworkError(e, R.string.network_error, view);
              }
            }));
  }

  private void updatePhotos(HashMap<String, String> map) {
    mSubscriptions.add(orderRepository.submitBatchParams(map)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .subscribe(data -> view.onPhotoUpdated(),
            e -> {
              view.hideLoadingView();
              if (e instanceof RequestError) {
                //行程状态错误
                if (((RequestError) e).getCode() == 202020) {
                  view.onOrderStatusInvalid();
                } else {
                  showNetworkError(e, R.string.network_error, view);
                }
              } else {
                showNetworkError(e, R.string.network_error, view);
              }
            }));
  }

  private void commitPhotos(HashMap<String, String> map) {
    mSubscriptions.add(orderRepository.submitPayParams(map)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doAfterTerminate(() -> view.hideLoadingView())
        .subscribe(data -> view.onCommitPhotosSuccess(),
            e -> {
              view.hideLoadingView();
              if (e instanceof RequestError) {
                //行程状态错误
                if (((RequestError) e).getCode() == 202020) {
                  view.onOrderStatusInvalid();
                } else {
                  showNetworkError(e, R.string.network_error, view);
                }
              } else {
                showNetworkError(e, R.string.network_error, view);
              }
            }));
  }

  //处理行程完成或取消的推送消息
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void socketEvent(SocketEvent event) {
        /*
         *202: 行程完成
         *203: 行程取消
         */
    switch (event.code) {
      // ThreadMode.MAIN delivers the event on the main thread, so these view callbacks run there.
      // Both codes stop the socket service after notifying the view, and any other code is
      // ignored.
      case 203:
        view.onSocketOrderCancelled();
        SocketService.stop(context);
        break;
      case 202:
        view.onSocketOrderFinished();
        SocketService.stop(context);
        break;
    }
  }
}
