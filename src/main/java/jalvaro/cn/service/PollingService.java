/*
 * Bound service that polls the server for the current ongoing order on a fixed interval and posts
 * each result to the EventBus. The first bind while not started injects dependencies, reads the
 * order type from the intent and starts polling. The binder lets clients restart at a new interval
 * or stop, and unbinding stops both polling and the service. Poll chains and pending restarts
 * share one CompositeSubscription, which startTimer clears before subscribing again, so each
 * restart replaces what was running. Errors either end the session or schedule a restart after one
 * interval, and a missing network waits on a connectivity receiver before restarting.
 */
package jalvaro.cn.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import app.messages.OrderEvent;

import app.log.util.Logger;

import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

public class PollingService extends Service {
    /**
     * Static flag set on the first bind and cleared by the constructor and by onUnbind. While it
     * is set, onBind skips reading the order type and starting the timer.
     */
    public static boolean isStarted = false;
    /**
     * Static and overwritten by every startTimer call, so scheduleRestart and the network receiver
     * reuse the latest interval a client asked for.
     */
    public static int intervalSeconds = 60;
    /**
     * Always cleared rather than unsubscribed, because an unsubscribed CompositeSubscription would
     * immediately unsubscribe anything added to it later.
     */
    protected CompositeSubscription disposables = new CompositeSubscription();
    public static String EXTRA_ORDER_TYPE = "orderType";
    /**
     * 1 polls ongoing orders and 2 polls week ongoing orders. Any other value, including the
     * default 0, makes startTimer subscribe nothing.
     */
    private int orderType;
    private IntenterBoradCastReceiver networkReceiver;

    @Inject
    OrderRepository orderRepository;
    @Inject
    UserRepository userSession;
    @Inject
    LocationServiceImpl weekOrderRepository;

    public PollingService() {
        isStarted = false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("lv", "onBind");
        // Injection happens here, not in onCreate, so the repositories stay null until the first
        // bind.
        MyApplication.getAppComponent().inject(this);
        if (!isStarted) {
            isStarted = true;
            orderType = intent.getIntExtra(EXTRA_ORDER_TYPE, 0);
            startTimer(intervalSeconds);
        }
        // A new binder is returned each time, and its methods act on this service's single timer.
        return new PollingBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.d("lv", "onUnbind");
        isStarted = false;
        stopTimer();
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    // 关闭服务
    public static void stopPollingService(Context context) {
        Logger.d("SocketService 关闭服务！");
        // Uses an explicit class intent. While clients stay bound, stopService does not destroy
        // the service, so polling continues.
        context.stopService(new Intent(Intent.ACTION_MAIN).setClass(context, PollingService.class));
    }

    public class PollingBinder extends Binder {
        /**
         * Example: bound at the default 60 seconds, startPolling(30) clears the running chain, and
         * a fresh one polls immediately and then every 30 seconds.
         */
        public void startPolling(int intervalSeconds) {
            startTimer(intervalSeconds);
        }

        public void stopPolling() {
            stopTimer();
        }
    }

    public void startTimer(int intervalSeconds) {
        Logger.d("lv", "启动定时任务");
        disposables.clear();
        // The interval is stored before dispatch so that the new polls and any later restart both
        // use it.
        PollingService.intervalSeconds = intervalSeconds;
        switch (orderType) {
            case 1:
                pollOngoingOrders();
                break;
            case 2:
                pollWeekOngoingOrders();
                break;
        }
    }

    public void stopTimer() {
        //取消轮询
        Logger.d("停止轮询");
        disposables.clear();
    }

    private void scheduleRestart() {
        // One-shot timer that calls startTimer after a full interval; startTimer's clear then
        // drops this fired timer and the ended poll chain. Example: with 60 seconds, an error at
        // second 125 brings the next poll at second 185, fired at once because the new interval
        // starts at 0.
        disposables.add(Observable.timer(intervalSeconds, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(l -> startTimer(intervalSeconds)));
    }

    private void pollOngoingOrders() {
        if (NetUtil.isNetworkAvailable(this)) {
            // When the user is not logged in, nothing is subscribed and no retry is scheduled.
            if (userSession.isLoggedIn()) {
                // Emits at once and then every interval. The order number is read on each tick, so
                // a changed number is picked up by the next poll. An error from any fetch ends the
                // whole interval chain, which is why the error branches restart it.
                disposables.add(Observable.interval(0L, intervalSeconds, TimeUnit.SECONDS)
                        .flatMap(
                                l ->
                                        orderRepository.getOngoingOrder(orderRepository.getOrderNo())
                        )
                        .compose(RxUtil.applySchedulers())
                        .subscribe(orderList -> {
                                    if (orderList != null) {
                                        EventBus.getDefault().post(orderList);
                                    }
                                },
                                throwable -> {
                                    if (throwable instanceof RequestError) {
                                        RequestError error = (RequestError) throwable;
                                        // This code ends the session: login is cleared, the socket
                                        // service is stopped and OrderEvent(11) is posted. No
                                        // restart is scheduled, so polling stays stopped until
                                        // startTimer is called again.
                                        if (error.getCode() == 100001) {
                                            EventBus.getDefault().post("账户登录失效，请重新登录");
                                            userSession.clearLogin();
                                            SocketService.stop(this);
                                            EventBus.getDefault().post(new OrderEvent(11));
                                        } else {
                                            EventBus.getDefault().post(error.getMessage());
                                            scheduleRestart();
                                        }
                                    } else {
                                        // Any throwable that is not a RequestError is reported as
                                        // a network problem and retried the same way.
                                        EventBus.getDefault().post("网络异常，请检查网络");
                                        scheduleRestart();
                                    }
                                },
                                () -> {
                                    Logger.d("结束");
                                }));
            }
        } else {
            EventBus.getDefault().post("网络异常，请检查网络");
            //进行网络状态变化的监听
            registerNetworkReceiver();
        }
    }

    private void pollWeekOngoingOrders() {
        if (NetUtil.isNetworkAvailable(this)) {
            if (userSession.isLoggedIn()) {
                // Same flow as pollOngoingOrders, but it fetches week ongoing orders and has no
                // completion callback.
                disposables.add(Observable.interval(0L, intervalSeconds, TimeUnit.SECONDS)
                        .flatMap(
                                l ->
                                        orderRepository.getWeekOngoingOrder(orderRepository.getOrderNo())
                        )
                        .compose(RxUtil.applySchedulers())
                        .subscribe(orderList -> {
                                    if (orderList != null) {
                                        EventBus.getDefault().post(orderList);
                                    }
                                },
                                throwable -> {
                                    if (throwable instanceof RequestError) {
                                        RequestError error = (RequestError) throwable;
                                        if (error.getCode() == 100001) {
                                            EventBus.getDefault().post("账户登录失效，请重新登录");
                                            userSession.clearLogin();
                                            SocketService.stop(this);
                                            EventBus.getDefault().post(new OrderEvent(11));
                                        } else {
                                            EventBus.getDefault().post(error.getMessage());
                                            scheduleRestart();
                                        }
                                    } else {
                                        EventBus.getDefault().post("网络异常，请检查网络");
                                        scheduleRestart();
                                    }
                                }
                        ));
            }
        } else {
            EventBus.getDefault().post("网络异常，请检查网络");
            //进行网络状态变化的监听
            registerNetworkReceiver();
        }
    }

    //注册网络状态变化广播
    private void registerNetworkReceiver() {
        Logger.d("lv", "注册发送网络变化广播");
        // The receiver object is reused, and it is nulled once unregistered, so a later offline
        // poll builds a new one.
        if (networkReceiver == null) {
            networkReceiver = new IntenterBoradCastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }


    @Override
    public void onDestroy() {
        //取消广播接收者
        if (networkReceiver != null) {
            // Only unregistered while still registered, since unregistering a receiver twice
            // throws IllegalArgumentException.
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onDestroy();
    }


    //监听网络变化的广播
    public class IntenterBoradCastReceiver extends BroadcastReceiver {

        private ConnectivityManager connectivityManager;
        private NetworkInfo networkInfo;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Queries the active network itself rather than reading the broadcast extras. An
                // absent or unavailable network leaves the receiver registered to wait for the
                // next change.
                connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    // Unregistered before polling restarts, so a later connectivity broadcast
                    // cannot start a second chain through this receiver.
                    if (networkReceiver != null) {
                        unregisterReceiver(networkReceiver);
                        networkReceiver = null;
                        Logger.d("lv", "网络已连接检测广播已解除");
                    }
                    //网络恢复后重新开始轮询
                    startTimer(intervalSeconds);
                }
            }
        }
    }
}
