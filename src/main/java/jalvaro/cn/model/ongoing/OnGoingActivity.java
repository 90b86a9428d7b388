/*
 * Drives the screen for an order in progress. onCreate reads the order id from the ongoingFlagKey
 * extra, wires every click to onClick, and asks the injected presenter to load the order and
 * subscribe. The presenter answers through the OnGoingView callbacks: showOrderInfo fills fares
 * and stations and binds PollingService, and handleOngoingOrder takes later updates and either
 * refreshes fees and car state or leaves the screen. Polling runs only while pollingActive is set,
 * from onResume to onStop, and starts from whichever comes last of resume or service connection. A
 * return point change goes to SearchActivity, comes back through onActivityResult and the
 * presenter, and ends in onReturnPointChanged.
 */
package jalvaro.cn.model.ongoing;

import android.content.ComponentName;
import android.content.Context;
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

import com.amap.api.location.AMapLocation;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.repository.ConfigRepository;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.CarPositionEntity;
import jalvaro.cn.date.entity.OnGoingOrderEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.ValuationRuleActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.model.operating.OperatingRangeActivity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.returncar.CarReturnConfirmActivity;
import jalvaro.cn.model.search.SearchActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.view.dialog.OrderStatusDialog;
import jalvaro.cn.view.dialog.PowerDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnGoingActivity extends BaseActivity implements View.OnClickListener,OnGoingContract.OnGoingView{

    /**
     * Request code for the SearchActivity launch. onActivityResult checks only the result code,
     * not this value.
     */
    private static int requestCodeReturnPoint = 1001;

    /**
     * Extra key under which start() stores the order id that onCreate reads back.
     */
    public static String ongoingFlagKey = "ongoing_flag";
    @Inject
    OnGoingPresenter presenter;
    @Inject
    ConfigRepository dataRepository;
    @Inject
    SP preferences;

    private ImageView headLeftIcon;
    private TextView headTitle;
    private ImageView headRightIcon;
    private RelativeLayout fareEstimationLayout;
    private ImageView fareToggleIcon;
    private TextView fareText;
    private FrameLayout initialRateLayout;
    private TextView initialRateText;
    private LinearLayout fareDetailLayout;
    private FrameLayout waitPriceLayout;
    private TextView waitPriceText;
    private TextView timeChargeDetailText;
    private TextView timeChargeText;
    private FrameLayout timeMoneyLayout;
    private TextView milestonePaymentsText;
    private TextView milestoneChargeText;
    private FrameLayout mileMoneyLayout;
    private FrameLayout insuranceLayout;
    private TextView insuranceMoneyText;
    private TextView lookRuleText;
    private RelativeLayout returnPointLayout;
    private TextView returnPointText;
    private RelativeLayout naviLayout;
    private ImageView carIcon;
    private ImageView batteryIcon;
    private TextView milesText;
    private TextView carTypeText;
    private TextView carNumberText;
    private LinearLayout lsscLayout;
    private LinearLayout yjksLayout;
    private LinearLayout lxkfLayout;
    private LinearLayout dhxcLayout;
    private LinearLayout syscLayout;
    private TextView returnCarText;
    private TextView drivingGuideText;
    private boolean fareExpanded=false;
    private PollingConnection pollingConnection;
    private PollingService.PollingBinder pollingBinder;
    private String orderId;
    private PointsEntity.DotsBean takeDot;
    private PointsEntity.DotsBean returnDot;
    /**
     * Station picked in SearchActivity. It is held here until the presenter confirms the change
     * and onReturnPointChanged copies it into returnDot.
     */
    private PointsEntity.DotsBean newReturnDot;

    private CarEntity car;
    private PowerDialog powerDialog;
    /**
     * Amounts arrive in cents and are divided by 100.0 before formatting. 12345 becomes 123.45 and
     * 5 becomes 0.05, because the pattern keeps at least one integer digit and exactly two
     * decimals.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    private Intent pollingIntent = null;
    /**
     * Set once the low-mileage dialog has actually been shown, so it appears at most once for this
     * activity instance.
     */
    private boolean powerDialogShown=false;
    /**
     * True between onResume and onStop, the window in which polling runs.
     */
    private boolean pollingActive=false;

    /**
     * Launches the screen with ongoingFlag as the order id. The id is passed to the presenter as a
     * string and parsed as an int in openOrderDetail.
     */
    public static void start(Context context, String ongoingFlag){
        Intent intent = new Intent(context,OnGoingActivity.class);
        intent.putExtra(ongoingFlagKey,ongoingFlag);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_going);

        orderId = getIntent().getStringExtra(ongoingFlagKey);
        headLeftIcon = (ImageView) findViewById(R.id.img_head_left);
        headTitle = (TextView) findViewById(R.id.tx_head_title);
        headRightIcon = (ImageView) findViewById(R.id.img_head_right);
        fareEstimationLayout = (RelativeLayout) findViewById(R.id.rl_fare_estimation);
        fareToggleIcon = (ImageView) findViewById(R.id.iv_open);
        fareText = (TextView) findViewById(R.id.tv_fare);
        initialRateLayout = (FrameLayout) findViewById(R.id.fl_initial_rate);
        initialRateText = (TextView) findViewById(R.id.tv_initial_rate);
        fareDetailLayout = (LinearLayout) findViewById(R.id.ll_fare_detail);
        waitPriceLayout = (FrameLayout) findViewById(R.id.fl_wait_price);
        waitPriceText = (TextView) findViewById(R.id.tv_wait_price);
        timeChargeDetailText = (TextView) findViewById(R.id.tv_time_charge_detail);
        timeChargeText = (TextView) findViewById(R.id.tv_time_charge);
        timeMoneyLayout = (FrameLayout) findViewById(R.id.fl_time_money);
        milestonePaymentsText = (TextView) findViewById(R.id.tv_milestone_payments);
        milestoneChargeText = (TextView) findViewById(R.id.tv_milestone_charge);
        mileMoneyLayout = (FrameLayout) findViewById(R.id.fl_mile_money);
        insuranceLayout = (FrameLayout) findViewById(R.id.fl_onging_insurance);
        insuranceMoneyText = (TextView) findViewById(R.id.tv_insurance_money);
        lookRuleText = (TextView) findViewById(R.id.tv_look_rule);
        returnPointLayout = (RelativeLayout) findViewById(R.id.rl_replace_return_point);
        returnPointText = (TextView) findViewById(R.id.tv_return_point);
        naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
        carIcon = (ImageView) findViewById(R.id.iv_car);
        batteryIcon = (ImageView) findViewById(R.id.iv_battery);
        milesText = (TextView) findViewById(R.id.tv_miles);
        carTypeText = (TextView) findViewById(R.id.tv_car_type);
        carNumberText = (TextView) findViewById(R.id.tv_car_number);
        lsscLayout = (LinearLayout) findViewById(R.id.ll_lssc);
        yjksLayout = (LinearLayout) findViewById(R.id.ll_yjks);
        lxkfLayout = (LinearLayout) findViewById(R.id.ll_lxkf);
        dhxcLayout = (LinearLayout) findViewById(R.id.ll_dhxc);
        syscLayout = (LinearLayout) findViewById(R.id.ll_sysc);
        returnCarText = (TextView) findViewById(R.id.tv_return_car);
        drivingGuideText = (TextView) findViewById(R.id.tv_driving_guide);
        headRightIcon.setVisibility(View.GONE);
        headLeftIcon.setOnClickListener(this);
        fareEstimationLayout.setOnClickListener(this);
        returnPointLayout.setOnClickListener(this);
        naviLayout.setOnClickListener(this);
        lsscLayout.setOnClickListener(this);
        yjksLayout.setOnClickListener(this);
        lxkfLayout.setOnClickListener(this);
        dhxcLayout.setOnClickListener(this);
        syscLayout.setOnClickListener(this);
        drivingGuideText.setOnClickListener(this);
        returnCarText.setOnClickListener(this);
        lookRuleText.setOnClickListener(this);
        headTitle.setText("\u7528\u8f66\u8ba1\u8d39");
        headTitle.setTextSize(17f);
        // loadOrder answers through showOrderInfo, which builds takeDot and returnDot and binds
        // polling. Until then, the return point click does nothing and the navigation click shows
        // a toast.
        presenter.loadOrder(orderId);
        milesText.setText("\u516c\u91cc");
        presenter.subscribe();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        app.log.util.Logger.e("onActivityResult");
        // Only result code 1000 with a returnDot extra counts as a new selection, and the request
        // code is not checked. The station is kept in newReturnDot and applied only when the
        // presenter reports success.
        if(resultCode==1000) {
            newReturnDot = (PointsEntity.DotsBean) data.getSerializableExtra("returnDot");
            if (newReturnDot != null) {
                presenter.changeReturnPoint(orderId, "" + newReturnDot.getId());
            } else {
                toast("\u7f51\u70b9\u66f4\u6362\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            }
        }
    }

    @Override
    public void initDagger2() {
        // Fills presenter, dataRepository and preferences. The module gets this activity as both
        // context and view, which is how presenter callbacks reach this class. Injection must be
        // done before onCreate calls the presenter.
        OnGoingComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .onGoingModule(new OnGoingModule(this,this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_head_left:
                startActivity(new Intent(this, MenuActivity.class));
                // Opens the menu over this screen with a slide animation. This activity is not
                // finished.
                overridePendingTransition(R.anim.menu_in_from_left,R.anim.menu_out_to_right);
                break;
            case R.id.rl_fare_estimation:
                // Toggles the fare breakdown and keeps fareExpanded, the arrow icon and the layout
                // visibility in step.
                if(fareExpanded){
                    fareDetailLayout.setVisibility(View.GONE);
                    fareToggleIcon.setImageResource(R.drawable.iv_up);
                    fareExpanded=false;
                }else{
                    fareDetailLayout.setVisibility(View.VISIBLE);
                    fareToggleIcon.setImageResource(R.drawable.iv_down);
                    fareExpanded=true;
                }
                break;
            case R.id.tv_look_rule:
                presenter.getValuationRule();
                break;
            case R.id.rl_replace_return_point:
                Intent intent = new Intent(this, SearchActivity.class);
                // Both stations come from showOrderInfo. Before the order has loaded, this click
                // starts nothing.
                if(takeDot != null && returnDot!= null){
                    intent.putExtra("takeDot",takeDot);
                    intent.putExtra("return",returnDot);
                    startActivityForResult(intent,requestCodeReturnPoint);
                }
                break;
            case R.id.rl_navi:
                OrderStatusDialog orderStatusDialog = new OrderStatusDialog(this,"0");
                if(returnDot!=null){
                    // Coordinates are stored as strings and parsed here, so a non-numeric value
                    // throws NumberFormatException.
                    orderStatusDialog.setLATITUDE_B(Double.parseDouble(returnDot.getLatitude()));
                    orderStatusDialog.setLONGTITUDE_B(Double.parseDouble(returnDot.getLongitude()));
                    orderStatusDialog.show();
                }else{
                    toast("\u8ba2\u5355\u4fe1\u606f\u83b7\u53d6\u5931\u8d25\u65e0\u6cd5\u5bfc\u822a\uff0c\u8bf7\u5c1d\u8bd5\u9000\u51fa\u5e94\u7528\u540e\u518d\u6b21\u8fdb\u5165");
                }
                break;
            case R.id.tv_driving_guide:
                H5Activity.start(this, H5Type.USER_GUIDE, "");
                break;
            // Each action row hands the order id to the presenter, and the result comes back
            // through the view callbacks.
            case R.id.ll_lssc:
                presenter.lockCar(orderId);
                break;
            case R.id.ll_yjks:
                presenter.unlockCar(orderId);
                break;
            case R.id.ll_dhxc:
                presenter.navigateToCar();
                break;
            case R.id.ll_sysc:
                presenter.findCarBySound(orderId);
                break;
            case R.id.ll_lxkf:
                showB2Dialog(getString(R.string.menu_help), getString(R.string.menu_help_phone),
                        getString(R.string.dialog_call), getString(R.string.dialog_cancle),
                        (dialogInterface, i) -> { PhoneUtil.skip(this,getString(R.string.menu_help_phone)); },
                        (dialogInterface, i) -> { });
                break;
            case R.id.tv_return_car:
                presenter.returnCar(orderId);
                break;
        }
    }

    @Override
    public void showOrderInfo(OrderEntity order) {
        // Both dots are rebuilt from the order's pick and return stations each time the order is
        // shown, replacing any earlier objects.
        takeDot = new PointsEntity.DotsBean();
        returnDot = new PointsEntity.DotsBean();
        OrderEntity.PickStationBean pick_station = order.getPick_station();
        takeDot.setAddress(pick_station.getAddress());
        takeDot.setType(pick_station.getType());
        takeDot.setId(pick_station.getId());
        takeDot.setStation_name(pick_station.getStation_name());
        takeDot.setLongitude(pick_station.getLongitude());
        takeDot.setLatitude(pick_station.getLatitude());
        OrderEntity.ReturnStationBean return_station = order.getReturn_station();
        returnDot.setAddress(return_station.getAddress());
        returnDot.setType(return_station.getType());
        returnDot.setId(return_station.getId());
        returnDot.setStation_name(return_station.getStation_name());
        returnDot.setLongitude(return_station.getLongitude());
        returnDot.setLatitude(return_station.getLatitude());
        // Amounts are set unconditionally first. The checks below then hide rows whose amount is
        // zero and rewrite the rest with the same value.
        fareText.setText(moneyFormat.format(order.getReceivable_money()/100.0)+"\u5143");
        initialRateText.setText(moneyFormat.format(order.getStarting_price()/100.0)+"\u5143");
        waitPriceText.setText(moneyFormat.format(order.getWait_time_money()/100.0)+"\u5143");
        timeChargeText.setText(moneyFormat.format(order.getUse_time_money()/100.0)+"\u5143");
        milestoneChargeText.setText(moneyFormat.format(order.getMileage_price()/100.0)+"\u5143");

        if (order.getStarting_price() == 0){
            initialRateLayout.setVisibility(View.GONE);
        }else {
            initialRateLayout.setVisibility(View.VISIBLE);
            initialRateText.setText(moneyFormat.format(order.getStarting_price()/100.0)+"\u5143");
        }
        if (order.getWait_time_money() == 0){
            waitPriceLayout.setVisibility(View.GONE);
        }else {
            waitPriceLayout.setVisibility(View.VISIBLE);
            waitPriceText.setText(moneyFormat.format(order.getWait_time_money()/100.0)+"\u5143");
        }
        if (order.getUse_time_money() == 0){
            timeMoneyLayout.setVisibility(View.GONE);

        }else {
            timeMoneyLayout.setVisibility(View.VISIBLE);
            timeChargeText.setText(moneyFormat.format(order.getUse_time_money()/100.0)+"\u5143");
        }
        if (order.getMileage_price() == 0){
            mileMoneyLayout.setVisibility(View.GONE);

        }else {
            mileMoneyLayout.setVisibility(View.VISIBLE);
            milestoneChargeText.setText(moneyFormat.format(order.getMileage_price()/100.0)+"\u5143");
        }
        // Insurance here depends on the amount being nonzero, while showCalculateFees decides from
        // the is_insurance flag.
        if (order.getInsurance_money()!=0){
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceMoneyText.setText(moneyFormat.format(order.getInsurance_money()/100.0)+"\u5143");
        }else {
            insuranceLayout.setVisibility(View.GONE);
        }
        returnPointText.setText(returnDot.getStation_name());
        carTypeText.setText(order.getCar_info().getCar_brand()+" "+order.getCar_info().getCar_name());
        carNumberText.setText(order.getCar_info().getCar_number());
        // Binding happens only after the order has loaded, so polling cannot start before takeDot
        // and returnDot exist.
        bindPollingService();
        // The flag defaults to true and is cleared before the guide opens. The guide therefore
        // opens for the first order shown, and not again while the preference keeps its value.
        if(preferences.getBoolean("isFristUser", true)){
            preferences.putBoolean("isFristUser", false);
            H5Activity.start(this, H5Type.USER_GUIDE, "");
        }
    }

    @Override
    public void onReturnPointChanged(String position) {
        // Relies on newReturnDot being set by onActivityResult. Only the address and coordinates
        // are copied into returnDot. The coordinates pass through Double parsing, so non-numeric
        // strings throw NumberFormatException.
        returnPointText.setText(newReturnDot.getStation_name());
        returnDot.setAddress(newReturnDot.getAddress());
        returnDot.setLatitude(""+Double.parseDouble(newReturnDot.getLatitude()));
        returnDot.setLongitude(""+Double.parseDouble(newReturnDot.getLongitude()));
        toast("\u8fd8\u8f66\u7f51\u70b9\u66f4\u6539\u6210\u529f");
    }

    @Override
    public void handleOngoingOrder(OnGoingOrderEntity onGoingOrder) {
        // Status 10 refreshes fees and car state. Status -4 opens order detail. Status -3 shows a
        // toast and opens detail only when pay_status is 0. Both -4 and -3 stop the socket service
        // if it is running and then finish. Any other status changes nothing.
        if(onGoingOrder.getOrder().getStatus() == 10){
            showCalculateFees(onGoingOrder);
            updateCarStatus(onGoingOrder.getCar());
        }else if(onGoingOrder.getOrder().getStatus() == -4){
            OrderDetailActivity.start(this, onGoingOrder.getOrder().getId());
            if(SocketService.isRunning()){
                SocketService.stop(this);
            }
            finish();
        }else if(onGoingOrder.getOrder().getStatus() == -3){
            toast("\u5df2\u4e3a\u60a8\u53d6\u6d88\u8ba2\u5355\uff0c\u8bf7\u67e5\u770b\u8be6\u60c5\uff01");
            if(onGoingOrder.getOrder().getPay_status() == 0){
                OrderDetailActivity.start(this, onGoingOrder.getOrder().getId());
            }
            if(SocketService.isRunning()){
                SocketService.stop(this);
            }
            finish();
        }
    }

    /**
     * Same rows as showOrderInfo, but the values come from the live calculation. A zero amount
     * hides its row: use_maileage_money 0 hides the mileage row, while initiate_money 800 shows
     * 8.00.
     */
    private void showCalculateFees(OnGoingOrderEntity onGoingOrder) {
        OnGoingOrderEntity.CalculateBean calculate = onGoingOrder.getCalculate();
        fareText.setText(moneyFormat.format(calculate.getTotal_money()/100.0)+"\u5143");
        if (calculate.getInitiate_money() == 0){
            initialRateLayout.setVisibility(View.GONE);
        }else {
            initialRateLayout.setVisibility(View.VISIBLE);
            initialRateText.setText(moneyFormat.format(calculate.getInitiate_money()/100.0)+"\u5143");
        }
        if (calculate.getWait_time_money() == 0){
            waitPriceLayout.setVisibility(View.GONE);
        }else {
            waitPriceLayout.setVisibility(View.VISIBLE);
            waitPriceText.setText(moneyFormat.format(calculate.getWait_time_money()/100.0)+"\u5143");
        }
        if (calculate.getUse_time_money() == 0){
            timeMoneyLayout.setVisibility(View.GONE);
        }else {
            timeMoneyLayout.setVisibility(View.VISIBLE);
            timeChargeText.setText(moneyFormat.format(calculate.getUse_time_money()/100.0)+"\u5143");
        }
        if (calculate.getUse_maileage_money() == 0){
            mileMoneyLayout.setVisibility(View.GONE);
        }else {
            mileMoneyLayout.setVisibility(View.VISIBLE);
            milestoneChargeText.setText(moneyFormat.format(calculate.getUse_maileage_money()/100.0)+"\u5143");
        }
        if (calculate.getIs_insurance() != 0){
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceMoneyText.setText(moneyFormat.format(calculate.getInsurance_money()/100.0) + "\u5143");
        }else{
            insuranceLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showValuationRule(CarEntity carEntity) {
        // A null entity opens nothing. Otherwise it is wrapped in a one-item list and passed under
        // the carEntitys key.
        if(carEntity!=null){
            List<CarEntity> carEntities= new ArrayList<CarEntity>();
            carEntities.add(carEntity);
            Intent intent = new Intent(this, ValuationRuleActivity.class);
            intent.putExtra("carEntitys", (Serializable)carEntities);
            startActivity(intent);
        }
    }

    private void updateCarStatus(CarEntity car) {
        this.car = car;
        int car_present_energy = car.getCar_present_energy();
        // Maps energy to ten icons in steps of ten, each lower bound exclusive. 85 and 90 give
        // dianchi_9, 91 gives dianchi_10, and anything 10 or below, negatives included, gives
        // dianchi_1.
        if(car_present_energy > 90){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_10));
        }else if(car_present_energy > 80){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_9));
        }else if(car_present_energy > 70){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_8));
        }else if(car_present_energy > 60){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_7));
        }else if(car_present_energy > 50){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_6));
        }else if(car_present_energy > 40){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_5));
        }else if(car_present_energy > 30){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_4));
        }else if(car_present_energy > 20){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_3));
        }else if(car_present_energy > 10){
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_2));
        }else{
            batteryIcon.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_1));
        }
        milesText.setText(car.getCar_present_mileage() + "\u516c\u91cc");
        // Warn about low remaining mileage
        if(car.getCar_present_mileage() <= 30){
            // Once shown, later updates skip only the dialog; the out-of-range check below still
            // runs.
            if(!powerDialogShown ){// shown only once
            // The dialog is created lazily and reused. If it is already showing, the flag stays
            // false and a later update may try again.
            if(powerDialog == null){
                powerDialog = new PowerDialog(this);
            }
            if(!powerDialog.isShowing()){
                powerDialogShown=true;
                powerDialog.show();
            }
            }
        }
        // Check whether the car is out of the operating range
        if(car.getOut_of_range() != 0){
            showDialog("\u63d0\u793a","\u60a8\u7684\u8f66\u8f86\u8d85\u51fa\u8fd0\u8425\u8303\u56f4,\u8d85\u51fa\u6b64\u8303\u56f4\u5c06\u65e0\u6cd5\u8fd8\u8f66\u3002","\u67e5\u770b\u8fd0\u8425\u8303\u56f4","\u6211\u77e5\u9053\u4e86",(dialogInterface, i) -> {
                startActivity(new Intent(OnGoingActivity.this,OperatingRangeActivity.class)); },null);
        }

    }

    @Override
    public void showNotAtReturnPointDialog() {
        // The positive button repeats the return point click: SearchActivity opens only if both
        // stations have been loaded.
        showDialog("\u63d0\u793a","\u5f53\u524d\u5730\u70b9\u4e3a\u975e\u8fd8\u8f66\u7f51\u70b9\uff0c\u8bf7\u524d\u5f80\u8fd8\u8f66\u7f51\u70b9\u3002","\u67e5\u770b\u8fd8\u8f66\u70b9","\u8fd4\u56de",(dialogInterface, i) -> {
            Intent intent = new Intent(this, SearchActivity.class);
            if(takeDot != null && returnDot!= null){
                intent.putExtra("takeDot",takeDot);
                intent.putExtra("return",returnDot);
                startActivityForResult(intent,requestCodeReturnPoint);
            }
        },null);
    }

    @Override
    public void openOrderDetail() {
        // Open the order detail page
        OrderDetailActivity.start(this, Integer.parseInt(orderId));
        finish();
    }

    @Override
    public void stopPollingAndFinish() {
        // pollingBinder stays null until the service connects, and in that case only finish runs.
        if(pollingBinder != null){
            pollingBinder.stopPolling();
        }
        finish();
    }

    @Override
    public void openLogin() {
        // Starts login without finishing this screen.
        LoginActivity.start(this);
    }

    @Override
    public void openCarReturnConfirm() {
        Intent intentCarReturn = new Intent(this, CarReturnConfirmActivity.class);
        // The order id is passed under order_id as the same string it arrived as.
        intentCarReturn.putExtra("order_id", orderId);
        startActivity(intentCarReturn);
    }

    @Override
    public void showCarNavigation(CarPositionEntity carPositionEntity,AMapLocation location) {
        OrderStatusDialog  orderStatusDialog = new OrderStatusDialog(this);
        // location is used only when the car position is present. The lon/lat strings are parsed,
        // so non-numeric values throw.
        if(carPositionEntity!= null){
            orderStatusDialog.setLatitude_A(location.getLatitude(),location.getLongitude());
            orderStatusDialog.setLONGTITUDE_B(Double.parseDouble(carPositionEntity.getLon()));
            orderStatusDialog.setLATITUDE_B(Double.parseDouble(carPositionEntity.getLat()));
            orderStatusDialog.show();
        }else{
            toast("\u672a\u83b7\u53d6\u5230\u8f66\u8f86\u4fe1\u606f\uff0c\u8bf7\u91cd\u8bd5\uff01");
        }
    }

    @Override
    protected void onResume() {
        // pollingActive is set before the binder check, so a service that connects after resume
        // still starts polling in onServiceConnected.
        pollingActive = true;
        if(pollingBinder != null ){
            pollingBinder.startPolling(PollingService.DEFAULT_INTERVAL);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Cleared first so that a connection completing while stopped does not start polling.
        pollingActive = false;
        if(pollingBinder != null){
            pollingBinder.stopPolling();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        unbindPollingService() ;
    }

    private void unbindPollingService() {
        // pollingConnection exists only once bindPollingService has run, which happens from
        // showOrderInfo.
        if(pollingConnection != null){
            unbindService(pollingConnection);
        }
    }

    /**
     * Blocks the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindPollingService() {
        // The connection and intent are created once and reused, since showOrderInfo can run again
        // and bind again.
        if(pollingConnection == null){
            pollingConnection = new PollingConnection();
        }
        if(pollingIntent == null){
            pollingIntent = new Intent(this,PollingService.class);
        }
        bindService(pollingIntent,pollingConnection,Context.BIND_AUTO_CREATE);
    }

    public class PollingConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Stores the binder for onResume, onStop and stopPollingAndFinish. Polling starts here
            // only if the activity is currently between onResume and onStop.
            pollingBinder = (PollingService.PollingBinder) iBinder;
            if(pollingActive){
                pollingBinder.startPolling(PollingService.DEFAULT_INTERVAL);
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName componentName) { }
    }


}
