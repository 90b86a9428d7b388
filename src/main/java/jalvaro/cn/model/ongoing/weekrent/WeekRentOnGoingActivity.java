/*
 * Screen shown while a weekly-rental order is in progress. It reads the order id, and optionally a
 * start entity carrying a Bluetooth password, from the launching intent, then asks
 * CarControlPresenter to load the order. The presenter is built by Dagger with this activity as
 * its view and answers through the OngoingContract.ContractView callbacks below. Those callbacks
 * fill in the pickup and return stations, the weekly rental timing and the car's battery and
 * range, and they drive the return-car, feedback-photo and return-station-change flows. The
 * Bluetooth control password lives in the inherited idc and controlPwd fields and is cached in SP.
 * A bound PollingService polls while the screen is visible.
 */
package jalvaro.cn.model.ongoing.weekrent;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.location.AMapLocation;

import app.map.location.LocationServiceImpl;
import app.user.UserRepository;
import app.car.control.CarControlPresenter;
import app.car.control.DaggerOngoingComponent;
import app.car.control.OngoingContract;
import app.car.control.OngoingModule;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BleBaseActivity;
import jalvaro.cn.date.entity.BlePwdEntity;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.CarPositionEntity;
import jalvaro.cn.date.entity.OnGoingOrderEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.OrderStartGoEntity;
import jalvaro.cn.date.entity.PointParksEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.date.entity.WeekOnGoingOrderEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.ValuationRuleActivity;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.model.search.SearchActivity;
import jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.model.weekrent.resverorderdetail.ReservOrderDetailActivity;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.utils.AESCipher;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.utils.TimeHelper;
import jalvaro.cn.view.dialog.OrderStatusDialog;
import jalvaro.cn.view.dialog.PowerDialog;
import jalvaro.cn.view.text.SpannableWrap;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class WeekRentOnGoingActivity extends BleBaseActivity implements OngoingContract.ContractView, View.OnClickListener {
    private ImageView ivHeadLeft;
    private TextView tvHeadTitle;
    private ImageView ivHeadRight;
    private TextView tvChangeReturnPoint;
    private TextView tvReturnPoint;
    private RelativeLayout rlNavi;
    private ImageView ivCar;
    private ImageView ivBattery;
    private TextView tvMiles;
    private TextView tvCarType;
    private TextView tvCarNumber;
    private LinearLayout llHistoryTrip;
    private LinearLayout llQuickAction;
    private LinearLayout llHelpCenter;
    private LinearLayout llNavigate;
    private LinearLayout llSysc;
    private TextView tvDrivingGuide;
    private TextView tvReturnCar;
    private ImageView ivMessageRemind;
    private ConstraintLayout weekRentLayout;
    private TextView tvWeekRentStatus;
    private TextView tvWeekRentTimes;
    private FrameLayout flBackTime;
    private TextView tvBackTime;
    private FrameLayout flUsedTime;
    private TextView tvUsedTime;
    private FrameLayout flUsedMileage;
    private TextView tvUsedMileage;
    private FrameLayout flOutTime;
    private TextView tvOutTime;
    private FrameLayout flOutMileage;
    private TextView tvOutMileage;
    private TextView tvWeekLookRule;
    private TextView tvChargingGuide;
    /**
     * Intent key for the OrderStartGoEntity passed by startWeekRentOngoingWithOrder; when present,
     * onCreate takes both the order id and the Bluetooth password from it.
     */
    public static String EXTRA_ORDER_ENTITY = "ordergo_entity";

    /**
     * Location service; onClick compares its city ad code with the order's area id before allowing
     * a return-station change.
     */
    @Inject
    LocationServiceImpl presenter;
    /**
     * Presenter behind the order, car and password requests made here; its answers arrive through
     * this activity's ContractView methods.
     */
    @Inject
    CarControlPresenter orderPresenter;
    /**
     * Preferences store holding the first-use guide flag and the cached Bluetooth password entity.
     */
    @Inject
    SP prefs;
    /**
     * Used for the login check in showLoading and for the unread-count fetch in onResume that
     * toggles the message dot.
     */
    @Inject
    UserRepository messageRepository;

    /**
     * Intent key for the order id as a string; both start methods set it, but onCreate only reads
     * it when no start entity was passed.
     */
    public static String EXTRA_ONGOING_FLAG = "ongoing_flag";
    /**
     * Request code for SearchActivity; onActivityResult only acts when this code comes back with
     * result code 1000.
     */
    private static int REQUEST_CODE_SEARCH_POINT = 1001;
    /**
     * SP key of the cached BlePwdEntity; it is a single entry shared across orders, so readers
     * compare its order id with orderId before reusing it.
     */
    private String blePwdPrefKey = "blepwd";

    /**
     * Set from the launch entity or from showBlePassword; onResume checks its expiry.
     */
    private BlePwdEntity blePwdEntity;
    private OrderEntity orderEntity;
    /**
     * Latest weekly order from showWeekOngoingOrder; showParkPoints reads its overflow time to
     * decide whether to warn about an early return.
     */
    private WeekOnGoingOrderEntity weekOrderEntity;

    private int orderType; //订单类型
    /**
     * Created once and reused for every bind; unbindPollingService only unbinds when it exists.
     */
    private PollingServiceConnection connection;
    /**
     * Set in onServiceConnected and null until the service binds, so every polling call checks it
     * first.
     */
    private PollingService.PollingBinder pollingBinder;

    private PointsEntity.DotsBean pickDot;        //取车点
    private PointsEntity.DotsBean returnDot;     //还车点
    /**
     * Held from onActivityResult until showMessage makes it the current returnDot.
     */
    private PointsEntity.DotsBean newReturnDot;  //新还车点
    private PointsEntity.DotsBean lastReturnDot;  //上一次的还车点

    private CarEntity carEntity;
    private OnGoingOrderEntity.CalculateBean calculateBean;

    private boolean dialogShownFlag = false;
    private String orderId;

    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * Built on the first bind only, so the order type extra keeps the value from the first
     * showOrder call.
     */
    private Intent pollingIntent = null;
    //低电量弹出显示flag
    private boolean powerDialogShown = false;
    private PowerDialog powerDialog;

    //解密出蓝牙密码
    private String decryptPassword(BlePwdEntity blePwdEntity) {
        // Decrypts the entity's password with the key kept in string resources; the result is
        // stored in controlPwd by each caller.
        String originalBlePwd = AESCipher.decryptAES(blePwdEntity.getPassword(), getResources().getString(R.string.BLE_PWD_AESKEY));
        return originalBlePwd;
    }

    //请求反馈图片
    private void requestFeedbackPhoto(int type) {
        // The photo type passes unchanged through the permission request to the feedback screen;
        // showParkPoints uses 2 and resetState uses 3.
        requestCameraAndStoragePermission(type);
    }

    //请求照相机和存储卡权限
    private void requestCameraAndStoragePermission(int type) {
        // Camera and storage are requested together, and openFeedbackPicFront is passed as the
        // callback to run once they are granted.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                () -> openFeedbackPicFront(type),
                getString(R.string.camera_permission_needed));
    }

    //绑定轮询服务
    private void bindPollingService(int type) {
        if (connection == null) {
            connection = new PollingServiceConnection();
        }
        if (pollingIntent == null) {
            pollingIntent = new Intent(this, PollingService.class);
            //设置订单类型
            pollingIntent.putExtra(PollingService.EXTRA_ORDER_TYPE, type);
        }
        // bindService runs on every call, and showOrder calls this each time an order arrives;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(pollingIntent, connection, Context.BIND_AUTO_CREATE);
    }

    private void openFeedbackPicFront(int type) {
        CarFeedbackPicFrontActivity.start(this, type, 2, orderId);
    }

    private void showUserGuideOnce() {
        // The flag defaults to true when never stored and is cleared before the guide opens, so
        // the guide appears at most once per preference store; it needs orderEntity, which
        // showOrder sets before calling this.
        boolean isFristUser = prefs.getBoolean("isFristUser", true);
        if (isFristUser) {
            prefs.putBoolean("isFristUser", false);
            H5Activity.start(this, H5Type.USER_GUIDE, H5Type.USER_GUIDE.getUrl() + "?model_id=" + orderEntity.getCar_info().getCar_model_id());
        }
    }

    private void unbindPollingService() {
        if (connection != null) {
            unbindService(connection);
        }
    }

    @Override
    public void showLoading() {
        // This callback only reveals the message dot for logged-in users and never hides it.
        if (messageRepository.isLoggedIn()) {
            ivMessageRemind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        // The error path replaces this screen with the reservation detail for the same order;
        // orderId must be numeric for parseInt.
        ReservOrderDetailActivity.start(this, Integer.parseInt(orderId));
        finish();
    }

    @Override
    public void dismissDialog() {
        // Polling stops before the screen closes; the service binding itself is released later in
        // onDestroy.
        if (pollingBinder != null) {
            pollingBinder.stopPolling();
        }
        finish();
    }

    @Override
    public void finishPage() {
        //当前位置不在还车网点范围内
        showVDialog("提示",
            "当前地点不在已选择还车网点范围内，请前往还车点还车",
            "查看还车点范围", "返回继续用车",
            (dialog, which) -> {
                // Type 2 makes openSearchForPoints add the car id to the search request, unlike
                // the type 1 search opened from the change button.
                openSearchForPoints(2, pickDot, returnDot);
            }, null);
    }

    @Override
    public void initDagger2() {
        // Builds the component from the application-wide component and an OngoingModule given this
        // activity twice, then fills the @Inject fields, which stay null until this runs.
        DaggerOngoingComponent.builder()
            .appComponent(MyApplication.getAppComponent())
            .ongoingModule(new OngoingModule(this, this))
            .build().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search request with result code 1000 counts; any other result leaves the return
        // station unchanged.
        if (requestCode == REQUEST_CODE_SEARCH_POINT && resultCode == 1000) {
            newReturnDot = (PointsEntity.DotsBean) data.getSerializableExtra("returnDot");
            if (newReturnDot != null) {
                // The new station id goes to the presenter with the order id; newReturnDot is
                // applied on screen later, in showMessage.
                orderPresenter.requestRentInfoById(orderId, "" + newReturnDot.getId());
            } else {
                toast("网点更换失败，请重新选择");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                startActivity(new Intent(this, MenuActivity.class));
                overridePendingTransition(R.anim.menu_in_from_left, R.anim.menu_out_to_right);
                break;
            case R.id.tv_change_returnpoint:
                // The stations come from showOrder; if it has not run yet, confirming the dialog
                // retries the same handleResult(2, orderId) call that onCreate makes.
                if (orderEntity == null || pickDot == null || returnDot == null) {
                    showDialog("提示", getResources().getString(R.string.network_timeout), "确定", "", (dialog, which) -> orderPresenter.handleResult(2, orderId), null);
                } else {
                    // The area id is turned into a string and compared with the device's current
                    // city ad code, so a return-station change is only offered inside the order's
                    // city.
                    if (!("" + orderEntity.getArea_id()).equals(presenter.getCityAdCode())) {
                        toast("当前城市还未开通业务，请您前往取车城市在更改还车网点");
                    } else {
                        // Type 1 opens the search without a car id.
                        openSearchForPoints(1, pickDot, returnDot);
                    }
                }
                break;
            case R.id.rl_navi:
                if (returnDot == null) {
                    showDialog("提示", getResources().getString(R.string.network_timeout), "确定", "", (dialog, which) -> orderPresenter.handleResult(2, orderId), null);
                } else {
                    // The dialog gets the return station as its B point; the coordinates arrive as
                    // strings and are parsed here.
                    OrderStatusDialog dialog = new OrderStatusDialog(this,"0");
                    dialog.setLATITUDE_B(Double.parseDouble(returnDot.getLatitude()));
                    dialog.setLONGTITUDE_B(Double.parseDouble(returnDot.getLongitude()));
                    dialog.show();
                }
                break;
            case R.id.ll_lssc:
                //查看历史日程
                orderPresenter.requestOrderDetail(orderId);
                break;
            case R.id.ll_yjks:
                //一件开锁
                orderPresenter.requestBlePassword(orderId);
                break;
            case R.id.ll_lxkf:
                //联系客服
                showB2Dialog(getString(R.string.menu_help),
                    getString(R.string.menu_help_phone),
                    getString(R.string.dialog_call), getString(R.string.dialog_cancle),
                    (dialog, which) -> {
                        PhoneUtil.skip(this, getString(R.string.menu_help_phone));
                    }, (dialog, which) -> {

                    });
                break;
            case R.id.ll_dhxc:
                orderPresenter.requestOrder(orderId);
                break;
            case R.id.ll_sysc:
                //处理事故
                orderPresenter.requestRentInfo(orderId);
                break;
            case R.id.tv_driving_guide:
                //用车指南
                if (orderEntity == null) {
                    showDialog("提示", getResources().getString(R.string.network_timeout), "确定", "", (dialog, which) -> orderPresenter.handleResult(2, orderId), null);
                } else {
                    H5Activity.start(this, H5Type.USER_GUIDE, H5Type.USER_GUIDE.getUrl() + "?model_id=" + orderEntity.getCar_info().getCar_model_id());
                }
                break;
            case R.id.tv_return_car:
                //还车
                orderPresenter.requestExtend(orderId);
                break;
            case R.id.tv_week_look_rule:
                H5Activity.start(this, H5Type.WEEKLY_WEEKRENT_RULE,"");
                break;
            case R.id.tv_charging_guide:
                H5Activity.start(this, H5Type.CHARGING_GUIDE,"");
                break;

        }
    }

    @Override
    public void onConnectFailure(final app.ble.core.exception.BleException exception) {
        // Both Bluetooth failure callbacks show the same single-button dialog, with different
        // messages and no click action.
        showNoNetDialog(R.string.dialog_ble_connect_failuer_mes, null);
    }

    @Override
    public void onConnectTimeout() {
        showNoNetDialog(R.string.dialog_ble_connect_failure_mes, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_going);
        Intent intent = getIntent();

        // Present only when the screen is launched through startWeekRentOngoingWithOrder; its
        // order id then takes priority over the string extra.
        OrderStartGoEntity orderStartEntity = (OrderStartGoEntity) intent.getSerializableExtra(EXTRA_ORDER_ENTITY);
        if (orderStartEntity != null) {
            orderId = orderStartEntity.getOrder_id() + "";
            this.idc = orderStartEntity.getIdc();
            // The launch password is decrypted into controlPwd at once and cached, and because
            // blePwdEntity is now set, showOrder skips its own password lookup.
            blePwdEntity = BlePwdEntity.transformBleEntity(orderStartEntity);
            this.controlPwd = decryptPassword(blePwdEntity);
            prefs.putObject(blePwdPrefKey, blePwdEntity);
        } else {
            // Without the start entity, showOrder later finds the password, either from SP or by
            // asking the server.
            orderId = intent.getStringExtra(EXTRA_ONGOING_FLAG);
        }

        ivHeadLeft = (ImageView) this.findViewById(R.id.img_head_left);
        tvHeadTitle = (TextView) this.findViewById(R.id.tx_head_title);
        ivHeadRight = (ImageView) this.findViewById(R.id.img_head_right);
        tvChangeReturnPoint = (TextView) this.findViewById(R.id.tv_change_returnpoint);
        tvReturnPoint = (TextView) this.findViewById(R.id.tv_return_point);
        rlNavi = (RelativeLayout) this.findViewById(R.id.rl_navi);
        ivCar = (ImageView) this.findViewById(R.id.iv_car);
        ivBattery = (ImageView) this.findViewById(R.id.iv_battery);
        tvMiles = (TextView) this.findViewById(R.id.tv_miles);
        tvCarType = (TextView) this.findViewById(R.id.tv_car_type);
        tvCarNumber = (TextView) this.findViewById(R.id.tv_car_number);
        llHistoryTrip = (LinearLayout) this.findViewById(R.id.ll_lssc);
        llQuickAction = (LinearLayout) this.findViewById(R.id.ll_yjks);
        llHelpCenter = (LinearLayout) this.findViewById(R.id.ll_lxkf);
        llNavigate = (LinearLayout) this.findViewById(R.id.ll_dhxc);
        llSysc = (LinearLayout) this.findViewById(R.id.ll_sysc);
        tvReturnCar = (TextView) this.findViewById(R.id.tv_return_car);
        ivMessageRemind = (ImageView) this.findViewById(R.id.iv_message_remind);
        tvDrivingGuide = (TextView) this.findViewById(R.id.tv_driving_guide);
        weekRentLayout = this.findViewById(R.id.costrainlayou_week); //周租布局
        tvWeekRentStatus = this.findViewById(R.id.tv_weekrent_status);
        tvWeekRentTimes = this.findViewById(R.id.tv_weekrent_times);
        flBackTime = this.findViewById(R.id.fl_back_time);
        tvBackTime = this.findViewById(R.id.tv_back_time);
        flUsedTime = this.findViewById(R.id.fl_used_time);
        tvUsedTime = this.findViewById(R.id.tv_used_time);
        flUsedMileage = this.findViewById(R.id.fl_used_mileage);
        tvUsedMileage = this.findViewById(R.id.tv_used_mileage);
        flOutTime = this.findViewById(R.id.fl_out_time);
        tvOutTime = this.findViewById(R.id.tv_out_time);
        flOutMileage = this.findViewById(R.id.fl_out_mileage);
        tvOutMileage = this.findViewById(R.id.tv_out_mileage);

        tvWeekLookRule = this.findViewById(R.id.tv_week_look_rule);
        tvChargingGuide = this.findViewById(R.id.tv_charging_guide);

        ivHeadRight.setVisibility(View.GONE);
        ivHeadLeft.setOnClickListener(this);
        tvChangeReturnPoint.setOnClickListener(this);
        rlNavi.setOnClickListener(this);
        llHistoryTrip.setOnClickListener(this);
        llQuickAction.setOnClickListener(this);
        llHelpCenter.setOnClickListener(this);
        llNavigate.setOnClickListener(this);
        llSysc.setOnClickListener(this);
        tvDrivingGuide.setOnClickListener(this);
        tvChargingGuide.setOnClickListener(this);
        tvReturnCar.setOnClickListener(this);
        tvWeekLookRule.setOnClickListener(this);

        tvHeadTitle.setText("用车中");
        tvHeadTitle.setTextSize(17);

        // 注册监听器，开始请求订单
        orderPresenter.subscribe();
        //使用Presenter处理订单状态
        orderPresenter.handleResult(2, orderId);

        // Unit-only placeholder until updateCarInfo writes the remaining mileage.
        tvMiles.setText("公里");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Bluetooth link is cleared only when connected; after that, the presenter
        // subscription and the service binding are released.
        if (app.bluetooth.ViseBluetooth.getInstance().isConnected()) {
            clearBle();
        }
        orderPresenter.unsubscribe();
        unbindPollingService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown, while every other key does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Resumes polling at the service's interval if the binding is already up; on first open
        // the binder is still null, so polling does not start here.
        if (pollingBinder != null) {
            pollingBinder.startPolling(PollingService.intervalSeconds);
        }
        // An expired password is renewed here only after an order has loaded and an entity is
        // held; otherwise showOrder does the check.
        if (orderEntity != null) {
            if (blePwdEntity != null) {
                if (isPwdExpired(blePwdEntity.getInvalid_time())) {
                    orderPresenter.requestCarStatus(orderId);
                }
            }
        }
        // The message dot shows when the unread count is above zero and hides on zero or on an
        // error.
        messageRepository.fetchUnreadCount()
            .compose(RxUtil.applySchedulers())
            .subscribe(messageEntity -> {
                if (messageEntity.getCount() > 0) {
                    ivMessageRemind.setVisibility(View.VISIBLE);
                } else {
                    ivMessageRemind.setVisibility(View.GONE);
                }
            }, throwable -> {
                ivMessageRemind.setVisibility(View.GONE);
            });
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Polling pauses whenever the screen stops, and onResume restarts it.
        if (pollingBinder != null) {
            pollingBinder.stopPolling();
        }
        super.onStop();
    }

    @Override
    public void resetState() {
        // This callback starts the feedback photos with type 3.
        requestFeedbackPhoto(3);
    }


    /**
     * Only records the binder; nothing is cleared on disconnect, so pollingBinder keeps its last
     * value.
     */
    public class PollingServiceConnection implements ServiceConnection {

        public PollingServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            pollingBinder = (PollingService.PollingBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Override
    public void reGetBlePwd() {
        // Clears the cached entity so showOrder cannot reuse it; a new password is requested only
        // after the user confirms the dialog.
        prefs.putObject(blePwdPrefKey, null);
        showDialog("提示", "控制车辆蓝牙授权失效，请稍后重试！", "确定", "", (dialog, which) -> orderPresenter.requestCarStatus(orderId), null);
    }

    @Override
    public void scanTimeout() {
        showNoNetDialog(R.string.dialog_ble_scanTime_mes, null);
    }

    @Override
    public void startUpLoadBleLogServer() {
        super.startUpLoadBleLogServer();
        // After the base class starts the Bluetooth log upload, the order is verified through the
        // presenter.
        orderPresenter.requestVerify(orderId);
    }

    public static void start(Context context, String orderId) {

        // Only the string order id is set, so onCreate leaves the Bluetooth password to showOrder.
        Intent intent = new Intent(context, WeekRentOnGoingActivity.class);
        intent.putExtra(EXTRA_ONGOING_FLAG, orderId);
        context.startActivity(intent);
    }

    //显示订单信息
    private void showWeekOrderInfo(WeekOnGoingOrderEntity weekOrderEntity) {
        // A null order part leaves every weekly field untouched.
        WeekOnGoingOrderEntity.OrderBean orderBean = weekOrderEntity.getOrder();
        if (orderBean != null) {
            long overTime = orderBean.getOverflow_time();
            // A positive overflow is time left and gets the countdown label, a negative one means
            // overdue, and zero keeps whatever the label held. The absolute value is shown either
            // way, so -3600 and 3600 give the same duration text.
            if (overTime > 0) {
                tvWeekRentStatus.setText("还车倒计时");
            } else if (overTime < 0) {
                tvWeekRentStatus.setText("已超时用车");
            }
            tvWeekRentTimes.setText(TimeHelper.dayHoursMinuse(Math.abs(orderBean.getOverflow_time())));
            tvBackTime.setText(TimeHelper.ToYMD(String.valueOf(orderBean.getPrepare_back_time())));
            tvUsedTime.setText(TimeHelper.dayHoursMinuse(orderBean.getUsed_time()));
            tvUsedMileage.setText(orderBean.getUsed_km() + "公里");

            // The overtime and over-mileage rows are only ever made visible in this file, so once
            // shown they stay for the life of the screen.
            if (orderBean.getOverflow_time() < 0) {
                flOutTime.setVisibility(View.VISIBLE);
                tvOutTime.setText(TimeHelper.dayHoursMinuse(Math.abs(orderBean.getOverflow_time())));
            }
            if (orderBean.getOverflow_km() > 0) {
                flOutMileage.setVisibility(View.VISIBLE);
                tvOutMileage.setText(orderBean.getOverflow_km() + "公里");
            }
        }

    }

    @Override
    public void showOrder(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
        this.orderType = orderEntity.getOrder_type();

        //取车网点
        OrderEntity.PickStationBean pickStationBean = orderEntity.getPick_station();
        // The pickup station is copied field by field into a DotsBean so it can be handed to
        // SearchActivity together with the return station.
        pickDot = new PointsEntity.DotsBean();
        pickDot.setAddress(pickStationBean.getAddress());
        pickDot.setType(pickStationBean.getType());
        pickDot.setId(pickStationBean.getId());
        pickDot.setStation_name(pickStationBean.getStation_name());
        pickDot.setLongitude(pickStationBean.getLongitude());
        pickDot.setLatitude(pickStationBean.getLatitude());
        pickDot.setPoint_list(orderEntity.getPick_station().getStart_station_point());
        //还车网点
        OrderEntity.ReturnStationBean returnStationBean = orderEntity.getReturn_station();
        returnDot = new PointsEntity.DotsBean();
        returnDot.setAddress(returnStationBean.getAddress());
        returnDot.setType(returnStationBean.getType());
        returnDot.setId(returnStationBean.getId());
        returnDot.setStation_name(returnStationBean.getStation_name());
        returnDot.setLongitude(returnStationBean.getLongitude());
        returnDot.setLatitude(returnStationBean.getLatitude());
        returnDot.setPoint_list(orderEntity.getReturn_station().getEnd_station_point());
        //显示网点位置
        tvReturnPoint.setText(returnDot.getStation_name());
        //显示车型
        tvCarType.setText(orderEntity.getCar_info().getCar_brand() + " " + orderEntity.getCar_info().getCar_name());
        tvCarNumber.setText(orderEntity.getCar_info().getCar_number());
        // Each loaded order binds the polling service again, passing the order type.
        bindPollingService(orderEntity.getOrder_type());
        showUserGuideOnce();

        //不为NULL时，则表示下单我们就拿到密码了
        if (blePwdEntity == null) {
            //优先从SP里取，否则重新获取
            BlePwdEntity tempPwd = prefs.getObject(blePwdPrefKey, BlePwdEntity.class);
            //判断密码非空时，如果没过期
            if (tempPwd == null || !String.valueOf(tempPwd.getOrder_id()).equals(orderId) || isPwdExpired(tempPwd.getInvalid_time())) {
                // The cached password is reused only if it exists, belongs to this order and has
                // not expired; any miss asks the presenter for the car status instead.
                orderPresenter.requestCarStatus(orderId);
            } else {
                // On a cache hit only idc and controlPwd are set; blePwdEntity stays null, so
                // onResume does not recheck expiry.
                this.idc = tempPwd.getIdc();
                this.controlPwd = decryptPassword(tempPwd);
            }
        }
    }

    @Override
    public void showOngoingOrder(OnGoingOrderEntity onGoingOrderEntity) {
    }

    @Override
    public void showMessage(String msg) {
        // Applies the station picked in onActivityResult and relies on newReturnDot having been
        // set there.
        tvReturnPoint.setText(newReturnDot.getStation_name());
        returnDot = newReturnDot;
        toast("还车网点更改成功");
    }

    @Override
    public void showSuccess() {
        // Passes the current return station id, which showOrder or showMessage set.
        orderPresenter.requestCancel("" + returnDot.getId());
    }

    public static void startWeekRentOngoingWithOrder(Context context, String orderId, OrderStartGoEntity orderStartEntity) {
        // Sets both the string id and the start entity; onCreate prefers the entity.
        Intent intent = new Intent(context, WeekRentOnGoingActivity.class);
        intent.putExtra(EXTRA_ONGOING_FLAG, orderId);
        intent.putExtra(EXTRA_ORDER_ENTITY, orderStartEntity);
        context.startActivity(intent);
    }

    @Override
    public void showCar(CarEntity carEntity) {
        // The single car is wrapped in a list under the extra key carEntitys.
        if (carEntity != null) {
            ArrayList<CarEntity> carEntities = new ArrayList<>();
            carEntities.add(carEntity);
            Intent intent = new Intent(this, ValuationRuleActivity.class);
            intent.putExtra("carEntitys", carEntities);
            startActivity(intent);
        }
    }

    /**
     * 判断时间戳是否过期
     *
     * @param invalid_dt 秒为单位的时间戳
     * @return true，密码已过期；否则没过期
     */
    public boolean isPwdExpired(long invalid_dt) {
        //时间戳超过当前时间，密码未过期；否则过期
        if (System.currentTimeMillis() > invalid_dt * 1000) {
            // Seconds are scaled to milliseconds before comparing: an invalid time of 1000 becomes
            // 1,000,000 ms, so the password counts as expired once the clock passes that value,
            // and an equal value still counts as valid.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 蓝牙连接失败、超时提示
     */
    private void showNoNetDialog(@StringRes int strResId, DialogInterface.OnClickListener clickListener) {
        showNoNetHelpDialog("", getResources().getString(strResId), "确定", "", true, clickListener, null, null);
    }

    @Override
    public void showParkPoints(PointParksEntity parkEntity) {
        // A station with zero or fewer free spaces stops the return at once, before the order
        // check.
        if (parkEntity.getCan_pack() <= 0) {
            toast("当前网点车位已满，请您联系客服或是更改还车网点");
            return;
        }
        if (orderEntity == null) {
            toast(R.string.network_error);
            return;
        }
        // The warning applies only to weekly orders still inside their time, that is with a
        // positive overflow; overdue or non-weekly orders go straight to the photos.
        if (weekOrderEntity != null && weekOrderEntity.getOrder() != null && weekOrderEntity.getOrder().getOverflow_time() > 0) {
            String prefix;
            //提前还车时，按是否超过7天给出不同的结算提示
            if (weekOrderEntity.getOrder().getTo_prepare_use_time() > 7 * 24 * 3600) {
                // 7 * 24 * 3600 = 604800 seconds; more than seven days of planned use gets the
                // refund message, and seven days or less gets the no-refund one.
                prefix = "可用，如提前还车，将以车辆日租+时租方式进行费用结算，若有余额我们将退返到您的支付账户，请确认是否还车";
            } else {
                prefix = "可用，如提前还车，因不满7天，所剩金额将不会返还账户，请确认是否还车";
            }
            // The remaining time is set in highlight color between two main-color parts; the first
            // listener is null and the second starts the return photos.
            showSpannableDialog("还车", "继续用车", "确认还车",
                    SpannableWrap.setText("您还剩余").textColor(getResources().getColor(R.color.text_main))
                            .append(TimeHelper.dayHours(Math.abs(weekOrderEntity.getOrder().getOverflow_time()))).textColor(getResources().getColor(R.color.text_ok)).append(prefix).textColor(getResources().getColor(R.color.text_main))
                            .getmSpannableStringList(), null, (dialog, which) -> {
                        requestFeedbackPhoto(2);
                    });
        } else {
            requestFeedbackPhoto(2);
        }
    }

    @Override
    public void showCarLocation(CarPositionEntity carPositionEntity, AMapLocation aMapLocation) {
        // The device location becomes point A and the car position point B; the car's coordinates
        // arrive as strings.
        OrderStatusDialog dialog = new OrderStatusDialog(this);
        if (carPositionEntity != null) {
            dialog.setLatitude_A(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            dialog.setLONGTITUDE_B(Double.parseDouble(carPositionEntity.getLon()));
            dialog.setLATITUDE_B(Double.parseDouble(carPositionEntity.getLat()));
            dialog.show();
        } else {
            toast("未获取到车辆信息，请重试！");
        }
    }

    private void openSearchForPoints(int type, PointsEntity.DotsBean pickDot, PointsEntity.DotsBean nsReturnDot) {
        Intent intent = new Intent(this, SearchActivity.class);
        // Nothing opens when either station is missing.
        if (pickDot != null && nsReturnDot != null) {
            intent.putExtra("fromtype", type);
            intent.putExtra("takeDot", pickDot);
            intent.putExtra("return", nsReturnDot);
            if (type == 2) {//是否带着车去找网点
                if (orderEntity != null) {
                    intent.putExtra("carId", orderEntity.getCar_info().getCar_id());
                }
            }
            startActivityForResult(intent, REQUEST_CODE_SEARCH_POINT);
        }
    }

    @Override
    public void showBlePassword(BlePwdEntity blePwdEntity) {
        if (blePwdEntity != null) {
            // Tags the entity with this order id before caching, so showOrder can tell whether the
            // cached password belongs to the current order.
            blePwdEntity.setOrder_id(Integer.parseInt(orderId));
            this.idc = blePwdEntity.getIdc();
            this.controlPwd = decryptPassword(blePwdEntity);
            this.blePwdEntity = blePwdEntity;
            prefs.putObject(blePwdPrefKey, blePwdEntity);
        }
    }

    private void updateCarInfo(CarEntity carEntity) {
        this.carEntity = carEntity;
        //电量
        int battery = carEntity.getCar_present_energy();
        // Ten icons in steps of 10: for example 85 is above 80 and shows dianchi_9, exactly 90
        // also shows dianchi_9, and 10 or less shows dianchi_1.
        if (battery > 90) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_10));
        } else if (battery > 80) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_9));
        } else if (battery > 70) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_8));
        } else if (battery > 60) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_7));
        } else if (battery > 50) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_6));
        } else if (battery > 40) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_5));
        } else if (battery > 30) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_4));
        } else if (battery > 20) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_3));
        } else if (battery > 10) {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_2));
        } else {
            ivBattery.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_1));
        }
        tvMiles.setText(carEntity.getCar_present_mileage() + "公里");

        // The low-range dialog appears at 30 or less, once per screen instance; after that, a low
        // reading returns here before the car type and plate lines below are refreshed.
        if (carEntity.getCar_present_mileage() <= 30) {
            //最大循环一次
            if (powerDialogShown) return;
            if (powerDialog == null) {
                powerDialog = new PowerDialog(this);
            }
            if (!powerDialog.isShowing()) {
                powerDialogShown = true;
                powerDialog.show();
            }
        }

        //车型，车牌
        tvCarType.setText(carEntity.getBrand() + " " + carEntity.getName());
        tvCarNumber.setText(carEntity.getPlate_number());
    }

    @Override
    public void showWeekOngoingOrder(WeekOnGoingOrderEntity weekOngoingOrderEntity) {
        // Reveals the weekly block and stores the entity for showParkPoints, then fills in the
        // timing and car details.
        weekRentLayout.setVisibility(View.VISIBLE);
        weekOrderEntity = weekOngoingOrderEntity;
        showWeekOrderInfo(weekOngoingOrderEntity);
        updateCarInfo(weekOngoingOrderEntity.getCar());
    }
}
