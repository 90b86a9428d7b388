/*
 * Runs the weekly-rental order screen: it loads the offered car and order pricing through
 * OrderCarPresenter, lets the user pick a pickup time, rental days, pickup and return points and a
 * deductible-insurance switch, then submits the order and opens payment. Each pick arrives through
 * a dialog or activity callback that writes into a TextView. Those texts are the state later
 * checks read, so pickup time must come before days, and both before points or submit. Presenter
 * results come back through the show methods, and point lists open CarPointListActivity, whose
 * choice returns through onActivityResult.
 */
package jalvaro.cn.model.weekrent.ordercar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;

import app.map.location.LocationServiceImpl;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.CarWeekRentEntity;
import jalvaro.cn.date.entity.GetPointEntity;
import jalvaro.cn.date.entity.InsureEntity;
import jalvaro.cn.date.entity.OrderCarEntity;
import jalvaro.cn.date.entity.SurePlaceOrderEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.model.weekrent.carpointlist.CarPointListActivity;
import jalvaro.cn.utils.TimeHelper;
import jalvaro.cn.view.ChooseDataDialog;
import jalvaro.cn.view.UseDaysDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class OrderCarActivity extends BaseActivity implements OrderCarContract.OrderCarView, UseDaysDialog.OnUseDayChoosedListener, ChooseDataDialog.OnDateChoosedListener {
    @Inject
    OrderCarPresenter presenter;
    @Inject
    LocationServiceImpl userManager;

    @BindView(R.id.tv_rentcar_cycle)
    TextView tvRentcarCycle;
    @BindView(R.id.tv_rentcar_price)
    TextView tvRentcarPrice;
    @BindView(R.id.tv_rentcar_insure)
    TextView tvRentcarInsure;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_weekrent_totalprice)
    TextView tvWeekrentTotalprice;
    @BindView(R.id.tv_getcartime)
    TextView tvGetcartime;
    @BindView(R.id.tv_usecardaycount)
    TextView tvUsecardaycount;
    @BindView(R.id.tv_getcarpoint)
    TextView tvGetcarpoint;
    @BindView(R.id.tv_returncarpoint)
    TextView tvReturncarpoint;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sb_set_default)
    SwitchButton sbSetDefault;
    @BindView(R.id.btn_rentweekcarandpay)
    Button btnRentweekcarandpay;
    @BindView(R.id.tv_insure_price)
    TextView tvInsurePrice;
    @BindView(R.id.view_cover)
    View coverView;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_carbrand)
    TextView tvCarbrand;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_seatnumber)
    TextView tvSeatnumber;
    @BindView(R.id.tv_returncartime)
    TextView tvReturncartime;
    @BindView(R.id.tv_franchise_insurance_explain)
    TextView tvFranchiseInsuranceExplain;
    @BindView(R.id.tv_price_rule)
    TextView tvPriceRule;

    /**
     * Rental days chosen in the days dialog; 0 until then, and used for insurance loading,
     * return-time computation and submitOrder.
     */
    private int useDays;
    /**
     * 选择的日期
     */
    private String selectedDate = "";

    /**
     * 取车网点id
     */
    private int getCarPointId = 0;
    /**
     * Both point ids start at 0 and change only in onActivityResult; submitOrder sends whatever
     * they hold.
     */
    private int returnCarPointId = 0;
    /**
     * 金额格式化类
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Sent to PayActivity as "fromType" in showSurePlaceOrder.
     */
    public static final int PAY_FROM_TYPE = 3;
    /**
     * Set from the last showCarWeekRent result; 0 until one arrives.
     */
    private int carId = 0;

    @Override
    public void initDagger2() {
        // Builds the order component from the application's AppComponent and a module given this
        // activity, then fills presenter and userManager.
        OrderCarComponentImpl.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setOrderCarModule(new OrderCarModule(this, this))
                .build()
                .inject(this);
    }

    /**
     * 刷新还车时间
     */
    private void refreshReturnTime() {
        // Checks pickup time first, then day count, showing a grey prompt for the first one that
        // is empty; only when both are set does it turn red and compute dates.
        if (TextUtils.isEmpty(tvGetcartime.getText().toString())) {
            tvReturncartime.setTextColor(0xFF666666);
            tvReturncartime.setText("还车时间：请选择取车时间");
        } else if (TextUtils.isEmpty(tvUsecardaycount.getText().toString())) {
            tvReturncartime.setTextColor(0xFF666666);
            tvReturncartime.setText("还车时间：请选择使用天数");
        } else {
            tvReturncartime.setTextColor(0xFFC40606);
            // selectedDate and the displayed return time come from two different TimeHelper
            // methods on the same pickup text and useDays. selectedDate is the one later sent for
            // return points and with the order, and it stays empty until both inputs exist.
            selectedDate = TimeHelper.computeDataAfterDaysWithout(tvGetcartime.getText().toString(), useDays);
            String returnTime = TimeHelper.computeDataAfterDays(tvGetcartime.getText().toString(), useDays);
            tvReturncartime.setText("还车时间：" + returnTime);
        }
    }

    /**
     * 更新免赔按钮信息
     */
    private void updateDefaultInsure() {
        // The switch is encoded as 1 when checked and 0 otherwise; the price comes back in
        // showInsure.
        presenter.loadInsurance(useDays, sbSetDefault.isChecked() ? 1 : 0);
    }

    /**
     * 给组件绑定事件
     */
    private void bindListeners() {
        // The cover view handles taps for the switch: turning insurance on is immediate, but
        // turning it off happens only when the user confirms the dialog, and dismissing the dialog
        // leaves it on.
        coverView.setOnClickListener(v -> {
            if (sbSetDefault.isChecked()) {
                showB2sDialog("提示", "如未购买车辆免赔保险，租赁期间发生交通事故，您需承担所有车辆损失及因维修造成的停运损失（" + getResources().getString(R.string.stop_operating_cost) + "/天）。", 12, "确定", "", (dialog, which) -> {
                    sbSetDefault.setChecked(false);
                }, null);
            } else sbSetDefault.setChecked(true);
        });
        // Every change of state, including those made by the cover view, reloads the insurance
        // price.
        sbSetDefault.setOnCheckedChangeListener((button, isChecked) -> {
            updateDefaultInsure();
        });
    }

    /**
     * 加载车辆信息
     */
    private void loadCarInfo() {
        // Also called again when the unpaid-order dialog is confirmed, which reloads the car.
        presenter.loadCarWeekRent();
    }

    @Override
    public void showReturnCarPoints(List<GetPointEntity> mCarPointList) {
        Intent pointIntent = new Intent(this, CarPointListActivity.class);
        pointIntent.putExtra("title", "还车网点");
        pointIntent.putExtra("selected_date", selectedDate);
        pointIntent.putExtra("carPointList", (Serializable) mCarPointList);
        // Both point lists use request code 0, and onActivityResult tells them apart only by
        // resultCode. This list is given selectedDate, while the pickup list gets the pickup time
        // text.
        startActivityForResult(pointIntent, 0);//requestCode可以不设置，直接传0就可以
    }

    @Override
    public void showUnpaidOrder() {
        showB2Dialog("", "车辆已被预定，为您推荐其他车辆", "好的", "", (dialog, which) -> {
            loadCarInfo();
        }, null);
    }

    @Override
    public void onDateChoosed(String date) {
        tvGetcartime.setText(date);
        refreshReturnTime();
    }

    @Override
    public void onUserDayChoosed(int days) {
        // The day count is stored first so that refreshReturnTime and updateDefaultInsure see the
        // new value. For example, choosing 7 shows "7" and "7天", then recomputes the return time
        // with 7.
        useDays = days;
        tvUsecardaycount.setText(days + "");
        tvRentcarCycle.setText(days + "天");
        refreshReturnTime();
        updateDefaultInsure();
    }

    @OnClick({R.id.tv_getcartime, R.id.tv_usecardaycount, R.id.tv_getcarpoint, R.id.tv_returncarpoint, R.id.btn_rentweekcarandpay, R.id.iv_back,R.id.tv_franchise_insurance_explain
            ,R.id.tv_price_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_price_rule:
                H5Activity.start(this, H5Type.WEEKLY_WEEKRENT_RULE,"");
                break;
            case R.id.tv_franchise_insurance_explain:
                H5Activity.start(this, H5Type.WEEKRENT_INSURANCE_REUL,"");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcartime:
                // Pickup time cannot be chosen once the current time reaches this fixed
                // epoch-millisecond cutoff. Otherwise the date dialog is opened with the two fixed
                // values passed to it.
                if (System.currentTimeMillis() >= 1550158200000l) {
                    toast("活动已结束");
                    return;
                }
                ChooseDataDialog dialog = new ChooseDataDialog(this, 1548950400000l, 1550244600000l);
                dialog.setOnDateChoosedListener(this);
                dialog.showDataDialog();
                break;
            case R.id.tv_usecardaycount:
                // Days need a pickup time so that refreshReturnTime has a date to compute from.
                if (TextUtils.isEmpty(tvGetcartime.getText().toString())) {
                    toast("请选择取车时间");
                    return;
                }
                UseDaysDialog useDaysDialog = new UseDaysDialog(this);
                useDaysDialog.setOnUseDayChoosedListener(this);
                useDaysDialog.showUseDayDialog();
                break;
            case R.id.tv_getcarpoint:
                if (TextUtils.isEmpty(tvGetcartime.getText().toString())) {
                    toast("请选择取车时间");
                    return;
                }
                if (TextUtils.isEmpty(tvUsecardaycount.getText().toString())) {
                    toast("请选择使用天数");
                    return;
                }
                // Point lists are requested for the location service's city code. The pickup
                // request sends the pickup time text, while the return request below sends
                // selectedDate.
                String cityCode = userManager.getCityAdCode();
                presenter.loadGetCarPoints(cityCode, tvGetcartime.getText().toString());
                break;
            case R.id.tv_returncarpoint:
                if (TextUtils.isEmpty(tvGetcartime.getText().toString())) {
                    toast("请选择取车时间");
                    return;
                }
                if (TextUtils.isEmpty(tvUsecardaycount.getText().toString())) {
                    toast("请选择使用天数");
                    return;
                }
                String cityCode1 = userManager.getCityAdCode();
                presenter.loadReturnCarPoints(cityCode1, selectedDate);
                break;
            case R.id.btn_rentweekcarandpay:
                // The checks run in the order the form is filled, so only the first missing field
                // is reported. The submission then carries the car id, city and province codes,
                // both point ids, the insurance flag, the pickup time, selectedDate and useDays.
                if (TextUtils.isEmpty(tvGetcartime.getText().toString())) {
                    toast("请选择取车时间");
                    return;
                }
                if (TextUtils.isEmpty(tvUsecardaycount.getText().toString())) {
                    toast("请选择使用天数");
                    return;
                }
                if (TextUtils.isEmpty(tvGetcarpoint.getText().toString())) {
                    toast("请选择取车网点");
                    return;
                }
                if (TextUtils.isEmpty(tvReturncarpoint.getText().toString())) {
                    toast("请选择还车网点");
                    return;
                }

                presenter.submitOrder(carId, userManager.getCityAdCode(), userManager.getProvinceAdCode(), getCarPointId, returnCarPointId, sbSetDefault.isChecked() ? 1 : 0
                        , tvGetcartime.getText().toString(), selectedDate, useDays);

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 fills the pickup point and 10001 the return point, each taking "pointName" for
        // display and "pointID" (default 0) for submission. Any other result code changes nothing.
        if (resultCode == 10000) {
            String pointName = data.getStringExtra("pointName");
            getCarPointId = data.getIntExtra("pointID", 0);
            tvGetcarpoint.setText(pointName);
        } else if (resultCode == 10001) {
            String pointName = data.getStringExtra("pointName");
            returnCarPointId = data.getIntExtra("pointID", 0);
            tvReturncarpoint.setText(pointName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercar_weekrent);
        // Views are bound before listeners are attached and before the presenter loads, because
        // its results write into these views.
        ButterKnife.bind(this);
        bindListeners();
        loadCarInfo();
        presenter.loadOrderInfo();
    }

    @Override
    public void showOrderCar(OrderCarEntity orderCarEntity) {
        OrderCarEntity.MoneyDataBean moneyDataBean = orderCarEntity.getMoney_data();
        tvRentcarCycle.setText(moneyDataBean.getDays() + "天");
        // Amounts arrive as strings in cents: a car money of "12345" becomes 123.45 and prints as
        // "123.45元". The pattern always keeps two decimals, so "50" prints as "0.50元". A
        // non-numeric string makes parseDouble throw.
        tvRentcarPrice.setText(priceFormat.format(Double.parseDouble(moneyDataBean.getCar_money()) / 100) + "元");
        tvRentcarInsure.setText(priceFormat.format(Double.parseDouble(moneyDataBean.getSafe_money()) / 100) + "元");
        tvDiscountPrice.setText(priceFormat.format(Double.parseDouble(moneyDataBean.getDiscount_money()) / 100) + "元");
        tvWeekrentTotalprice.setText(priceFormat.format(Double.parseDouble(moneyDataBean.getReal_money()) / 100) + "元");
    }

    @Override
    public void showGetCarPoints(List<GetPointEntity> mGetPointList) {
        Intent pointIntent = new Intent(this, CarPointListActivity.class);
        pointIntent.putExtra("title", "取车网点");
        pointIntent.putExtra("selected_date", tvGetcartime.getText().toString());
        pointIntent.putExtra("carPointList", (Serializable) mGetPointList);
        startActivityForResult(pointIntent, 0);//requestCode可以不设置，直接传0就可以
    }

    @Override
    public void showInsure(InsureEntity insureEntity) {
        // Same cents-to-yuan conversion, shown per day.
        tvInsurePrice.setText(priceFormat.format(Double.parseDouble(insureEntity.getSafe_money()) / 100) + "元/天");
    }

    @Override
    public void showCarWeekRent(CarWeekRentEntity carWeekRentEntity) {
        tvLicense.setText(carWeekRentEntity.getCar().getPlate_number());
        tvCarbrand.setText(carWeekRentEntity.getCar().getBrand() + carWeekRentEntity.getCar().getName());
        tvSeatnumber.setText(carWeekRentEntity.getCar().getSeat_num() + "座");
        Glide.with(this).load(carWeekRentEntity.getCar().getImg()).placeholder(R.drawable.iv_car).into(ivCarImage);
        // Stored so that the submit button sends this car.
        carId = carWeekRentEntity.getCar().getCar_id();
    }

    @Override
    public void showSurePlaceOrder(SurePlaceOrderEntity o) {
        int order_id = o.getOrder_id();
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("fromType", PAY_FROM_TYPE);
        intent.putExtra("order_id", order_id);
        // The total is sent as the displayed text, including its "元" suffix, rather than as a
        // number.
        intent.putExtra("pay_money", tvWeekrentTotalprice.getText());
        startActivity(intent);
    }
}
