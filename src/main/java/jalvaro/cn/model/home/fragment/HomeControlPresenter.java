/*
 * Runs the home map screen of a car-booking flow as a presenter: the view calls it, and it also
 * hears EventBus messages about the map, the UI, the car socket and the network. It sends
 * repository requests as RxJava Observables and turns their results into view calls, further bus
 * posts and changes to the booking state it shares with other code. The presenter keeps the
 * selected car, the chosen return station, the nearby pick-up station and the loaded station list;
 * the current order number lives in OrderRepository. The server's order status decides the timers:
 * free search, then billing, then repeated order polling. subscribe() registers on the bus and
 * unsubscribe() cancels the timers and unregisters.
 */
package jalvaro.cn.model.home.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.WalkPath;

import app.messages.CountedMessage;
import app.messages.MapEvent;
import app.messages.OrderEvent;
import app.messages.SingleFlagMessage;
import app.messages.SocketEvent;
import app.messages.TwoFlagMessage;
import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.map.presenter.WaitStatus;
import app.map.location.LocationServiceImpl;
import app.network.monitor.NetworkMonitor;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;
import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.date.entity.ReserveEntity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.service.socket.SocketService;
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

public class HomeControlPresenter extends BasePresenter implements HomeContract.HomeContractPresenter {


    /**
     * Every request result and error is shown through this view.
     */
    private HomeContract.HomeContractView view;

    /**
     * Holds the last location fix that arrived in notifyPickStation.
     */
    private AMapLocation location;
    /**
     * Station list from the last successful loadPoints. It is null until the first load and is
     * read by requestNearbyStation and loadNearbyCars.
     */
    private PointsEntity pickStations;
    private OrderRepository orderRepository;
    private NetworkMonitor carRepository;
    private LocationServiceImpl locationManager;
    private PointRepositoryImpl stationCarRepository;
    private UserRepository userRepository;
    /**
     * Shared booking state that holds the order status, order action, wait status and order id.
     * Many branches below read it to decide what to do, and it also moves the map camera.
     */
    private HomeUIManager bookingState;
    /**
     * Copy of the status that restoreOrderState last handled.
     */
    private int orderStatus;
    /**
     * Becomes true only after loadOperatingRange succeeds. Until then, every notifyPickStation
     * success asks for the operating range again.
     */
    private boolean stationsLoaded = false;


    /**
     * Set by chooseCar. submitOrder does nothing while this is null.
     */
    private CarEntity selectedCar;
    private Context context;
    /**
     * Pick-up station whose cars were last shown. It is set when a tapped station has cars or when
     * loadNearbyCars runs, and it is compared by id with selectedStation.
     */
    private PointsEntity.DotsBean nearbyStation;

    private int searchMode = 0;//1-声音/灯光寻车；2-指示灯寻车

    //空闲计时器
    private Subscription countdownSubscription;
    //计费计时器
    private Subscription billSubscription;

    /**
     * Return station chosen through selectStation and mirrored in the repository with setDot.
     * Several success paths clear both copies together.
     */
    private PointsEntity.DotsBean selectedStation;
    private ReserveEntity reservation;
    private SP preferences;

    /**
     * Only stores the injected collaborators; no request starts until the view calls a method or
     * subscribe runs.
     */
    @Inject
    public HomeControlPresenter(HomeContract.HomeContractView homeContractView, OrderRepository orderRepository,
                                NetworkMonitor carRepository, LocationServiceImpl locationManager,
                                PointRepositoryImpl stationCarRepository, HomeUIManager bookingState,
                                UserRepository userRepository, Context context, SP preferences) {
        this.view = homeContractView;
        this.orderRepository = orderRepository;
        this.carRepository = carRepository;
        this.locationManager = locationManager;
        this.stationCarRepository = stationCarRepository;
        this.userRepository = userRepository;
        this.bookingState = bookingState;
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Fetches and saves the user, then checks gates in a fixed order and stops at the first one
     * that fails: identity and licence verification, then a funding check, then an unfinished
     * order, then pending violations, then a chosen return station. Only when all pass does it go
     * on to goToPickPage. Failed checks are sent as bus messages so other screens can show them.
     */
    private void loadUserCertification() {
        userRepository.getUser()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    userRepository.saveUser(entity);
                    view.hideLoadingView();
                    UserEntity.CertificatBean userCertification = entity.getVerf();
                    UserEntity.MeOrderBean order = entity.getOrder();
                    // Both verification fields must parse to 2. For example, a real-name value of
                    // "2" with a driver value of "1" fails here and posts CountedMessage(2).
                    if (Integer.parseInt(userCertification.getIs_really_name()) != 2 || Integer.parseInt(userCertification.getIs_really_driver()) != 2) {
                        EventBus.getDefault().post(new CountedMessage(2, userCertification));
                    } else if (Integer.parseInt(userCertification.getIs_pldege()) != 1 && userCertification.getIs_capital() != 1 && userCertification.getIs_credit() != 1) {
                        EventBus.getDefault().post(new CountedMessage(2, userCertification));
                    } else if (order != null && order.getOrder_id() != 0) {
                        handleUnfinishedBooking(order);
                    } else {
                        // A pending violation blocks booking. The return keeps the return-station
                        // check below from running.
                        if (entity.getViolate().getHas() != 0) {
                            EventBus.getDefault().post(new TwoFlagMessage(3, entity.getViolate()));
                            return;
                        }
                        if (selectedStation == null) {
                            view.showPrice("请选择还车点");
                            return;
                        }
                        goToPickPage();
                    }

                }, e -> {
                    view.hideLoadingView();
                    showNetworkError(e, R.string.network_error, view);
                });
    }

    /**
     * Does nothing without a stored order number. Otherwise it loads the order, saves it in the
     * repository and hands it to handleOrderStatus, which can restart the timers and the socket
     * service.
     */
    private void loadOrderDetail() {
        if (TextUtils.isEmpty(orderRepository.getOrderNo())) {
            return;
        }
        mSubscriptions.add(orderRepository.getOrderDetail(orderRepository.getOrderNo())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    orderRepository.setOrder(entity);
                    handleOrderStatus(entity);
                }, e -> {
                    // Error code 100003 returns the screen to free waiting and stops the socket
                    // service if it runs; other server codes show a restart hint.
                    if (e instanceof RequestError) {
                        if (((RequestError) e).getCode() == 100003) {
                            resetToFreeWaiting();
                            if (SocketService.isRunning())
                                SocketService.stop(context);
                        } else {
                            showNetworkError(e, "订单信息获取失败，请重启", view);
                        }
                    } else if (e instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                        showNetworkHelpDialog();
                    } else {
                        showNetworkError(e, R.string.network_error, view);
                        app.log.util.Logger.d("getOrderDetail--:" + e.getMessage());
                    }
                }));
    }

    /**
     * Handles login on another device: it clears the UI state, timers, socket, stored order and
     * login in that order, then shows a dialog. Confirming it finishes every activity except
     * MainActivity and opens login.
     */
    private void forceLogout() {
        resetToFreeWaiting();
        queryCancelOrderNum();
        if (SocketService.isRunning())
            SocketService.stop(MyApplication.getInstance());
        orderRepository.setOrderNo("");
        orderRepository.setOrder((OrderEntity) null);
        userRepository.clearLogin();
        view.showDialog("提示", "该账号已在其他设备上登录，当前设备已自动退出，请重新登录账号。", "确定", "", (dialog, which) -> {
            MyApplication.getInstance().finishAllExcept(MainActivity.class);
            view.skipLogin();
        }, null);
    }

    /**
     * Resets the view's booking holder and cancels all wait timers.
     */
    private void resetBookingState() {
        view.resetBookingHolder();
        queryCancelOrderNum();
    }

    /**
     * Shows a one-button dialog whose action passes the help phone number from resources to
     * PhoneUtil.skip.
     */
    private void showCallServiceDialog() {
        view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_carnoon_mes), "联系客服", "", false, (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)), null, null);
    }

    /**
     * Shows a one-button dialog whose action opens the help tips screen.
     */
    private void showNetworkHelpDialog() {
        view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_network_help_mes), "查看小贴士", "", false, (dialog, which) -> view.startHelpTipsActivity(), null, null);
    }

    /**
     * Needs a network and a stored order with car info. It first checks that the order's car is
     * payable, then gets a location fix and passes it to loadCarPosition.
     */
    @Override
    public void startLocating() {
        if (!NetUtil.isNetworkAvailable(context)) {
            showNetworkHelpDialog();
            return;
        }
        orderRepository.checkOrderPayable("" + orderRepository.getOrder().getCar_info().getCar_id())
        .flatMap(humm -> locationManager.startLocation(0))
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .subscribe(this::loadCarPosition, e -> {
            view.hideLoadingView();
            if (e instanceof RequestError) {
                // Error code 206019 leads to the customer-service dialog instead of the generic
                // error.
                if (((RequestError) e).getCode() == 206019) {
                    showCallServiceDialog();
                } else {
                    // 未知错误
                    showNetworkError(e, R.string.network_error, view);
                }
            } else if (e instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                showNetworkHelpDialog();
            } else {
                // 未知错误
                showNetworkError(e, R.string.network_error, view);
            }
        });
    }

    @Override
    public void stopLocating() {
        if (!NetUtil.isNetworkAvailable(context)) {
            showNetworkHelpDialog();
            return;
        }
        // Set before the request so that a later socket result 500 for tag 103 shows the matching
        // message in handleCarFault.
        searchMode = 1;
        // Sends unlockCar for the current order number. The success toast confirms the sound and
        // light search, not an unlock.
        Subscription subscription = orderRepository.unlockCar(orderRepository.getOrderNo())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    view.toast("声音/灯光寻车成功，请注意周围车辆");
                }, e -> {
                    if (e instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                        showNetworkHelpDialog();
                    } else {
                        showNetworkError(e, R.string.network_error, view);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Needs nearbyStation and selectedStation to be non-null. If the return station is the pick-up
     * station, the view goes straight on; otherwise free parking places at the return station are
     * checked first.
     */
    public void goToPickPage() {
        if (nearbyStation.getId() == selectedStation.getId()) {
            view.showNoNetwork();
        } else {
            stationCarRepository.loadParks("" + selectedStation.getId())
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doAfterTerminate(view::hideLoadingView)
                    .subscribe(entity -> {
                        // Goes on only when the station reports at least one free place; a null
                        // result or 0 places shows the station-full message.
                        if (entity != null && entity.getCan_pack() > 0) {
                            view.showNoNetwork();
                        } else {
                            view.showPrice("抱歉，您选择的还车点车位已满，请选择其他网点");
                        }
                    }, e -> {
                        showNetworkError(e, R.string.network_error, view);
                    });
        }
    }

    public PointsEntity.DotsBean getNearbyStation() {
        return nearbyStation;
    }

    /**
     * Fetches and saves the user and then checks for an unpaid finished order; it loads no
     * stations.
     */
    public void reloadPickStations() {
        userRepository.getUser()
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    userRepository.saveUser(entity);
                    checkUnfinishedOrder(entity);
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
    }

    // 加载网点
    public void notifyPickStation(boolean move) {
        EventBus.getDefault().post(new MapEvent(115));
        EventBus.getDefault().post(new MapEvent(301));
        EventBus.getDefault().post(new MapEvent(311, 1));
        mSubscriptions.add(locationManager.startLocation(1)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .flatMap(location -> {
                    this.location = location;
                    if (move)
                        bookingState.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), move);
                    // The view returns to free waiting as soon as a fix arrives, before the
                    // stations have loaded.
                    resetToFreeWaiting();
                    return stationCarRepository.loadPoints("" + location.getLatitude(), "" + location.getLongitude(), locationManager.getProvinceAdCode(), locationManager.getCityAdCode())
                            .compose(RxUtil.applySchedulers());
                })
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(pickStations -> {
                    this.pickStations = pickStations;
                    // While an order is WAITING the station markers are not posted, so the map
                    // keeps showing the order.
                    if (bookingState.getOrderStatus() != OrderStatus.WAITING)
                        EventBus.getDefault().post(new MapEvent(114, this.pickStations.getPick_stations(), 0));
                    // The operating range is requested once per success until a request for it
                    // succeeds.
                    if (!stationsLoaded)
                        loadOperatingRange();
                }, e -> {
                    resetToFreeWaiting();
                    if (e instanceof RequestError) {
                        showNetworkError(e, "网点获取失败，请重试", view);
                    } else {
                        // Location errors are told apart by their exact message text, so the two
                        // location strings must match what the location service emits.
                        if ("location fail".equals(e.getMessage())) {
                            // 定位失败
                            view.hideEmpty();
                        } else if (context.getResources().getString(R.string.lacation_address_error).equals(e.getMessage())) {
                            showNetworkError(e, "定位失败，请检查网络", view);
                        } else if (e instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                            showNetworkHelpDialog();
                        } else {
                            showNetworkError(e, R.string.network_error, view);
                        }
                    }
                }));
    }

    @Override
    public void queryCancelOrderNum() {
        // Cancels and clears the wait timers. The fields are set to null so later calls and the
        // timer start methods begin from an empty state. Nothing is requested here.
        if (billSubscription != null && !billSubscription.isUnsubscribed()) {
            billSubscription.unsubscribe();
            // Each timer is also removed from mSubscriptions, so that container no longer holds a
            // cancelled timer.
            mSubscriptions.remove(billSubscription);
            billSubscription = null;
        }
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
            mSubscriptions.remove(countdownSubscription);
            countdownSubscription = null;
        }
        if (overtimeSubscription != null && !overtimeSubscription.isUnsubscribed()) {
            overtimeSubscription.unsubscribe();
            mSubscriptions.remove(overtimeSubscription);
            overtimeSubscription = null;
        }
    }

    /**
     * Refunds the current order. On success the prompt gets the order number before it is cleared,
     * so these two steps must stay in this order.
     */
    @Override
    public void cancelOrder() {
        orderRepository.refundOrder(orderRepository.getOrderNo())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    queryCancelOrderNum();
                    SocketService.stop(context);
                    view.dialogPrompt(orderRepository.getOrderNo());
                    orderRepository.setOrderNo("");
                    orderRepository.setOrder((OrderEntity) null);
                }, e -> {
                    if (e instanceof RequestError) {
                        // Codes 100001 and 201009 are both handled as a login on another device.
                        if (((RequestError) e).getCode() == 100001 || ((RequestError) e).getCode() == 201009) {
                            forceLogout();
                        } else if (((RequestError) e).getCode() == 206019) {
                            showCallServiceDialog();
                        } else {
                            // 失败
                            showNetworkError(e, R.string.network_error, view);
                        }
                    } else {
                        // 失败
                        showNetworkError(e, R.string.network_error, view);
                    }

                });
    }

    /**
     * Needs a stored order. If its car is payable, refreshHome runs, and refreshHome's
     * doAfterTerminate hides the spinner shown here.
     */
    @Override
    public void checkOrderStatus() {
        if (orderRepository.getOrder() == null) {
            view.toast("订单状态错误");
            return;
        }
        orderRepository.checkOrderPayable("" + orderRepository.getOrder().getCar_info().getCar_id())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .subscribe(entity -> {
                    refreshHome();
                }, e -> {
                    view.hideLoadingView();
                    if (e instanceof RequestError) {
                        if (((RequestError) e).getCode() == 206019) {
                            // Same customer-service dialog as showCallServiceDialog, but with a
                            // second button label.
                            view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_carnoon_mes), "联系客服", "我知道了", false,
                                    (dialog, which) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)),
                                    null,
                                    null);
                        } else {
                            // 未知错误
                            showNetworkError(e, R.string.network_error, view);
                        }
                    } else if (e instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                        view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_network_help_mes),
                                "查看小贴士", "", false, (dialog, which) -> view.startHelpTipsActivity(), null, null);
                    } else {
                        // 未知错误
                        showNetworkError(e, R.string.network_error, view);
                    }
                });
    }


    /**
     * Payload is a Boolean connectivity flag. Events are ignored while the inherited
     * mFirstSubscribe flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netEvent(SingleFlagMessage event) {
        if (mFirstSubscribe) return;
        if ((Boolean) event.payload) {
            view.dismissNoNetHelpDialog();
            // The order detail is reloaded only while the status is WAITING and the user is logged
            // in, so a running order resumes after reconnecting.
            if (bookingState.getOrderStatus() != OrderStatus.BOOKING
                    && bookingState.getOrderStatus() == OrderStatus.WAITING && userRepository.isLoggedIn()) {
                loadOrderDetail();
            }
        } else if (!(Boolean) event.payload) {
            view.toast("网络断开，请检查网络");
        }
    }

    // 地图事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {

        switch (event.code) {
            case 307: {
                // A tapped station is ignored while an order is WAITING. Otherwise the chosen
                // return station is cleared before the station's cars are loaded.
                if (bookingState.getOrderStatus() == OrderStatus.WAITING)
                    return;
                selectedStation = null;
                orderRepository.setDot((PointsEntity.DotsBean) null);
                view.showCollectState("", false);
                PointsEntity.DotsBean station = (PointsEntity.DotsBean) event.payload;
                EventBus.getDefault().post(new MapEvent(306, station));
                stationCarRepository.loadCars("" + station.getId(), locationManager.getCityAdCode())
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> view.showLoadingView(true))
                        .doAfterTerminate(view::hideLoadingView)
                        .subscribe(entity -> {
                            List<CarEntity> cars = entity.getCars();
                            // Only a station with cars becomes nearbyStation, so submitOrder books
                            // from the last station that had cars.
                            if (cars.size() > 0) {
                                this.nearbyStation = station;
                                showStationCars(station.getStation_name(), entity, station);
                            } else {
                                showStationUnavailable(station.getStation_name());
                            }
                            // Keeps the marker count in step with the fetched list. For example, a
                            // station marked with 3 cars that returns 2 is set to 2 and posted as
                            // 310; event 300 is posted either way.
                            if (entity.getCars().size() != station.getRemind_car()) {
                                station.setRemind_car(cars.size());
                                EventBus.getDefault().post(new MapEvent(310, station));
                            }
                            EventBus.getDefault().post(new MapEvent(300, station));
                        }, e -> {
                            if (e instanceof RequestError) {
                                // Code 204002 is handled like an empty station: the count becomes
                                // 0, and event 310 is posted only if it was not 0 already.
                                if (((RequestError) e).getCode() == 204002) {
                                    // 没车了
                                    if (station.getRemind_car() != 0) {
                                        station.setRemind_car(0);
                                        EventBus.getDefault().post(new MapEvent(310, station));
                                    }
                                    EventBus.getDefault().post(new MapEvent(300, station));
                                    showStationUnavailable(station.getStation_name());
                                } else {
                                    // 失败
                                    showNetworkError(e, "网点详情获取失败，请重试", view);
                                }
                                // Every server error posts 306 for the station again, including
                                // the 204002 case.
                                EventBus.getDefault().post(new MapEvent(306, station));
                            } else {
                                showNetworkError(e, R.string.network_error, view);
                            }
                        });
                break;
            }
            case 309:
                // 回到等待的状态
                if (bookingState.getOrderStatus() == OrderStatus.BOOKING
                        && (bookingState.getOrderAction() == OrderAction.CONFIRMBOOK || bookingState.getOrderAction() == OrderAction.NOCAR)) {
                    EventBus.getDefault().post(new MapEvent(301));
                    resetToFreeWaiting();
                }
                break;
            case 312:
                // Payload 1 loads the nearby station's cars using the distance of the first path
                // of the last walking route; any other value only hides the spinner left by
                // requestNearbyStation.
                if ((Integer) event.payload == 1) {
                    loadNearbyCars(((WalkPath) locationManager.getLastWalkRoute().getPaths().get(0)).getDistance());
                } else {
                    view.hideLoadingView();
                }
                break;
        }
    }

    // UI事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(OrderEvent event) {
        switch (event.code) {
            case 6:
                if (event.payload != null) {
                    view.showData(OrderStatus.WAITING, event.payload);
                    // Starts the free or billing timer that matches the payload order's status.
                    restoreOrderState((OrderEntity) event.payload);
                }
                break;
            case 4:
                notifyPickStation(true);
                break;
            case 1:
                if (event.payload != null) {
                    // Code 1 carries the error as payload and its message text as extra.
                    showNetworkError((Throwable) event.payload, (String) event.extra, view);
                }
                break;
            case 13:
                view.showLoadingView(true);
                break;
            case 14:
                view.hideLoadingView();
                break;
        }
    }


    /**
     * Despite its name it only checks that the given car can be paid for, then refreshes the UI;
     * code 206019 shows the customer-service dialog.
     */
    @Override
    public void queryPointDetail(String carNo) {
        orderRepository.checkOrderPayable(carNo)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    view.refreshUi();
                }, e -> {
                    if (e instanceof RequestError) {
                        if (((RequestError) e).getCode() == 206019) {
                            showCallServiceDialog();
                        } else {
                            // 未知错误
                            showNetworkError(e, R.string.network_error, view);
                        }
                    } else if (e instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                        showNetworkHelpDialog();
                    } else {
                        // 未知错误
                        showNetworkError(e, R.string.network_error, view);
                    }
                });
    }

    // 选择当前定位网点
    public void requestNearbyStation() {
        // The chosen return station is cleared first, whether or not a nearby station is found.
        selectedStation = null;
        view.showCollectState("", false);
        orderRepository.setDot((PointsEntity.DotsBean) null);
        if (pickStations == null) {
            view.showCarInfo("抱歉，当前位置两公里范围内没有HONEY GO网点，可移动地图查看网点分布。");
        } else if (pickStations.getPick_stations() != null && pickStations.getPick_stations().size() == 0) {
            view.showCarInfo("抱歉，当前位置两公里范围内没有HONEY GO网点，可移动地图查看网点分布。");
        } else {
            if (pickStations.getPick_station_nearby() == null) {
                view.showCarInfo("抱歉，当前车辆紧张，请稍后再试");
            } else {
                // The spinner stays up until the 312 branch of onMapEvent hides it or
                // loadNearbyCars finishes.
                view.showLoadingView(true);
                EventBus.getDefault().post(new MapEvent(300, pickStations.getPick_station_nearby(), false));

            }
        }
    }

    /**
     * Returns the view to booking without data and marks the wait as free. It does not cancel
     * running timers; callers do that with queryCancelOrderNum.
     */
    public void resetToFreeWaiting() {
        view.showData(OrderStatus.BOOKING, null);
        view.showProgress();
        bookingState.setWaitStatus(WaitStatus.FREEWAITING);
    }

    // socket事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketEvent(SocketEvent event) {
        switch (event.code) {
            case 101:
                handleCarFault(101, (Integer) event.payload);
                break;
            case 102:
                handleCarFault(102, (Integer) event.payload);
                break;
            case 103:
                handleCarFault(103, (Integer) event.payload);
                break;
            case 104:
                handleCarControlResult(104, (Integer) event.payload);
                break;
            case 201:
                handleCarControlResult(201, (Integer) event.payload);
                break;
            case 202:
            // Codes 202 and 203 both mean the order was cancelled. The presenter reloads stations
            // and the user, clears the map, stops the socket, drops the stored order and cancels
            // the timers.
            case 203:
                view.toast("订单取消成功");
                resetToFreeWaiting();
                notifyPickStation(true);
                reloadPickStations();
                EventBus.getDefault().post(new MapEvent(301));
                SocketService.stop(context);
                orderRepository.setOrder((OrderEntity) null);
                orderRepository.setOrderNo("");
                queryCancelOrderNum();
                break;
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Registers on the bus before any request starts, so replies posted while those requests
        // run reach the handlers here.
        EventBus.getDefault().register(this);
        // The GO action resets the booking holder and the timers. Without a network it stays in
        // free waiting and shows the help dialog; otherwise it reloads stations.
        if (bookingState.getOrderStatus() == OrderStatus.BOOKING && bookingState.getOrderAction() == OrderAction.GO) {
            resetBookingState();
            if (!NetUtil.isNetworkAvailable(context)) {
                resetToFreeWaiting();
                showNetworkHelpDialog();
                return;
            }
            notifyPickStation(true);
        }
        if (bookingState.getOrderStatus() == OrderStatus.BOOKING && bookingState.getOrderAction() == OrderAction.NOCAR) {
            app.log.util.Logger.d("----2");
            notifyPickStation(true);
        }
        if (bookingState.getOrderStatus() == OrderStatus.BOOKING && bookingState.getOrderAction() == OrderAction.CONFIRMBOOK) {
            // In the CONFIRMBOOK stage the return station saved in the repository is restored. It
            // is marked as the same station when its id equals nearbyStation's, which must be
            // non-null here.
            selectedStation = orderRepository.getDot();
            if (selectedStation != null)
                view.showCollectState(selectedStation.getStation_name(), nearbyStation.getId() != selectedStation.getId() ? false : true);
        }
        // A logged-in WAITING session reloads the order so the timers and socket start again.
        if (bookingState.getOrderStatus() == OrderStatus.WAITING && userRepository.isLoggedIn()) {
            loadOrderDetail();
        }
    }

    @Override
    public void payOrder() {
        // Starts the current order. On success the view goes back to booking and gets the order
        // number.
        mSubscriptions.add(orderRepository.startOrder(orderRepository.getOrderNo())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    resetToFreeWaiting();
                    EventBus.getDefault().post(new MapEvent(301));
                    view.showMessage(orderRepository.getOrderNo());
                }, e -> {
                    if (e instanceof RequestError) {
                        // Code 202010 runs the certification chain again, which may show a
                        // blocking message or resume an unfinished order, and stops the socket
                        // service.
                        if (((RequestError) e).getCode() == 202010) {
                            resetToFreeWaiting();
                            loadUserCertification();
                            SocketService.stop(context);
                        } else {
                            // 失败
                            showNetworkError(e, R.string.network_error, view);
                        }
                    } else {
                        // 失败
                        showNetworkError(e, R.string.network_error, view);
                    }
                }));
    }

    @Override
    public void submitOrder() {
        // Also needs nearbyStation and selectedStation, which are dereferenced for the pick-up and
        // return ids. The car's isSelected flag is sent as text.
        if (selectedCar != null) {
            mSubscriptions.add(orderRepository.reserveCar("" + nearbyStation.getId(), "" + selectedCar.getId(), "" + selectedStation.getId(),
                    locationManager.getProvinceAdCode(), locationManager.getCityAdCode(), "" + selectedCar.isSelected)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doAfterTerminate(view::hideLoadingView)
                    .subscribe(entity -> {
                        // Saves the new order number, clears the return station and then loads the
                        // order detail; handleOrderStatus then starts the timers and the socket.
                        orderRepository.setOrderNo("" + entity.getOrder_id());
                        if (selectedStation != null) {
                            selectedStation = null;
                            view.showCollectState("", false);
                            orderRepository.setDot((PointsEntity.DotsBean) null);
                        }
                        bookingState.setOrderId("" + entity.getOrder_id());
                        loadOrderDetail();
                    }, e -> {
                        if (e instanceof RequestError) {
                            // Code 202003 shows a dialog that reloads stations without moving the
                            // camera, so the user can pick another car.
                            if (((RequestError) e).getCode() == 202003) {
                                view.showDialog("提示", "您选中的车辆刚刚被开走了，请换一辆车重试。", "我知道了", "",
                                        (dialog, which) -> notifyPickStation(false), null);
                            } else {
                                showNetworkError(e, R.string.network_error, view);
                            }
                        } else {
                            showNetworkError(e, R.string.network_error, view);
                        }
                    }));
        }
    }

    /**
     * Cancels the timers and unregisters from the bus after the base cleanup. Unlike
     * queryCancelOrderNum, it leaves the timer fields set.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (billSubscription != null && !billSubscription.isUnsubscribed()) {
            billSubscription.unsubscribe();
        }
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        if (overtimeSubscription != null && !overtimeSubscription.isUnsubscribed()) {
            overtimeSubscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Despite its name it runs the indicator-light search: searchMode 2 picks the matching toast
     * in handleCarFault, and the request is the same unlockCar call that stopLocating sends.
     */
    @Override
    public void resumeOrder() {
        searchMode = 2;
        Subscription subscription =  orderRepository.unlockCar(orderRepository.getOrderNo())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    view.toast("指示灯寻车成功，请注意周围车辆");
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void refreshHome() {
        // Loads the count of cancelled orders. doAfterTerminate also closes the spinner opened by
        // checkOrderStatus.
        orderRepository.getCancelOrderNum()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    view.showCancelOrderNum(entity);
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });

    }


    // 加载运营范围
    public void loadOperatingRange() {
        stationCarRepository.loadOperating(locationManager.getCityAdCode())
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    stationsLoaded = true;
                    stationCarRepository.setOperating(entity);
                    EventBus.getDefault().post(new MapEvent(311, 0, entity.getPoint_list()));
                }, e -> {
                    app.log.util.Logger.d("运营范围 errpr:" + e.getMessage());
                });
    }


    // 移动视图到中心
    @Override
    public void moveToCurrentLocation() {
        // Centres the camera on a fresh fix with the move flag false. Location failure hides the
        // empty view instead of showing an error.
        locationManager.startLocation(0)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(location -> {
                    bookingState.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), false);
                }, e -> {
                    if ("location fail".equals(e.getMessage())) {
                        // 定位失败
                        view.hideEmpty();
                    } else {
                        showNetworkError(e, "定位失败，请检查网络", view);
                    }
                });
    }


    /**
     * Cancels all timers first, so a negative time leaves none running. interval starts at once
     * and take(time + 1) emits ticks 0 to time, so time 3 shows 3, 2, 1 and 0, then billing starts
     * from 0.
     */
    private void startFreeCountdown(int time) {
        queryCancelOrderNum();
        if (time < 0)
            return;
        bookingState.setWaitStatus(WaitStatus.FREEWAITING);
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .take(time + 1)
                .subscribe(tick -> {
                    view.showMarkerCount(1, time - tick.intValue());
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, view);
                }, () -> {
                    view.toast("15分钟免费寻车时间已过，开始计费");
                    startBillCountdown(0);
                });
        mSubscriptions.add(countdownSubscription);
    }

    /**
     * Counts overtime polls. It is reset to 0 once it passes 3.
     */
    int overtimeCount = 0;

    /**
     * Cancels the timers and marks billing. Below 900 it counts up: take(901 - time) shows time to
     * 900, so 895 shows 895 to 900 in 6 ticks, and then the order is reloaded.
     */
    private void startBillCountdown(int time) {
        queryCancelOrderNum();
        bookingState.setWaitStatus(WaitStatus.BILLWAITING);
        if (time < 900) {
            billSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .take(901 - time)
                    .subscribe(tick -> {
                        view.showMarkerCount(2, time + tick.intValue());
                    }, throwable -> {
                        showNetworkError(throwable, R.string.network_error, view);
                    }, () -> {
                        view.showLoadingView(true);
                        loadOrderDetail();
                    });
            mSubscriptions.add(billSubscription);
        } else {
            view.showLoadingView(true);
            overtimeSubscription = Observable.interval(2L, 1L, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .take(1)
                    .subscribe(tick -> {
                        overtimeCount++;
                        app.log.util.Logger.d("拉去订单" + overtimeCount);
                        if (overtimeCount > 3) {
                            overtimeCount = 0;
                            resetToFreeWaiting();
                            view.toast("您已超过30分钟未取车，系统将为您自动结束订单");
                            SocketService.stop(context);
                        } else {
                            loadOrderDetail();
                        }
                    }, throwable -> {
                    });
            mSubscriptions.add(overtimeSubscription);
        }

    }

    public void showStationUnavailable(String name) {
        view.showError(name);
    }

    /**
     * One-shot delayed poll used once billing has reached 900; queryCancelOrderNum and unsubscribe
     * cancel it.
     */
    private Subscription overtimeSubscription;

    /**
     * Turns the server order status into UI and service steps; statuses not listed here change
     * nothing.
     */
    private void handleOrderStatus(OrderEntity entity) {
        int status = entity.getStatus();
        switch (status) {
            // Status 10 returns to booking and passes the order number to the view.
            case 10:
                resetToFreeWaiting();
                EventBus.getDefault().post(new MapEvent(301));
                view.showMessage(orderRepository.getOrderNo());
                break;
            // 免费寻车中
            case 1:
                bookingState.setWaitStatus(WaitStatus.FREEWAITING);
                view.showData(OrderStatus.WAITING, entity);
                // Statuses 1 and 2 show the waiting panel, restore the matching timer from the
                // order's seconds and start the socket service if it is not running.
                EventBus.getDefault().post(new OrderEvent(6, null));
                restoreOrderState(entity);
                if (!SocketService.isRunning())
                    SocketService.startSocketService(context);
                break;
            // 收费中
            case 2:
                bookingState.setWaitStatus(WaitStatus.BILLWAITING);
                view.showData(OrderStatus.WAITING, entity);
                EventBus.getDefault().post(new OrderEvent(6, null));
                restoreOrderState(entity);
                if (!SocketService.isRunning())
                    SocketService.startSocketService(context);
                break;
            // Status -2 returns to booking, posts TwoFlagMessage(2) with the order id and stops
            // the socket.
            case -2:
                resetToFreeWaiting();
                EventBus.getDefault().post(new TwoFlagMessage(2, entity.getId()));
                view.toast("您已超过30分钟未取车，系统将为您自动结束订单");
                SocketService.stop(context);
                break;
            case -1:
            case -3:
                resetToFreeWaiting();
                // For statuses -1 and -3, an unpaid order (pay status 0) posts the order id for
                // payment; a paid one reloads stations.
                if (entity.getPay_status() == 0)
                    EventBus.getDefault().post(new TwoFlagMessage(2, entity.getId()));
                else {
                    notifyPickStation(true);
                }
                SocketService.stop(context);
                break;
            case 20:
                // Status 20 unpaid only posts for payment and keeps the current state; when paid
                // it returns to booking and stops the socket.
                if (entity.getPay_status() == 0)
                    EventBus.getDefault().post(new TwoFlagMessage(2, entity.getId()));
                else {
                    resetToFreeWaiting();
                    if (SocketService.isRunning())
                        SocketService.stop(context);
                }
                break;
        }
    }

    public void showWaitingOrder(OrderEntity entity) {
        view.showData(OrderStatus.WAITING, entity);
    }

    /**
     * Needs pickStations to be loaded and every station distance to be a numeric string. Beyond a
     * walking distance of 2000, no cars are loaded; for example 2500 with one station at "1800"
     * shows the no-available-cars message instead of the no-stations one.
     */
    private void loadNearbyCars(double distance) {
        if (distance > 2000) {
            for (PointsEntity.DotsBean dot : pickStations.getPick_stations()) {
                if (Integer.parseInt(dot.getDistance()) < 2000) {
                    view.showCarInfo("当前范围内站点暂无可用车辆，您可移动地图查看其他站点。");
                    return;
                }
            }
            view.showCarInfo("抱歉，当前范围内没有HONEY GO网点，可移动地图查看网点分布。");
            return;
        }
        // The nearby station from the last station load becomes nearbyStation before its cars are
        // fetched.
        nearbyStation = pickStations.getPick_station_nearby();
        mSubscriptions.add(stationCarRepository.loadCars("" + pickStations.getPick_station_nearby().getId(), locationManager.getCityAdCode())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    if (entity.getCars().size() > 0) {
                        showStationCars(pickStations.getPick_station_nearby().getStation_name(), entity, nearbyStation);
                        EventBus.getDefault().post(new MapEvent(306, pickStations.getPick_station_nearby()));
                    } else {
                        view.toast("最近网点的车辆已经被全部开走，请刷新地图查看");
                    }
                    // A changed car count posts 310 with the station; an unchanged one posts 314
                    // with its id. Event 313 follows in both cases.
                    if (nearbyStation.getRemind_car() != entity.getCars().size()) {
                        nearbyStation.setRemind_car(entity.getCars().size());
                        EventBus.getDefault().post(new MapEvent(310, nearbyStation));
                    } else {
                        EventBus.getDefault().post(new MapEvent(314, "" + nearbyStation.getId()));
                    }
                    EventBus.getDefault().post(new MapEvent(313));
                }, e -> {
                    if (e instanceof RequestError) {
                        // Code 204002 calls navigateToLogin; other errors show the station-cars
                        // message.
                        if (((RequestError) e).getCode() == 204002) {
                            // 找不到车辆
                            view.navigateToLogin();
                        } else {
                            showNetworkError(e, "网点车辆信息获取失败，请刷新重试", view);
                        }
                    } else {
                        showNetworkError(e, "网点车辆信息获取失败，请刷新重试", view);
                    }
                }));
    }

    private void markOrderPickStation(PointsEntity location) {
        OrderEntity order = orderRepository.getOrder();
        if (order != null) {
            OrderEntity.PickStationBean station = order.getPick_station();
            for (PointsEntity.DotsBean dot : location.getPick_stations()) {
                if (dot.getId() == station.getId()) {
                    EventBus.getDefault().post(new MapEvent(111, dot, false));
                    return;
                }
            }
        } else {
            app.log.util.Logger.d("addReverPoint网点仓库订单为null");
        }
    }

    // 检查未支付订单
    private void checkUnfinishedOrder(UserEntity entity) {
        UserEntity.MeOrderBean order = entity.getOrder();
        if (order == null) {
            return;
        }
        if (order.getOrder_id() == 0) {
            return;
        }
        int status = order.getOrder_status();
        switch (status) {
            case -1:
            case -2:
            case -3:
                if (order.getPay_status() == 0)
                    EventBus.getDefault().post(new TwoFlagMessage(2, order.getOrder_id()));
                if (SocketService.isRunning())
                    SocketService.stop(MyApplication.getInstance());
                break;
            case 20:
                if (order.getPay_status() == 0)
                    EventBus.getDefault().post(new TwoFlagMessage(2, order.getOrder_id()));
                if (SocketService.isRunning())
                    SocketService.stop(MyApplication.getInstance());
                break;
        }
    }

    // clickTag 控制按钮类型
    private void handleCarControlResult(int clickTag, int result) {
        switch (result) {
            case 200:
                if (clickTag == 104) {
                    if (selectedStation != null) {
                        selectedStation = null;
                        view.showCollectState("", false);
                        orderRepository.setDot((PointsEntity.DotsBean) null);
                    }
                    if (reservation != null) {
                        bookingState.setOrderId(reservation.getOrder_id() + "");
                    }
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
            default:
                return;
        }
    }

    /**
     * Status 2 counts billing up from bill_second and status 1 counts the free wait down from
     * before_bill_remind_second. Any other status leaves the running timers as they are.
     */
    public void restoreOrderState(OrderEntity entity) {
        orderStatus = entity.getStatus();
        if (orderStatus == 2) {
            int billTime = entity.getBill_second();
            startBillCountdown(billTime);
        } else if (orderStatus == 1) {
            int countTime = entity.getBefore_bill_remind_second();
            startFreeCountdown(countTime);
        }
    }


    @Override
    public void chooseCar(CarEntity selectedCar) {
        // The car is stored before the network check, so it stays selected even if the checks
        // below stop early.
        this.selectedCar = selectedCar;
        if (!NetUtil.isNetworkAvailable(context)) {
            showNetworkHelpDialog();
            return;
        }
        // A user who is not logged in gets showEmpty; a logged-in user goes through
        // loadUserCertification, which can end in goToPickPage.
        if (!userRepository.isLoggedIn()) {
            view.showEmpty();
        } else {
            //校验用户
            loadUserCertification();
        }
    }

    /**
     * Stores the return station in the presenter and the repository; subscribe reads the
     * repository copy again in the CONFIRMBOOK stage.
     */
    public void selectStation(PointsEntity.DotsBean station) {
        this.selectedStation = station;
        orderRepository.setDot(this.selectedStation);
    }

    // 处理车辆异常
    private void handleCarFault(int clickTag, int result) {
        switch (result) {
            case 501:
                view.toast("系统错误，请刷新重试或联系客服。");
                break;
            case 500:
                // The success toast shows only for tag 103. searchMode picks its text, and mode 0
                // shows nothing.
                if (clickTag != 101 && clickTag != 102 && clickTag == 103) {
                    if (searchMode == 1) {
                        view.toast("声音/灯光寻车成功，请注意周围车辆");
                    } else if (searchMode == 2) {
                        view.toast("指示灯寻车成功，请注意周围车辆");
                    }
                }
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
                view.showDialog("提示", "车门未关闭，请关闭车门后再试。", "我知道了", "", null, null);
                break;
            case 506:
                view.toast("车辆已启动");
                break;
            case 507:
                view.showDialog("提示", "请将钥匙放回车内。", "我知道了", "", null, null);
                break;
            default:
                return;
        }
    }

    /**
     * Continues booking when the user has an open order. Statuses 1 and 2 reload the order so its
     * timers resume, 10 returns to booking, -4 offers to view the order, and unpaid ends ask for
     * payment. Unlisted statuses stop the flow here.
     */
    private void handleUnfinishedBooking(UserEntity.MeOrderBean order) {
        int status = order.getOrder_status();
        switch (status) {
            case 1:
            case 2:
                orderRepository.setOrderNo("" + order.getOrder_id());
                loadOrderDetail();
                break;
            case 10:
                resetToFreeWaiting();
                EventBus.getDefault().post(new MapEvent(301));
                orderRepository.setOrderNo("" + order.getOrder_id());
                view.showMessage(orderRepository.getOrderNo());
                break;
            case -4:
                view.showDialog("有未支付订单", "您使用的车辆已长时间没有使用，超出预警时间，已为您自动结束订单", "查看", "取消",
                        (dialog, which) -> {
                            EventBus.getDefault().post(new TwoFlagMessage(2, order.getOrder_id()));
                        }, (dialog, which) -> {
                        });
                break;
            case -3:
            case -2:
            case -1:
            case 20:
                if (order.getPay_status() == 0) {
                    view.showDialog("有未支付订单", "您有未支付订单，支付后可恢复使用", "支付", "取消",
                            (dialog, which) -> {
                                EventBus.getDefault().post(new TwoFlagMessage(2, order.getOrder_id()));
                            }, null);
                } else {
                    // A paid finished order does not block booking, but a return station is still
                    // required before goToPickPage.
                    if (selectedStation == null) {
                        view.showPrice("请选择还车点");
                        return;
                    }
                    goToPickPage();
                }
                break;
        }

    }

    @Override
    public void createOrder(String plateNum, String ownerName, String telePhone) {
        // Sends the plate, owner name and phone for a verification code; on success the view's
        // showLocationError is called.
        orderRepository.requestVerifyCode(plateNum, ownerName, telePhone)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> {
                    view.showLocationError();
                }, e -> {
                    showNetworkError(e, R.string.network_error, view);
                });
    }


    /**
     * The stage written here is read by subscribe and by map event 309.
     */
    public void setBookingStage(OrderAction stage) {
        bookingState.setOrderAction(stage);
    }

    public void showStationCars(String station, PointCarsEntity entity, PointsEntity.DotsBean dot) {
        view.showPointCars(station, entity, dot);
    }

    /**
     * Needs a stored order. Asks for the car position for the order id and shows it with the given
     * fix; doAfterTerminate closes the spinner that startLocating opened.
     */
    public void loadCarPosition(AMapLocation location) {
        orderRepository.getCarPosition("" + orderRepository.getOrder().getId())
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(entity -> {
                    view.showCarPosition(entity, location);
                }, e -> {
                    if (e instanceof SocketTimeoutException || (e.getMessage() != null && e.getMessage().contains("timeout"))) {
                        showNetworkHelpDialog();
                    } else {
                        showNetworkError(e, "车辆位置获取失败 请稍后重试", view);
                    }
                });
    }
}
