/*
 * Drives an in-order car control screen: it turns view requests into repository calls for order
 * info, Bluetooth credentials, unlock, lock, find-car, parking points, rent rules and car
 * position, and sends results or errors back to the view. Unlock and lock go to the server only
 * when three network checks pass. A 5-second timer and error branches fall back to Bluetooth door
 * commands on the view, or to a prompt to turn Bluetooth on. EventBus events, registered in
 * subscribe() and dropped in unsubscribe(), become toasts and dialogs, and some of them clear the
 * cached order. A polling timer uploads stored log rows newer than a saved id. hookType,
 * openTimedOut and lastLogId are state shared between requests and their later results.
 */
package app.car.control;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

import app.bluetooth.ViseBluetooth;

import app.log.util.Logger;
import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;
import app.messages.FlaggedMessage;
import app.messages.OrderEvent;
import app.messages.SocketEvent;

import com.amap.api.location.AMapLocation;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.LogListBean;
import jalvaro.cn.date.entity.OnGoingOrderEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.WeekOnGoingOrderEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.JsonParser;
import jalvaro.cn.utils.NetQualityUtil;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.SP;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CarControlPresenter extends BasePresenter
        implements OngoingContract.ContractPresenter {
    private final OngoingContract.ContractView view;
    private UserRepository carRepository;
    private final PointRepositoryImpl positionService;
    private final SP preferences;
    //订单服务
    private OrderRepository carService;
    private final Context context;
    private LocationServiceImpl locationHelper;
    /**
     * Preference key holding the highest log row id already uploaded; uploadLogs reads the same
     * string literally, so both must stay equal.
     */
    public static final String LAST_DATA_ID_KEY = "up_lastdata_id";
    private final HomeUIManager statusManager;
    /**
     * Repeating log-upload timer created by requestVerify; null until then. Both clearUploadedLogs
     * (after a successful upload) and unsubscribe() stop it.
     */
    private Subscription pollSubscription;
    //1.声音/灯光寻车 2.指示灯寻车
    private int hookType = 0;
    /**
     * End id of the batch currently being uploaded. It is set before the request but saved to
     * preferences only on success, so a failed upload leaves the saved id unchanged.
     */
    private long lastLogId = 0;
    //是否因为开锁操作超时
    private boolean openTimedOut = false;

    private String bleKey = "YOUR_BLE_KEY";



    /**
     * Only stores the injected collaborators; EventBus registration waits for subscribe(), so no
     * events arrive before then.
     */
    @Inject
    public CarControlPresenter(OngoingContract.ContractView view, UserRepository carRepository,
                               HomeUIManager statusManager, OrderRepository carService, PointRepositoryImpl positionService,
                               Context context, LocationServiceImpl locationHelper, SP preferences) {
        this.view = view;
        this.context = context;
        this.preferences = preferences;
        this.carRepository = carRepository;
        this.statusManager = statusManager;
        this.carService = carService;
        this.locationHelper = locationHelper;
        this.positionService = positionService;
    }

    /**
     * Bluetooth lock path. If a Bluetooth link is already connected the view closes the door at
     * once; otherwise a dialog asks the user to turn Bluetooth on, and its confirm button issues
     * the same closeDoor. The loading view is hidden in both cases because no network call will do
     * it.
     */
    private void closeDoorOrPrompt() {
        if (ViseBluetooth.getInstance().isConnected()) {
            view.closeDoor();
        } else {
            //没连接手机蓝牙
            showBleDialog(R.string.dialog_openble__mes,
                    (dialog, which) ->  view.closeDoor(),
                    true);
        }
        view.hideLoadingView();
    }

    /**
     * Bluetooth unlock path, same shape as closeDoorOrPrompt but calling openDoor; it also hides
     * the loading view shown by requestBlePassword.
     */
    private void openDoorOrPrompt() {
        if (ViseBluetooth.getInstance().isConnected()) {
            view.openDoor();
        } else {
            showBleDialog(R.string.dialog_openble__mes,
                    (dialog, which) ->  view.openDoor(),
                    true);
        }
        view.hideLoadingView();
    }

    /**
     * Runs only after the server accepted a batch. It saves lastLogId first so the next query
     * starts after it, then deletes every row up to and including it, and finally stops the
     * polling timer if one exists and logs what remains in the table.
     */
    private void clearUploadedLogs() {
        preferences.putLong(LAST_DATA_ID_KEY, lastLogId);
        LitePal.deleteAll(LogListBean.class, "id <= ?", String.valueOf(lastLogId));
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
            Logger.d("数据库数据：" + LitePal.findAll(LogListBean.class));
        }
    }

    private void showCallServiceDialog() {
        view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_carnoon_mes),
                "联系客服", "",false,
                (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)),null,null);
    }

    /**
     * 网络不可用 -> 提示查看小贴士
     */
    private void showNetErrorDialog() {
        view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_network_help_mes),
                "查看小贴士", "", false,
                (dialog, which) -> view.startHelpTipsActivity(),null,null);
    }


    /**
     * 上传本地尚未上传的日志
     *
     * @param orderId 订单id
     */
    public void uploadLogs(String orderId) {
        // Fetches rows whose id is greater than the saved id, building the where clause from the
        // stored long. For example, with a saved id of 40 and rows 41 to 45 returned in that
        // order, lastLogId becomes 45, and after success rows up to 45 are deleted and 45 is
        // saved.
        List<LogListBean> uploadingLogs = LitePal.where("id > " + preferences.getLong("up_lastdata_id").longValue()).find(LogListBean.class);
        // With no pending rows or no network nothing is sent; the rows stay in the table for the
        // next timer tick.
        if (uploadingLogs != null && uploadingLogs.size() > 0 && NetUtil.isNetworkAvailable(context)) {
            lastLogId = uploadingLogs.get(uploadingLogs.size() - 1).getId();
            // Sends the rows as one JSON list. A failure only logs, leaving both the rows and the
            // saved id untouched, so the same rows are sent again later.
            carService.bindPhone(orderId, JsonParser.convertListToJson(uploadingLogs))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(recordBeans -> clearUploadedLogs(), throwable -> Logger.d("日志上传失败" + throwable.getMessage()));
        }
    }

    @Override
    public void handleResult(int serviceType, String orderId) {
        // Loads the order, shows it and caches both the order number and the entity in carService
        // for later calls. Only serviceType 1 starts the socket service, and only if it is not
        // already running. The subscription joins mSubscriptions so the base presenter can track
        // it.
        Subscription subscription = carService.getOrderInfo(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(orderEntity -> {
                    view.showOrder(orderEntity);
                    carService.setOrderNo(orderId);
                    carService.setOrder(orderEntity);
                    //启动socket服务
                    if (serviceType == 1 && !SocketService.isRunning()) {
                        SocketService.startSocketService(context);
                    }
                }, throwable -> showNetworkError(throwable, R.string.network_error, view));
        mSubscriptions.add(subscription);
    }



    /**
     * 获取蓝牙授权
     *
     * @param orderId 订单id
     */
    @Override
    public void requestCarStatus(final String orderId) {
        // Fetches the Bluetooth credentials for the order and hands them to view.showBlePassword;
        // failures show a fixed Bluetooth-authorization message.
        carService.getBlePassword(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(carEntity -> view.showBlePassword(carEntity)
                        , throwable -> showNetworkError(throwable, "蓝牙授权获取异常", view));
    }

    /**
     * 开锁
     *
     * @param orderId
     */
    @Override
    public void requestBlePassword(String orderId) {
        // Unlock. Loading is shown first. If any of the three network checks fails, the Bluetooth
        // path runs and hides the loading again; only when all three pass is the server asked to
        // unlock.
        view.showLoadingView(true);

        if (!NetUtil.isNetworkAvailable(context)) {
            openDoorOrPrompt();
            return;
        }
        if (!NetQualityUtil.netIsGood(context)) {
            openDoorOrPrompt();
            return;
        }
        if (!NetQualityUtil.ping(1, 1)) {
            openDoorOrPrompt();
            return;
        }
        // Cleared on every server attempt so that a timeout from an earlier tap cannot silence
        // this one's resetState.
        openTimedOut = false;
        // 5秒后请求仍未完成，改用蓝牙开门
        Subscription timeSubscription = Observable.interval(5, 1, TimeUnit.SECONDS)
                .take(1)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    // Set before the Bluetooth fallback runs. A later server success then shows
                    // only a toast, so resetState is not triggered a second time for the same
                    // door.
                    openTimedOut = true;
                    openDoorOrPrompt();
                    view.hideLoadingView();
                }, throwable -> { });
        mSubscriptions.add(timeSubscription);
        // The server request runs alongside the 5-second timer. Worked cases: a response at 3 s
        // cancels the timer, so no Bluetooth command is sent; at 7 s the timer has already fired
        // at 5 s and set openTimedOut, so a success with open_num 1 only toasts.
        Subscription subscription = carService.unlockCar(orderId)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(blePwdEntity -> {
                    // Cancelling the timer on a response keeps a late Bluetooth fallback from
                    // firing after the server has already answered.
                    if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                        timeSubscription.unsubscribe();
                    }
                    // Only an open_num of 1 on a request that has not timed out calls resetState.
                    // Every other count only shows a toast.
                    if (blePwdEntity.getOpen_num() == 1) {
                        if (openTimedOut) {
                            view.toast("开锁成功");
                        } else {
                            view.resetState();
                        }
                    }else{
                        view.toast("开锁成功");
                    }
                }, throwable -> {
                    // The timer is cancelled on error too, so the branch below is the only
                    // fallback that can still run.
                    if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                        timeSubscription.unsubscribe();
                    }
                    // A timeout, whether typed or only named in the message, goes to the Bluetooth
                    // path unless the 5-second fallback already took it. So does code 206019 and
                    // any error that is not a RequestError. Only
                    // other server error codes show the generic network error.
                    if (throwable instanceof SocketTimeoutException || (throwable.getMessage() != null && throwable.getMessage().contains("timeout"))) {
                        // When the timer already ran the Bluetooth unlock, it is skipped here so
                        // the door command is not sent twice.
                        if (!openTimedOut) {
                            openDoorOrPrompt();
                        }
                    } else if (throwable instanceof RequestError) {
                        if (((RequestError) throwable).getCode() == 206019) {
                            openDoorOrPrompt();
                        } else {
                            showNetworkError(throwable, R.string.network_error, view);
                        }
                    } else {
                        openDoorOrPrompt();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 锁车
     *
     * @param orderId
     */
    @Override
    public void requestOrderDetail(String orderId) {
        // Lock, shaped like the unlock flow but issuing close commands. A server success only
        // shows a toast, and no timed-out flag is kept.
        view.showLoadingView(true);

        if (!NetUtil.isNetworkAvailable(context)) {
            closeDoorOrPrompt();
            return;
        }
        if (!NetQualityUtil.netIsGood(context)) {
            closeDoorOrPrompt();
            return;
        }
        if (!NetQualityUtil.ping(1, 1)) {
            closeDoorOrPrompt();
            return;
        }
        // The Bluetooth lock runs if the server has not answered within 5 seconds.
        Subscription timeSubscription = Observable.interval(5, 1, TimeUnit.SECONDS)
                .take(1)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    closeDoorOrPrompt();
                    view.hideLoadingView();
                }, throwable -> { });
        Subscription subscription = carService.lockCar(orderId)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> {
                    // A server reply cancels the pending timer so the Bluetooth lock does not also
                    // run.
                    if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                        timeSubscription.unsubscribe();
                    }
                    view.toast("锁车成功");
                }, throwable -> {
                    if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                        timeSubscription.unsubscribe();
                    }
                    // A timeout (typed or named in the message), code 206019, or any
                    // non-RequestError switches to the Bluetooth lock; any other server code shows
                    // the generic network error.
                    if (throwable instanceof SocketTimeoutException || (throwable.getMessage() != null && throwable.getMessage().contains("timeout"))) {
                        closeDoorOrPrompt();
                    } else if (throwable instanceof RequestError) {
                        if (((RequestError) throwable).getCode() == 206019) {
                            closeDoorOrPrompt();
                        } else {
                            showNetworkError(throwable, R.string.network_error, view);
                        }
                    } else {
                        closeDoorOrPrompt();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageinfoEvent(FlaggedMessage message) {
        // Only code 1 reaches the view; every other code is ignored.
        if (message.code == 1){
            view.showLoading();
        }
    }

    @Override
    public void requestCancel(String uid) {
        // Loads parking points for the given uid through the point repository and shows them; its
        // loading view is non-blocking.
        positionService.loadParks(uid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(orderEntity -> view.showParkPoints(orderEntity)
                        , throwable -> showNetworkError(throwable, R.string.network_error, view));
    }

    /**
     * EventBus handlers run on the main thread and fire only between subscribe() and
     * unsubscribe(); each one passes the posted object straight to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(WeekOnGoingOrderEntity event) {
        view.showWeekOngoingOrder(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(String event) {
        // Any String posted on the default EventBus while this presenter is registered becomes a
        // toast.
        view.toast(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(OnGoingOrderEntity event) {
        view.showOngoingOrder(event);
    }

    @Override
    public void requestShare(String orderId) {
        // Requests car details for the order in the current city, using the city code from the
        // location helper, and shows them.
        Subscription subscription = carService.getCarDetail(orderId, locationHelper.getCityAdCode())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> view.showCar(s),
                        throwable -> showNetworkError(throwable, R.string.network_error, view));
        mSubscriptions.add(subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketEvent(SocketEvent event) {
        // Types 101–103 are open or find results and 104/201 are lock results, each carrying an
        // int status in payload. Types 202 and 203 end the order.
        switch (event.code) {
            case 101:
                handleOpenResult(101, (int) event.payload);
                break;
            case 102:
                handleOpenResult(102, (int) event.payload);
                break;
            case 103:
                handleOpenResult(103, (int) event.payload);
                break;
            case 104:
                handleLockResult(104, (int) event.payload);
                break;
            case 201:
                handleLockResult(201, (int) event.payload);
                break;
            case 202:
                // Ends the order: the status goes back to booking, the error view is shown, the
                // socket stops, the cached order is cleared and the order number is set to "0".
                // Codes not listed in this switch are ignored.
                statusManager.setOrderStatus(OrderStatus.BOOKING);
                statusManager.setOrderAction(OrderAction.GO);
                view.showError();
                SocketService.stop(context);
                carService.setOrder((OrderEntity) null);
                carService.setOrderNo("0");
                break;
            // Also closes every screen except MainActivity, but unlike 202 does not call
            // showError.
            case 203:
                SocketService.stop(context);
                statusManager.setOrderStatus(OrderStatus.BOOKING);
                statusManager.setOrderAction(OrderAction.GO);
                MyApplication.getInstance().finishAllExcept(MainActivity.class);
                carService.setOrder((OrderEntity) null);
                carService.setOrderNo("0");
                break;
        }
    }

    @Override
    public void subscribe() {
        // Registers on EventBus before the base presenter starts, so the @Subscribe handlers
        // receive events from then on.
        EventBus.getDefault().register(this);
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        // Unregisters first so no event reaches a detached view, then stops the log polling timer,
        // then lets the base presenter release the rest.
        EventBus.getDefault().unregister(this);
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
        super.unsubscribe();
    }

    /**
     * 30秒后开始，每分钟循环上传日志
     *
     * @param orderId
     */
    @Override
    public void requestVerify(String orderId) {
        //如果定时任务一直在循环提交日志，那么轮循方法不在此处执行
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) return;
        // The first tick comes after 30 seconds, then one every 60 seconds. No schedulers are
        // applied, so uploadLogs, including its database query, runs on the interval's own thread.
        // Errors from the timer are swallowed.
        pollSubscription = Observable.interval(30, 60, TimeUnit.SECONDS).subscribe(aLong
                        -> uploadLogs(orderId),
                throwable -> { });
    }

    /**
     * @param orderId
     */
    @Override
    public void requestExtend(String orderId) {
        //网络异常，提示
        if (!NetUtil.isNetworkAvailable(context)) {
            // With no network a tips dialog is shown and no request is made.
            showNetErrorDialog();
            return;
        }
        Subscription subscription = carService.deleteOrder(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(o -> {
                    view.showSuccess();
                }, throwable -> {
                    if (throwable instanceof RequestError) {
                        // Code 202032 closes the page instead of showing an error; every other
                        // failure shows the generic network error.
                        if (((RequestError) throwable).getCode() == 202032) {
                            view.finishPage();
                        } else {
                            showNetworkError(throwable, R.string.network_error, view);
                        }
                    } else {
                        showNetworkError(throwable, R.string.network_error, view);
                    }
                });
        mSubscriptions.add(subscription);
    }


    /**
     * 找车
     *
     * @param orderId
     */
    @Override
    public void requestRentInfo(String orderId) {
        // Sound/light find-car. When offline, the command goes over Bluetooth: directly if
        // connected, otherwise after the enable-Bluetooth dialog.
        if (!NetUtil.isNetworkAvailable(context)) {
            if (ViseBluetooth.getInstance().isConnected()) {
                view.hookingCar();
            } else {
                //没连接手机蓝牙
                showBleDialog(R.string.dialog_openble__mes,
                        (dialog, which) -> view.hookingCar(),
                        true);
            }
            return;
        }
        // Set before the request so that a later socket result of type 103 picks the sound/light
        // success text in handleOpenResult.
        hookType = 1;
        Subscription subscription = carService.applyInvoice(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(o -> view.toast("声音/灯光寻车成功，请注意周围车辆")
                        , throwable -> {
                            // A timeout always shows the Bluetooth dialog with a help link, even
                            // when Bluetooth is connected. For code 206019 the connection is
                            // checked first, and the dialog uses a different message with no help
                            // link.
                            if (throwable instanceof SocketTimeoutException || (throwable.getMessage() != null && throwable.getMessage().contains("timeout"))) {
                                showBleDialog(R.string.dialog_openble__mes,
                                        (dialog, which) -> view.hookingCar(),
                                        true);
                            } else if (throwable instanceof RequestError) {
                                if (((RequestError) throwable).getCode() == 206019) {
                                    if (ViseBluetooth.getInstance().isConnected()) {
                                        view.hookingCar();
                                    } else {
                                        //没连接手机蓝牙
                                        showBleDialog(R.string.dialog_carerror_openble_mes,
                                                (dialog, which) -> view.hookingCar(),
                                                false);
                                    }
                                } else {
                                    showNetworkError(throwable, R.string.network_error, view);
                                }
                            } else {
                                showNetworkError(throwable, R.string.network_error, view);
                            }
                        });
        mSubscriptions.add(subscription);
    }

    /**
     * 指示灯寻车
     *
     * @param orderId
     */
    @Override
    public void requestPayment(String orderId) {
        // Indicator-light find-car. It sets hookType to 2 for the socket result text. There is no
        // offline or Bluetooth fallback; every failure shows the generic error.
        hookType = 2;
        Subscription subscription = carService.applyInvoice(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(o -> view.toast("指示灯寻车成功")
                        , throwable -> showNetworkError(throwable, R.string.network_error, view));
        mSubscriptions.add(subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(CarEntity event) {
        // Car data posted on EventBus is shown the same way as the result of requestShare.
        view.showCar(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(OrderEvent event) {
        // Codes 11 and 15 close any dialog, stop the socket and clear the cached order, with an
        // empty order number (the socket 202/203 path uses "0"); other codes are ignored.
        if (event.code == 11 || event.code == 15) {
            view.dismissDialog();
            SocketService.stop(context);
            carService.setOrder((OrderEntity) null);
            carService.setOrderNo("");
        }
    }

    @Override
    public void requestRentInfoById(String orderId, String rule_id) {
        // Asks for rent info under a rule id using the province and city codes from the location
        // helper; code 201029 gets a specific city-not-open toast instead of the generic error.
        Subscription subscription = carService.getRentInfo(orderId, rule_id, locationHelper.getProvinceAdCode(), locationHelper.getCityAdCode())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(rentInfoEntity -> {
                    view.showMessage(rentInfoEntity);
                }, throwable -> {
                    if (throwable instanceof RequestError) {
                        if (((RequestError) throwable).getCode() == 201029) {
                            view.toast("城市未开通，网点更改失败！");
                        } else {
                            showNetworkError(throwable, R.string.network_error, view);
                        }
                    } else {
                        showNetworkError(throwable, R.string.network_error, view);
                    }
                });
        mSubscriptions.add(subscription);
    }


    /**
     * 处理开关车门结果
     *
     * @param type   操作类型
     * @param status 结果码
     */
    private void handleOpenResult(int type, int status) {
        // Status 500 is success, with text chosen by type. For type 103 the text depends on
        // hookType, so if no find-car request was made (hookType 0) no toast appears. Statuses 501
        // to 504 share one system-error toast, 505 and 507 show dialogs, and any unlisted status
        // does nothing. Example: requestPayment, then socket 103 with status 500, shows the
        // indicator-light success text.
        switch (status) {
            case 500:
                if (type == 101) {
                    view.toast( "开锁成功");
                } else if (type == 102) {
                    view.toast( "关锁成功");
                } else if (type == 103) {
                    if (hookType == 1) {
                        view.toast("声音/灯光寻车成功，请注意周围车辆");
                    } else if (hookType == 2) {
                        view.toast("指示灯寻车成功，请注意周围车辆");
                    }
                }
                break;
            case 501:
                view.toast("系统错误，请刷新重试或联系客服。");
                break;
            case 502:
                view.toast("系统错误，请刷新重试或联系客服。");
                break;
            case 503:
                view.toast("系统错误，请刷新重试或联系客服。");
                break;
            case 504:
                view.toast("系统错误，请刷新重试或联系客服。");
                break;
            case 505:
                view.showDialog("提示", "车门未关闭，请关闭车门后再试。",
                        "我知道了", "", null, null);
                break;
            case 506:
                view.toast("车辆已启动");
                break;
            case 507:
                view.showDialog("提示", "请将钥匙放回车内。", "我知道了", "", null, null);
                break;
        }
    }

    /**
     * 处理上锁结果
     *
     * @param type   操作类型
     * @param status 结果码
     */
    private void handleLockResult(int type, int status) {
        // Status 200 with type 104 does nothing; with type 201 it shows the error view and stops
        // the socket. Statuses 205 to 215 and 255 map to toasts or explanatory dialogs, and
        // unlisted statuses are ignored.
        switch (status) {
            case 200:
                if (type == 104) {
                } else if (type == 201) {
                    view.showError();
                    SocketService.stop(context);
                }
                break;
            case 255:
                view.toast("系统错误，请刷新重试或联系客服");
                break;
            case 205:
                view.toast("操作失败，请重试!");
                break;
            case 206:
                view.toast("网络超时，请重试");
                break;
            case 207:
                view.showDialog("提示", "行驶过程中不可还车。", "我知道了", "", null, null);
                break;
            case 208:
                view.showDialog("提示", "手刹未拉起，请将手刹拉起后再试。", "我知道了", "", null, null);
                break;
            case 209:
                view.showDialog("提示", "档位不为空挡，请将档位归位。", "我知道了", "", null, null);
                break;
            case 210:
                view.showDialog("提示", "请将钥匙放回车内。", "我知道了", "", null, null);
                break;
            case 211:
                view.showDialog("提示", "车门未关闭，请关闭车门后再试。", "我知道了", "", null, null);
                break;
            case 212:
                view.showDialog("提示", "车窗未关闭，请关闭车门后再试。", "我知道了", "", null, null);
                break;
            case 213:
                view.showDialog("提示", "车辆未熄火，请熄火后再试。", "我知道了", "", null, null);
                break;
            case 214:
                view.showDialog("提示", "车灯未关闭，请关闭车灯后再试。", "我知道了", "", null, null);
                break;
            case 215:
                view.showDialog("提示", "后备箱未关闭，请关闭后备箱后重试。", "我知道了", "", null, null);
                break;
        }
    }

    @Override
    public void requestOrder(String uid) {
        // Starts a location fix, then for each location emitted requests the car position and
        // shows both together. The loading view is hidden when the inner position request
        // terminates; only the outer location subscription joins mSubscriptions.
        Subscription disposable = locationHelper.startLocation(0).compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .subscribe((AMapLocation location) ->
                        carService.getCarPosition(uid).compose(RxUtil.applySchedulers())
                                .doAfterTerminate(() -> view.hideLoadingView())
                                .subscribe((carEntity) -> view.showCarLocation(carEntity, location),
                                        throwable -> showNetworkError(throwable, "车辆位置获取失败 请稍后重试", view)),
                        throwable -> showNetworkError(throwable, R.string.network_error, view));
        mSubscriptions.add(disposable);
    }

    /**
     * The listener is the dialog's confirm action. With hasHelp true, the last argument also gives
     * the dialog a callback that opens the help tips screen; with false, no help callback is
     * passed.
     */
    private void showBleDialog(@StringRes int hintRes, DialogInterface.OnClickListener listener, boolean hasHelp) {
        if (!hasHelp) {//没有帮助弹窗
            view.showNoNetHelpDialog("", context.getResources().getString(hintRes),
                    "打开蓝牙", "", true, listener,null, null);
        } else {
            view.showNoNetHelpDialog("", context.getResources().getString(hintRes),
                    "打开蓝牙", "", true, listener,
                    null, () -> view.startHelpTipsActivity());
        }
    }
}
