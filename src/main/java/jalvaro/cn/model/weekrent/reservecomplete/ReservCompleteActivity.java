/*
 * Displays a reserved order's car, times, stations and prices, and drives what the user can do
 * next. launch passes an order id and a from-type. onCreate binds views, reveals one guide icon
 * and asks the injected presenter to load the order. The presenter answers through the View2
 * callbacks: showOrderStatus fills the screen, keeps the order in orderEntity for the click
 * handlers and, for from-type 0, starts a per-minute countdown that enables the start-use button;
 * onOrderCancelled leads to a permission request and then the car photo feedback screen. The guide
 * icons fetch the device location and open a dialog between it and a station, and onDestroy stops
 * the countdown.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.log.util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.location.LocationServiceImpl;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.TimeHelper;
import jalvaro.cn.view.dialog.OrderStatusDialog;
import jalvaro.cn.view.text.SpannableWrap;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ReservCompleteActivity extends BaseActivity implements ReservCompleteContract.View2 {
    /**
     * Intent extra keys written by launch and read back in onCreate; the from-type extra falls
     * back to -1 when absent.
     */
    public final static String ORDER_ID_KEY = "orderid";
    private final static String FROM_TYPE_KEY = "fromtype";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_carbrand)
    TextView tvCarbrand;
    @BindView(R.id.tv_seatnumber)
    TextView tvSeatnumber;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_takecar_time)
    TextView tvTakecarTime;
    @BindView(R.id.tv_returncar_time)
    TextView tvReturncarTime;
    @BindView(R.id.tv_take_pointname)
    TextView tvTakePointaName;
    @BindView(R.id.tv_take_pointaddress)
    TextView tvTakePointaddress;
    @BindView(R.id.iv_guide_to_take)
    ImageView ivGuide;
    @BindView(R.id.iv_guide_to_return)
    ImageView ivGuideReturn;
    @BindView(R.id.tv_return_pointname)
    TextView tvReturnPointName;
    @BindView(R.id.tv_return_pointaddress)
    TextView tvReturnPointaddress;
    @BindView(R.id.tv_price_rule)
    TextView tvPriceRule;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.ll_rent_cycle)
    LinearLayout llRentCycle;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.ll_rent_cost)
    LinearLayout llRentCost;

    @BindView(R.id.tv_insurance_cost)
    TextView tvInsuranceCost;
    @BindView(R.id.ll_free_insurance)
    LinearLayout llFreeInsurance;

    @BindView(R.id.tv_preferential_cost)
    TextView tvPreferentialCost;
    @BindView(R.id.ll_preferential)
    LinearLayout llPreferential;

    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;

    @BindView(R.id.tv_real_total_cost)
    TextView tvRealTotalCost;
    @BindView(R.id.tv_start_canuse_time)
    TextView tvStartCanuseTime;
    @BindView(R.id.tv_start_use)
    TextView tvStartUse;

    /**
     * Filled by initDagger2; it must be set before onCreate reaches loadOrderDetail.
     */
    @Inject
    ReservCompletePresenter presenter;

    /**
     * Used only by navigateToStation to get the device's current position.
     */
    @Inject
    LocationServiceImpl locationService;
    private String orderId;
    /**
     * Amounts arrive in cents and are divided by 100D before formatting, with at least one integer
     * digit and exactly two decimals: 12345 gives "123.45", 5 gives "0.05".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Stays -1 until onCreate reads the extra; only 0 and 1 change what the screen shows.
     */
    private int fromType = -1;
    /**
     * Null until showOrderStatus runs; the click handlers check it and show a network error toast
     * while it is null.
     */
    private OrderEntity orderEntity;
    /**
     * Holds the interval started by startCountdown so cancelCountdown can stop it.
     */
    private Subscription countdownSubscription;

    /**
     * Runs as the callback handed to requestPermission by requestCameraPermission, with the
     * current orderId.
     */
    private void openCarFeedbackPic() {
        CarFeedbackPicFrontActivity.start(this, 1, 2, orderId);
    }

    public static void launch(Context context, String orderid, int fromType) {
        Intent intent = new Intent(context, ReservCompleteActivity.class);
        intent.putExtra(ORDER_ID_KEY, orderid);
        intent.putExtra(FROM_TYPE_KEY, fromType);
        context.startActivity(intent);
    }

    /**
     * Does nothing when no countdown was started or it has already ended, so repeated calls are
     * harmless.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    /**
     * Asks BaseActivity.requestPermission for camera and external storage, passing
     * openCarFeedbackPic as the callback and a camera-permission message string.
     */
    private void requestCameraPermission() {
        requestPermission(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                this::openCarFeedbackPic,
                getString(R.string.camera_permission_needed));
    }

    @Override
    public void showOrderDetail(OrderEntity orderEntity) {
        presenter.cancelOrder(this.orderEntity.getCar_info().getCar_id() + "");
    }

    /**
     * Builds the screen's component from the application component and a module given this
     * activity twice; inject(this) fills presenter and locationService.
     */
    @Override
    public void initDagger2() {
        ReservCompleteComponentImpl.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new ReservCompleteModule(this, this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_complete);
        // ButterKnife looks views up in the activity's content, so binding must follow
        // setContentView.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra(ORDER_ID_KEY);
        // With a missing extra, fromType is -1: neither guide icon is changed here and
        // showOrderStatus neither starts a countdown nor hides the start button.
        fromType = getIntent().getIntExtra(FROM_TYPE_KEY, -1);
        if (fromType == 0) {
            ivGuide.setVisibility(View.VISIBLE);
        } else if (fromType == 1) {
            ivGuideReturn.setVisibility(View.VISIBLE);
        }
        // The result comes back later through a View2 callback, so orderEntity is still null right
        // after this call.
        presenter.loadOrderDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so later ticks no longer touch the views of a destroyed activity.
        cancelCountdown();
    }


    @OnClick({R.id.iv_back, R.id.tv_price_rule, R.id.iv_guide_to_return, R.id.iv_guide_to_take, R.id.tv_start_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_price_rule:
                //计价规则
                H5Activity.start(this, H5Type.WEEKLY_WEEKRENT_RULE, "");
                break;
            case R.id.iv_guide_to_return:
                //去还车
                if (orderEntity != null) {
                    if (orderEntity.getReturn_station() != null) {
                        // Coordinates are strings in the entity and are parsed here; a null return
                        // station makes the tap do nothing.
                        double latitude = Double.parseDouble(orderEntity.getReturn_station().getLatitude());
                        double longitude = Double.parseDouble(orderEntity.getReturn_station().getLongitude());
                        navigateToStation(latitude, longitude);
                    }
                } else {
                    toast(R.string.network_error);
                }
                break;
            case R.id.iv_guide_to_take:
                //去取车
                if (orderEntity != null) {
                    double latitude = Double.parseDouble(orderEntity.getPick_station().getLatitude());
                    double longitude = Double.parseDouble(orderEntity.getPick_station().getLongitude());
                    navigateToStation(latitude, longitude);
                } else {
                    toast(R.string.network_error);
                }
                break;
            case R.id.tv_start_use:
                // Without a network, a help dialog opens instead, and its click callback starts
                // the help tips screen.
                if (!NetUtil.isNetworkAvailable(this)) {
                    showNoNetHelpDialog("", getResources().getString(R.string.dialog_network_help_mes), "查看小贴士", "", false, (dialog, which) -> startHelpTipsActivity(), null, null);
                } else {
                    if (orderEntity != null) {
                        // The id is turned into a string; the presenter's answer returns through a
                        // View2 callback.
                        presenter.loadOrderStatus(orderEntity.getId() + "");
                    } else {
                        toast(R.string.network_error);
                    }
                }
                break;

        }
    }

    @Override
    public void onOrderCancelled() {
        // A cancelled order leads to the camera and storage permission request and then the photo
        // feedback screen.
        requestCameraPermission();
    }


    @Override
    public void showOrderStatus(OrderEntity orderEntity) {
        // Kept so the guide and start-use taps can read the stations and the order id later.
        this.orderEntity = orderEntity;
        OrderEntity.CarInfoBean carInfoBean = orderEntity.getCar_info();
        if (carInfoBean != null) {
            tvLicense.setText(carInfoBean.getCar_number());
            // Brand and name are joined with no separator.
            tvCarbrand.setText(carInfoBean.getCar_brand() + carInfoBean.getCar_name());
            tvSeatnumber.setText(carInfoBean.getCar_seat_num() + "座");
            Glide.with(this).load(carInfoBean.getCar_img()).error(R.drawable.iv_car).into(ivCarImage);//加载汽车图片
        }
        tvOrdernum.setText(new String(orderEntity.getOrder_code()));//设置订单号
        // Numeric times are turned into strings before TimeHelper.ToYMD formats them.
        tvOrderTime.setText(TimeHelper.ToYMD(orderEntity.getReserve_time() + ""));

        // The pickup note refers to a 30-minute early window; startCountdown below counts to that
        // same point.
        tvTakecarTime.setText(TimeHelper.ToYMD(orderEntity.getWeek_order_info().getPrepare_get_time() + "") + " （可提前30分钟取车）");
        tvReturncarTime.setText(TimeHelper.ToYMD(orderEntity.getWeek_order_info().getPrepare_back_time() + "") + " （可延后30分钟还车）");
        if (orderEntity.getPick_station() != null) {
            OrderEntity.PickStationBean pickStationBean = orderEntity.getPick_station();
            tvTakePointaddress.setText(pickStationBean.getAddress());
            tvTakePointaName.setText(pickStationBean.getStation_name());
        }
        if (orderEntity.getReturn_station() != null) {
            OrderEntity.ReturnStationBean returnStationBean = orderEntity.getReturn_station();
            tvReturnPointName.setText(returnStationBean.getStation_name());
            tvReturnPointaddress.setText(returnStationBean.getAddress());
        }

        tvCycle.setText(orderEntity.getWeek_order_info().getCycle() + "天");
        // Cents to yuan: a cycle_money of 29900 shows as "299.00" with the 元 suffix.
        tvCost.setText(priceFormat.format(orderEntity.getWeek_order_info().getCycle_money() / 100D) + "元");
        // A zero or negative amount hides the whole row instead of showing 0.00; the preferential
        // row below follows the same rule.
        if (orderEntity.getInsurance_money() > 0) {
            tvInsuranceCost.setText(priceFormat.format(orderEntity.getInsurance_money() / 100D) + "元");
        } else {
            llFreeInsurance.setVisibility(View.GONE);
        }
        if (orderEntity.getPreferential_money() > 0) {
            tvPreferentialCost.setText(priceFormat.format(orderEntity.getPreferential_money() / 100D) + "元");
        } else {
            llPreferential.setVisibility(View.GONE);
        }
        // Both total fields show prepare_money.
        tvTotalCost.setText(priceFormat.format(orderEntity.getWeek_order_info().getPrepare_money() / 100D) + "元");
        tvRealTotalCost.setText(priceFormat.format(orderEntity.getWeek_order_info().getPrepare_money() / 100D) + "元");
        // From-type 0 counts down to 1800 seconds before the planned pickup time. From-type 1
        // hides the start button. Any other value leaves the button as laid out.
        if (fromType == 0) {
            startCountdown((orderEntity.getWeek_order_info().getPrepare_get_time()) - (30 * 60));
        } else if (fromType == 1) {
            tvStartUse.setVisibility(View.GONE);
        }
    }

    /**
     * seconds is an epoch time in seconds, compared with the clock divided by 1000. Example: a
     * pickup time of 1,000,000 gives a target of 998,200; at a clock time of 998,050 the duration
     * is 150.
     */
    public void startCountdown(long seconds) {
        long duration = seconds - (System.currentTimeMillis() / 1000);
        // A target already reached or passed enables the button at once, and no timer runs.
        if (duration > 0) {
            // interval emits 0, 1, 2 and so on, the first one immediately and then every 60 s. The
            // map turns tick n into duration minus 60n remaining seconds. For 150 that gives 150,
            // 90, 30 and then -30 at the fourth tick.
            countdownSubscription = Observable.interval(0, 60, TimeUnit.SECONDS)
                    .map(aLong -> duration - (aLong * 60))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(aLong -> {
                        // At zero or below, the label is hidden, the button is enabled and the
                        // subscription ends. The label text is still written once more but is no
                        // longer visible.
                        if (aLong <= 0) {
                            tvStartCanuseTime.setVisibility(View.GONE);
                            tvStartUse.setEnabled(true);
                            cancelCountdown();
                        }
                        SpannableWrap.setText("距可以开始用车还有")
                                .textColor(getResources().getColor(R.color.text_book_address))
                                .append(TimeHelper.dayHoursMinuse(aLong)).textColor(getResources().getColor(R.color.text_ok))
                                .into(tvStartCanuseTime);
                    }, throwable -> {
                        // Errors are only logged; the label and the button keep their current
                        // state.
                        Logger.d("倒计时出错" + throwable.getMessage());
                    });
        } else {
            tvStartUse.setEnabled(true);
        }
    }

    /**
     * A single location fix becomes point A of the dialog and the given station becomes point B.
     */
    private void navigateToStation(double latitude, double longtitude) {
        //获取位置信息
        locationService.startLocation(0)
                .compose(RxUtil.applySchedulers())
                .subscribe(aMapLocation -> {
                    OrderStatusDialog orderStatusDialog = new OrderStatusDialog(this);
                    orderStatusDialog.setLatitude_A(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    orderStatusDialog.setLATITUDE_B(latitude)
                            .setLONGTITUDE_B(longtitude)
                            .show();
                }, throwable -> {
                    // Any location failure only shows a retry toast, and no dialog opens.
                    toast("定位失败，请重试!");
                });
    }
}
