/*
 * Drives the screen shown while a time-billed car rental is in progress. onCreate takes an order
 * id, and optionally a start entity carrying the Bluetooth credentials, then wires the views and
 * asks the injected presenter for data. The presenter answers through this class's contract-view
 * methods, which fill in the fare breakdown, return station, car details and battery level, and
 * react to order status changes. showOrder binds the polling service; onResume and onStop then
 * start and stop polling through its binder. The decrypted Bluetooth control password goes into
 * the inherited idc and controlPwd fields and is cached in shared preferences under a single key,
 * reused only for the same order before its invalid time.
 */
package jalvaro.cn.model.ongoing.timerent;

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

import com.amap.api.location.AMapLocation;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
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
import jalvaro.cn.model.operating.OperatingRangeActivity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.search.SearchActivity;
import jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.AESCipher;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.view.dialog.OrderStatusDialog;
import jalvaro.cn.view.dialog.PowerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * description：分时计费用车中
 */
public class TimeRentOnGoingActivity extends BleBaseActivity implements OngoingContract.ContractView, View.OnClickListener {
    /**
     * Intent extra key for the order id; both start helpers set it, but onCreate reads it only
     * when no start entity is attached.
     */
    public static String EXTRA_ORDER_FLAG ="ongoing_flag";
    /**
     * Intent extra key for a serialized OrderStartGoEntity; when present, onCreate takes the order
     * id and Bluetooth credentials from it instead of from EXTRA_ORDER_FLAG.
     */
    public static String EXTRA_ORDER_ENTITY="ordergo_entity";
    private ImageView headLeftIcon;           //头部菜单
    private TextView headTitle;               //头部标题
    private ImageView headRightIcon;          //头部右侧图标
    private RelativeLayout fareEstimationLayout;        //点击布局
    private ImageView openIcon;
    private TextView fareText;                 //费用
    private FrameLayout initialRateLayout;        //布局
    private TextView initialRateText;            //费用-起步价
    private LinearLayout fareDetailLayout;       //费用明细
    private FrameLayout waitPriceLayout;        //布局
    private TextView waitPriceText;                 //费用-等候费
    private FrameLayout timeMoneyLayout;        //布局
    private TextView timeChargeText;                 //费用-时长费用
    private FrameLayout mileMoneyLayout;        //布局
    private TextView milestoneChargeText;                 //费用-里程费
    private FrameLayout ongoingInsuranceLayout;
    private TextView insuranceMoneyText;
    private ImageView messageRemindIcon;         //消息
    private TextView timeChargeDetailText;       //时长计费规则
    private TextView milestonePaymentsText;      //里程计费规则
    private TextView lookRuleText;                 //估价规则说明

    private RelativeLayout replaceReturnPointLayout;         //还车网点布局
    private RelativeLayout naviLayout;         //导航布局
    private TextView returnPointText;               //还车网点

    private ImageView carIcon;          //车辆图标
    private ImageView batteryIcon;          //电池图标
    private TextView milesText;               //里程
    private TextView carTypeText;             //车型
    private TextView carNumberText;           //车牌号
    private LinearLayout lssLayout;
    private LinearLayout yjksLayout;              //一键开锁
    private LinearLayout lxkfLayout;              //联系客服
    private LinearLayout dhxcLayout;
    private LinearLayout sysLayout;
    private TextView returnCarText;           //还车
    private TextView drivingGuideText;         //驾驶指南
    /**
     * Request code for SearchActivity; onActivityResult acts on it only together with result code
     * 1000.
     */
    private static int REQUEST_SEARCH_POINT = 1001;

    /**
     * Bluetooth password entity currently in use; null until set from the start entity or from
     * showBlePassword, and showOrder and onResume check it to decide whether car status must be
     * requested.
     */
    private BlePwdEntity blePwdEntity;
    private CarEntity carEntity;
    private OrderEntity orderEntity;
    /**
     * Fee breakdown shown in the fare panel; buildCalculateBean fills and reuses this one
     * instance.
     */
    private OnGoingOrderEntity.CalculateBean calculateBean;
    /**
     * pickDot and returnDot are rebuilt from the order in showOrder; newReturnDot holds the
     * station picked in SearchActivity until showMessage makes it the returnDot.
     */
    private PointsEntity.DotsBean pickDot, returnDot, pendingDot, newReturnDot;
    /**
     * Amounts arrive in cents and are divided by 100 before formatting, with at least one integer
     * digit and exactly two decimals, so 1234 shows as "12.34" and 5 as "0.05".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");  //费用格式
    private PowerDialog powerDialog;

    @Inject
    CarControlPresenter onGoingPresenter;
    @Inject
    OrderRepository orderCache;
    @Inject
    SP sharedPrefs;
    @Inject
    LocationServiceImpl orderPresenter;
    @Inject
    UserRepository unreadMessageRepository;


    private String orderId;
    /**
     * Tracks whether the fee detail list is open; flipped by each click on the fare estimation
     * row.
     */
    private boolean fareDetailExpanded = false;
    private Intent pollingIntent = null;
    private TimeRentOnGoingActivity.PollingServiceConnection pollingConnection;
    /**
     * Set only when the polling service connects; null before that, so onResume, onStop and
     * dismissDialog skip polling calls.
     */
    private PollingService.PollingBinder pollingBinder;
    /**
     * Once the low-mileage dialog has been shown, updateCarStatus never shows it again for this
     * activity instance.
     */
    private boolean powerDialogShown = false;
    /**
     * Single shared-preferences key for the cached Bluetooth password, so a newer order's password
     * overwrites the older one.
     */
    private String blePwdCacheKey = "blepwd";


    /**
     * Keeps the binder handed over on connect; a disconnect leaves the last binder in place.
     */
    public class PollingServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            pollingBinder = (PollingService.PollingBinder) binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    }

    /**
     * Starts the screen with only an order id; showOrder then reads the cached Bluetooth password
     * or requests car status.
     */
    public static void start(Context from, String orderID) {
        Intent intent = new Intent(from, TimeRentOnGoingActivity.class);
        intent.putExtra(EXTRA_ORDER_FLAG, orderID);
        from.startActivity(intent);
    }

    /**
     * Starts the screen with the order's start entity as well, so the Bluetooth credentials are
     * available as soon as onCreate runs.
     */
    public static void startWithOrder(Context from, String orderID, OrderStartGoEntity orderStartGoEntity) {
        Intent intent = new Intent(from, TimeRentOnGoingActivity.class);
        intent.putExtra(EXTRA_ORDER_FLAG, orderID);
        intent.putExtra(EXTRA_ORDER_ENTITY, orderStartGoEntity);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_rent_on_going);
        Intent intent = this.getIntent();

        OrderStartGoEntity orderStartGoEntity= (OrderStartGoEntity) intent.getSerializableExtra(EXTRA_ORDER_ENTITY);

        // With a start entity, the order id, idc and control password all come from it, and the
        // entity is cached right away so showOrder finds a matching cache entry.
        if(orderStartGoEntity!=null){
            orderId=orderStartGoEntity.getOrder_id()+"";
            idc=orderStartGoEntity.getIdc();
            blePwdEntity=BlePwdEntity.transformBleEntity(orderStartGoEntity);
            controlPwd= decryptBlePwd(blePwdEntity);
            sharedPrefs.putObject(blePwdCacheKey, blePwdEntity); 
        }else{
            // Without a start entity, only the order id is known here; Bluetooth credentials are
            // resolved later in showOrder.
            orderId = intent.getStringExtra(EXTRA_ORDER_FLAG);
        }

        headLeftIcon = (ImageView) findViewById(R.id.img_head_left);
        headTitle = (TextView) findViewById(R.id.tx_head_title);
        headRightIcon = (ImageView) findViewById(R.id.img_head_right);
        fareEstimationLayout = (RelativeLayout) findViewById(R.id.rl_fare_estimation);
        openIcon = (ImageView) findViewById(R.id.iv_open);
        fareText = (TextView) findViewById(R.id.tv_fare);
        initialRateLayout = (FrameLayout) findViewById(R.id.fl_initial_rate);
        initialRateText = (TextView) findViewById(R.id.tv_initial_rate);
        fareDetailLayout = (LinearLayout) findViewById(R.id.ll_fare_detail);
        waitPriceLayout = (FrameLayout) findViewById(R.id.fl_wait_price);
        waitPriceText = (TextView) findViewById(R.id.tv_wait_price);
        messageRemindIcon = (ImageView) findViewById(R.id.iv_message_remind);
        timeChargeDetailText = (TextView) findViewById(R.id.tv_time_charge_detail);
        timeChargeText = (TextView) findViewById(R.id.tv_time_charge);
        timeMoneyLayout = (FrameLayout) findViewById(R.id.fl_time_money);
        milestonePaymentsText = (TextView) findViewById(R.id.tv_milestone_payments);
        milestoneChargeText = (TextView) findViewById(R.id.tv_milestone_charge);
        mileMoneyLayout = (FrameLayout) findViewById(R.id.fl_mile_money);
        ongoingInsuranceLayout = (FrameLayout) findViewById(R.id.fl_onging_insurance);
        insuranceMoneyText = (TextView) findViewById(R.id.tv_insurance_money);
        lookRuleText = (TextView) findViewById(R.id.tv_look_rule);
        replaceReturnPointLayout = (RelativeLayout) findViewById(R.id.rl_replace_return_point);
        returnPointText = (TextView) findViewById(R.id.tv_return_point);
        naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
        carIcon = (ImageView) findViewById(R.id.iv_car);
        batteryIcon = (ImageView) findViewById(R.id.iv_battery);
        milesText = (TextView) findViewById(R.id.tv_miles);
        carTypeText = (TextView) findViewById(R.id.tv_car_type);
        carNumberText = (TextView) findViewById(R.id.tv_car_number);
        lssLayout = (LinearLayout) findViewById(R.id.ll_lssc);
        yjksLayout = (LinearLayout) findViewById(R.id.ll_yjks);
        lxkfLayout = (LinearLayout) findViewById(R.id.ll_lxkf);
        dhxcLayout = (LinearLayout) findViewById(R.id.ll_dhxc);
        sysLayout = (LinearLayout) findViewById(R.id.ll_sysc);
        returnCarText = (TextView) findViewById(R.id.tv_return_car);
        drivingGuideText = (TextView) findViewById(R.id.tv_driving_guide);
        headRightIcon.setVisibility(View.GONE);
        headLeftIcon.setOnClickListener(this);
        fareEstimationLayout.setOnClickListener(this);
        replaceReturnPointLayout.setOnClickListener(this);
        naviLayout.setOnClickListener(this);
        lssLayout.setOnClickListener(this);
        yjksLayout.setOnClickListener(this);
        lxkfLayout.setOnClickListener(this);
        dhxcLayout.setOnClickListener(this);
        sysLayout.setOnClickListener(this);
        drivingGuideText.setOnClickListener(this);
        returnCarText.setOnClickListener(this);
        lookRuleText.setOnClickListener(this);
        headTitle.setText("用车计费");
        headTitle.setTextSize(17);
        // The retry buttons in onClick repeat this same call whenever order or station data is
        // still missing.
        onGoingPresenter.handleResult(1, orderId);
        milesText.setText("公里");
        // Paired with unsubscribe in onDestroy.
        onGoingPresenter.subscribe();
    }


    @Override
    public void showLoading() {
        if (unreadMessageRepository.isLoggedIn()) {
            messageRemindIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        OrderDetailActivity.start(this, Integer.parseInt(orderId));
        MyApplication.getInstance().finishActivity(ValuationRuleActivity.class);                //估价规则
        MyApplication.getInstance().finishActivity(SearchActivity.class);
        MyApplication.getInstance().finishActivity(H5Activity.class);
        finish();
    }

    @Override
    public void dismissDialog() {
        if (pollingBinder != null) {
            pollingBinder.stopPolling();
        }
        this.finish();
    }

    @Override
    public void scanTimeout() {
        showNoNetHelp(R.string.dialog_ble_scanTime_mes, null);
    }

    /**
     * Shown when the current location is outside the chosen return station; the positive button
     * opens the station search in mode 2, which also passes the car id.
     */
    @Override
    public void finishPage() {
        showVDialog("提示", "当前地点不在已选择还车网点范围内，请前往还车点还车", "查看还车点范围", "返回继续用车", (dialog, which) -> startSearchPoint(2, pickDot, returnDot), null);
    }

    @Override
    public void startUpLoadBleLogServer() {
        super.startUpLoadBleLogServer();
        onGoingPresenter.requestVerify(orderId);
    }

    @Override
    public void initDagger2() {
        DaggerOngoingComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .ongoingModule(new OngoingModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        app.log.util.Logger.d("onActivityResult");
        if (requestCode == REQUEST_SEARCH_POINT && resultCode == 1000) {
            // The picked station is only held here; returnDot and its label change in showMessage
            // after the presenter accepts the new station id.
            newReturnDot = (PointsEntity.DotsBean) data.getSerializableExtra("returnDot");
            if (null != newReturnDot) {
                onGoingPresenter.requestRentInfoById(orderId, newReturnDot.getId() + "");
            } else {
                toast("网点更换失败，请重新选择");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_left:
                startActivity(new Intent(this, MenuActivity.class));
                overridePendingTransition(R.anim.menu_in_from_left, R.anim.menu_out_to_right);
                break;
            case R.id.rl_fare_estimation:
                //收起/展开费用明细
                if (fareDetailExpanded) {
                    fareDetailLayout.setVisibility(View.GONE);
                    openIcon.setImageResource(R.drawable.iv_up);
                    fareDetailExpanded = false;
                } else {
                    fareDetailLayout.setVisibility(View.VISIBLE);
                    openIcon.setImageResource(R.drawable.iv_down);
                    fareDetailExpanded = true;
                }
                break;
            case R.id.rl_navi:
                //导航
                if (returnDot == null) {
                    showDialog("提示", getResources().getString(R.string.network_timeout), "确定", "", (dialog, which) -> onGoingPresenter.handleResult(1, orderId), null);
                    return;
                }
                // Navigation dialog whose destination comes from the return station's latitude and
                // longitude strings; Double.parseDouble throws if either is empty or non-numeric.
                OrderStatusDialog cardialog = new OrderStatusDialog(this, "0");
                cardialog.setLATITUDE_B(Double.parseDouble(returnDot.getLatitude()));
                cardialog.setLONGTITUDE_B(Double.parseDouble(returnDot.getLongitude()));
                cardialog.show();
                break;
            case R.id.tv_look_rule:
                //估价规则
                if (orderEntity == null) {
                    showDialog("提示", getResources().getString(R.string.network_timeout), "确定", "", (dialog, which) -> onGoingPresenter.handleResult(1, orderId), null);
                    return;
                }
                // Passes the car id from the loaded order to the presenter, so orderEntity must be
                // set first.
                onGoingPresenter.requestShare("" + orderEntity.getCar_info().getCar_id());

                break;
            case R.id.rl_replace_return_point:
                //还车网点
                if (pickDot == null || returnDot == null) {
                    showDialog("提示", getResources().getString(R.string.network_timeout), "确定", "", (dialog, which) -> onGoingPresenter.handleResult(1, orderId), null);
                    return;
                }
                startSearchPoint(1, pickDot, returnDot);
                break;
            case R.id.ll_lssc:
                onGoingPresenter.requestOrderDetail(orderId);
                break;
            case R.id.ll_yjks:
                //一键开锁
                onGoingPresenter.requestBlePassword(orderId);
                break;
            case R.id.tv_return_car:
                //还车
                if (NetUtil.isNetworkAvailable(this)) {
                    onGoingPresenter.requestExtend(orderId);
                } else {
                    startPhotoFlow(2);
                }


                break;
            case R.id.tv_driving_guide:
                //驾驶指南
                if (orderEntity == null) {
                    showDialog("提示", getResources().getString(R.string.network_timeout), "确定", "", (dialog, which) -> onGoingPresenter.handleResult(1, orderId), null);
                    return;
                }
                H5Activity.start(this, H5Type.USER_GUIDE, H5Type.USER_GUIDE.getUrl() + "?model_id=" + orderEntity.getCar_info().getCar_model_id());
                break;
            case R.id.ll_lxkf:
                //联系客服
                showB2Dialog(getString(R.string.menu_help), getString(R.string.menu_help_phone), getString(R.string.dialog_call), getString(R.string.dialog_cancle), (dialog, which) -> PhoneUtil.skip(this, getString(R.string.menu_help_phone)), (dialog, which) -> {
                });
                break;
            case R.id.ll_dhxc:
                onGoingPresenter.requestOrder(orderId);
                break;
            case R.id.ll_sysc:
                onGoingPresenter.requestRentInfo(orderId);

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (app.bluetooth.ViseBluetooth.getInstance().isConnected()) {
            clearBle();
        }
        onGoingPresenter.unsubscribe();
        unbindPollingService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        if (pollingBinder != null) {
            pollingBinder.startPolling(PollingService.intervalSeconds);
        }
        // Asks for fresh car status only when an order is loaded and the password in use has
        // passed its invalid time.
        if (orderEntity != null && blePwdEntity != null && isInvalidTimePassed(blePwdEntity.getInvalid_time())) {
            onGoingPresenter.requestCarStatus(orderId);
        }
        // Refreshes the unread-message badge; a failed fetch hides the icon instead of leaving it
        // stale.
        unreadMessageRepository.fetchUnreadCount().compose(RxUtil.applySchedulers()).subscribe(message -> {
            messageRemindIcon.setVisibility(message.getCount() > 0 ? View.VISIBLE : View.GONE);
        }, e -> {
            messageRemindIcon.setVisibility(View.GONE);
        });
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (pollingBinder != null) {
            pollingBinder.stopPolling();
        }
        super.onStop();
    }

    /**
     * Decrypts the entity's password with the AES key kept in string resources; the result becomes
     * the control password used for Bluetooth commands.
     */
    private String decryptBlePwd(BlePwdEntity pwdEntity) {
        return AESCipher.decryptAES(pwdEntity.getPassword(), getResources().getString(R.string.BLE_PWD_AESKEY));
    }

    @Override
    public void resetState() {
        startPhotoFlow(3);
    }

    @Override
    public void reGetBlePwd() {
        sharedPrefs.putObject(blePwdCacheKey, null);
        showDialog("提示", "控制车辆蓝牙授权失效，请稍后重试！", "确定", "", (dialog, which) -> onGoingPresenter.requestCarStatus(orderId), null);
    }

    @Override
    public void onConnectFailure(app.ble.core.exception.BleException exception) {
        showNoNetHelp(R.string.dialog_ble_connect_failuer_mes, null);
    }

    @Override
    public void onConnectTimeout() {
        showNoNetHelp(R.string.dialog_ble_connect_failure_mes, null);
    }

    /**
     * Picks the battery icon in ten-point steps of present energy: 95 gives dianchi_10, 75 gives
     * dianchi_8, 15 gives dianchi_2, and 10 or lower gives dianchi_1.
     */
    private void updateCarStatus(CarEntity entity) {
        carEntity = entity;
        if (carEntity.getCar_present_energy() > 90) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_10));
        } else if (carEntity.getCar_present_energy() > 80) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_9));
        } else if (carEntity.getCar_present_energy() > 70) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_8));
        } else if (carEntity.getCar_present_energy() > 60) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_7));
        } else if (carEntity.getCar_present_energy() > 50) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_6));
        } else if (carEntity.getCar_present_energy() > 40) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_5));
        } else if (carEntity.getCar_present_energy() > 30) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_4));
        } else if (carEntity.getCar_present_energy() > 20) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_3));
        } else if (carEntity.getCar_present_energy() > 10) {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_2));
        } else {
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_1));
        }

        milesText.setText(carEntity.getCar_present_mileage() + "公里");

        // A remaining mileage of 30 or less shows the power dialog, but only once per activity
        // instance because of powerDialogShown.
        if (carEntity.getCar_present_mileage() <= 30) {
            if (powerDialogShown) {
                return;
            }
            if (powerDialog == null) {
                powerDialog = new PowerDialog(this);
            }
            if (!powerDialog.isShowing()) {
                powerDialogShown = true;
                powerDialog.show();
            }
        }
        // Unlike the power dialog, this check has no flag, so the operating-range dialog appears
        // on each update where out_of_range is nonzero.
        if (carEntity.getOut_of_range() != 0) {
            showDialog("提示", "您的车辆超出运营范围,超出此范围将无法还车。", "查看运营范围", "我知道了", (dialog, which) -> startActivity(new Intent(this, OperatingRangeActivity.class)), null);
        }
    }

    @Override
    public void showOrder(OrderEntity entity) {
        orderEntity = entity;
        pickDot = new PointsEntity.DotsBean();
        returnDot = new PointsEntity.DotsBean();

        OrderEntity.PickStationBean pickStationBean = entity.getPick_station();
        pickDot.setAddress(pickStationBean.getAddress());
        pickDot.setType(pickStationBean.getType());
        pickDot.setId(pickStationBean.getId());
        pickDot.setStation_name(pickStationBean.getStation_name());
        pickDot.setLongitude(pickStationBean.getLongitude());
        pickDot.setLatitude(pickStationBean.getLatitude());
        // Each dot carries its station's point list as well as its coordinates, and SearchActivity
        // receives both dots.
        pickDot.setPoint_list(entity.getPick_station().getStart_station_point());

        OrderEntity.ReturnStationBean returnStationBean = entity.getReturn_station();
        returnDot.setAddress(returnStationBean.getAddress());
        returnDot.setType(returnStationBean.getType());
        returnDot.setId(returnStationBean.getId());
        returnDot.setStation_name(returnStationBean.getStation_name());
        returnDot.setLongitude(returnStationBean.getLongitude());
        returnDot.setLatitude(returnStationBean.getLatitude());
        returnDot.setPoint_list(entity.getReturn_station().getEnd_station_point());

        calculateBean = buildCalculateBean(entity);
        showFeeDetails(calculateBean);
        returnPointText.setText(returnDot.getStation_name());
        carTypeText.setText(entity.getCar_info().getCar_brand() + " " + entity.getCar_info().getCar_name());
        carNumberText.setText(entity.getCar_info().getCar_number());
        // Binds on every call; the intent and its order type are created only on the first call.
        bindPollingService(entity.getOrder_type());

        showFirstUserGuide();//第一次登入引导

        if (blePwdEntity == null) {
            BlePwdEntity cacheBlePwd = sharedPrefs.getObject(blePwdCacheKey, BlePwdEntity.class);
            // The cached password is reused only if it exists, belongs to this order id and has
            // not passed its invalid time; otherwise car status is requested.
            if (cacheBlePwd == null || !(cacheBlePwd.getOrder_id() + "").equals(orderId) || isInvalidTimePassed(cacheBlePwd.getInvalid_time())) {
                onGoingPresenter.requestCarStatus(orderId);
            } else {
                idc = cacheBlePwd.getIdc();
                controlPwd = decryptBlePwd(cacheBlePwd);
            }
        }
    }


    /**
     * The flag is written false before the guide opens, so the guide appears at most once while
     * preferences keep that flag; orderEntity must already be set.
     */
    private void showFirstUserGuide() {
        if (sharedPrefs.getBoolean("isFristUser", true)) {
            sharedPrefs.putBoolean("isFristUser", false);
            H5Activity.start(this, H5Type.USER_GUIDE, H5Type.USER_GUIDE.getUrl() + "?model_id=" + orderEntity.getCar_info().getCar_model_id());
        }
    }

    @Override
    public void showWeekOngoingOrder(WeekOnGoingOrderEntity entity) {

    }

    @Override
    public void showMessage(String msg) {
        returnPointText.setText(newReturnDot.getStation_name());
        returnDot = newReturnDot;
        toast("还车网点更改成功");
    }

    @Override
    public void showSuccess() {
        startPhotoFlow(2);
    }

    /**
     * Request type 2 is used by the return-car paths and 3 by resetState; it is passed unchanged
     * through the permission check to the photo screen.
     */
    private void startPhotoFlow(int requestType) {
        requestCameraPermission(requestType);

    }

    private void requestCameraPermission(final int requestType) {
        // The camera screen opens only if camera and external-storage permissions are granted;
        // otherwise the explanation string is used.
        requestPermission(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                () -> openFeedbackCamera(requestType),
                getString(R.string.camera_permission_needed));
    }

    /**
     * The connection and intent are created lazily, so the order type given on the first call
     * stays fixed for later binds.
     */
    private void bindPollingService(int orderType) {
        if (pollingConnection == null) {
            pollingConnection = new PollingServiceConnection();
        }
        if (pollingIntent == null) {
            pollingIntent = new Intent(this, PollingService.class);
            pollingIntent.putExtra(PollingService.EXTRA_ORDER_TYPE, orderType);
        }
        this.bindService(pollingIntent, pollingConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindPollingService() {
        // Unbinds only if showOrder has created the connection.
        if (pollingConnection != null) {
            this.unbindService(pollingConnection);
        }
    }


    /**
     * 打开拍照页面
     */
    private void openFeedbackCamera(int requestType) {
        // Opens the photo screen with the request type, a fixed 1 and the current order id.
        CarFeedbackPicFrontActivity.start(this, requestType, 1, orderId);
    }

    @Override
    public void showBlePassword(BlePwdEntity pwdEntity) {
        if (pwdEntity != null) {
            pwdEntity.setOrder_id(Integer.parseInt(orderId));
            idc = pwdEntity.getIdc();
            controlPwd = decryptBlePwd(pwdEntity);
            blePwdEntity = pwdEntity;
            sharedPrefs.putObject(blePwdCacheKey, pwdEntity);
        }
    }

    @Override
    public void showOngoingOrder(OnGoingOrderEntity entity) {
        if (entity.getOrder().getStatus() == 10) {
            showFeeDetails(entity.getCalculate());
            updateCarStatus(entity.getCar());
        } else if (entity.getOrder().getStatus() == -4) {
            OrderDetailActivity.start(TimeRentOnGoingActivity.this, entity.getOrder().getId());
            if (SocketService.isRunning()) {
                SocketService.stop(this);
            }
            orderCache.setOrderNo("0");
            orderCache.setOrder(null);
            TimeRentOnGoingActivity.this.finish();
        } else if (entity.getOrder().getStatus() == -3) {
            toast("已为您取消订单，请查看详情！");
            // For status -3 the detail page opens only when pay_status is 0.
            if (entity.getOrder().getPay_status() == 0) {
                OrderDetailActivity.start(TimeRentOnGoingActivity.this, entity.getOrder().getId());
            }
            if (SocketService.isRunning()) {
                SocketService.stop(this);
            }
            orderCache.setOrderNo("0");
            orderCache.setOrder(null);
            TimeRentOnGoingActivity.this.finish();
        }
    }

    /**
     * Reuses the existing bean, so the field and the returned value are the same object,
     * overwritten with the order's money fields and insurance flag.
     */
    private OnGoingOrderEntity.CalculateBean buildCalculateBean(OrderEntity entity) {
        if (calculateBean == null) {
            calculateBean = new OnGoingOrderEntity.CalculateBean();
        }
        calculateBean.setTotal_money(entity.getReceivable_money());
        calculateBean.setInitiate_money(entity.getStarting_price());
        calculateBean.setWait_time_money(entity.getWait_time_money());
        calculateBean.setUse_time_money(entity.getUse_time_money());
        calculateBean.setUse_maileage_money(entity.getMileage_price());
        calculateBean.setInsurance_money(entity.getInsurance_money());
        calculateBean.setIs_insurance(entity.getIs_insurance());
        return calculateBean;
    }

    @Override
    public void showCarLocation(CarPositionEntity entity, AMapLocation location) {
        OrderStatusDialog dialog = new OrderStatusDialog(this);
        if (entity != null) {
            dialog.setLatitude_A(location.getLatitude(), location.getLongitude());
            dialog.setLONGTITUDE_B(Double.parseDouble(entity.getLon()));
            dialog.setLATITUDE_B(Double.parseDouble(entity.getLat()));
            dialog.show();
        } else {
            toast("未获取到车辆信息，请重试！");
        }
    }

    @Override
    public void showCar(CarEntity entity) {
        if (entity != null) {
            ArrayList<CarEntity> carEntities = new ArrayList<>();
            carEntities.add(entity);
            Intent intent = new Intent(this, ValuationRuleActivity.class);
            intent.putExtra("carEntitys", carEntities);
            startActivity(intent);
        }
    }

    @Override
    public void showParkPoints(PointParksEntity entity) {
    }

    /**
     * Each amount is in cents and divided by 100, so a total of 2550 shows "25.50元"; a zero amount
     * hides its row instead of showing 0.00.
     */
    private void showFeeDetails(OnGoingOrderEntity.CalculateBean calculateBean) {
        fareText.setText(moneyFormat.format((double) calculateBean.getTotal_money() / 100) + "元");
        if (calculateBean.getInitiate_money() == 0) {
            initialRateLayout.setVisibility(View.GONE);
        } else {
            initialRateLayout.setVisibility(View.VISIBLE);
            initialRateText.setText(moneyFormat.format((double) calculateBean.getInitiate_money() / 100) + "元");
        }

        if (calculateBean.getWait_time_money() == 0) {
            waitPriceLayout.setVisibility(View.GONE);
        } else {
            waitPriceLayout.setVisibility(View.VISIBLE);
            waitPriceText.setText(moneyFormat.format((double) calculateBean.getWait_time_money() / 100) + "元");
        }

        if (calculateBean.getUse_time_money() == 0) {
            timeMoneyLayout.setVisibility(View.GONE);
        } else {
            timeMoneyLayout.setVisibility(View.VISIBLE);
            timeChargeText.setText(moneyFormat.format((double) calculateBean.getUse_time_money() / 100) + "元");
        }

        if (calculateBean.getUse_maileage_money() == 0) {
            mileMoneyLayout.setVisibility(View.GONE);
        } else {
            mileMoneyLayout.setVisibility(View.VISIBLE);
            milestoneChargeText.setText(moneyFormat.format((double) calculateBean.getUse_maileage_money() / 100) + "元");
        }

        // Insurance visibility follows the is_insurance flag rather than the amount, so a zero
        // amount with the flag set still shows "0.00元".
        if (calculateBean.getIs_insurance() != 0) {
            ongoingInsuranceLayout.setVisibility(View.VISIBLE);
            insuranceMoneyText.setText(moneyFormat.format((double) calculateBean.getInsurance_money() / 100) + "元");
        } else {
            ongoingInsuranceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without starting anything if either dot is null; mode 2 also passes the car id when
     * the order is loaded.
     */
    private void startSearchPoint(int fromType, PointsEntity.DotsBean pickDot, PointsEntity.DotsBean returnDot) {
        Intent intent = new Intent(TimeRentOnGoingActivity.this, SearchActivity.class);
        if (pickDot == null || returnDot == null) {
            return;
        }
        intent.putExtra("fromtype", fromType);
        intent.putExtra("takeDot", pickDot);
        intent.putExtra("return", returnDot);
        if (fromType == 2 && orderEntity != null) {
            //传入当前车辆id
            intent.putExtra("carId", orderEntity.getCar_info().getCar_id());
        }
        startActivityForResult(intent, REQUEST_SEARCH_POINT);
    }

    private void showNoNetHelp(@StringRes int info, DialogInterface.OnClickListener onClick) {
        // Shows a help dialog with a fixed title of "", the given message string and one confirm
        // button.
        showNoNetHelpDialog("", getResources().getString(info), "确定", "", true, onClick, null, null);
    }

    /**
     * invalidTime is in seconds and is multiplied by 1000 before comparing with the current time
     * in milliseconds, so an invalid time of 5 means 5000 ms after the epoch.
     */
    public boolean isInvalidTimePassed(long invalidTime) {
        return System.currentTimeMillis() > invalidTime * 1000;
    }
}
