/*
 * Performs logout for the settings screen. logout sends UserRepository's logout request and shows
 * the view's loading indicator while it runs. On success it resets order, login and home state,
 * deletes all LogListBean rows, disconnects ViseBluetooth and asks MyApplication to finish every
 * activity except MainActivity; on failure it reports through showNetworkError. Dependencies
 * arrive through the constructor, and SettingPresenter_MembersInjector sets BasePresenter's own
 * fields afterwards.
 */
package jalvaro.cn.model.menu.setting;

import android.content.Context;

import app.bluetooth.ViseBluetooth;
import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.date.entity.LogListBean;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import org.litepal.LitePal;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {
    private SettingContract.View2 view;
    private UserRepository userRepository;
    private final OrderRepository orderRepository;
    private final HomeUIManager homeUIManager;
    private Context context;

    @Inject
    public SettingPresenter(SettingContract.View2 view, OrderRepository orderRepository, UserRepository userRepository,
                            HomeUIManager homeUIManager, Context context) {
        this.view = view;
        this.context = context;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.homeUIManager = homeUIManager;
    }




    /**
     * 退出登陆
     */
    @Override
    public void logout() {
        userRepository.fetchLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(result -> {
                    orderRepository.setOrder((OrderEntity) null);
                    // The order number and car id are reset to the string "0", not to null.
                    orderRepository.setOrderNo("0");
                    orderRepository.setCarId("0");
                    userRepository.clearLogin();
                    userRepository.setUnreadCount(0);
                    // Home state goes back to GO and BOOKING, so the next session starts from
                    // those values.
                    homeUIManager.setOrderAction(OrderAction.GO);
                    homeUIManager.setOrderStatus(OrderStatus.BOOKING);
                    LitePal.deleteAll(LogListBean.class);
                    ViseBluetooth.getInstance().disconnect();
                    view.toast("退出登录成功");
                    // The socket service is stopped only when it reports that it is running.
                    if(SocketService.isRunning()) SocketService.stop(context);
                    MyApplication.getInstance().finishAllExcept(MainActivity.class);
                }, throwable -> {
                    // The failure message and the view go to BasePresenter's handler, and no local
                    // state is reset on failure.
                    showNetworkError(throwable, "退出失败", view);
                });
    }
}
