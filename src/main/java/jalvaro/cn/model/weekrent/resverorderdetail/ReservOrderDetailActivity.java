/*
 * Shows one reservation order and lets the user start paying for it. onCreate binds the views,
 * wraps the middle detail section in a ReservDetaiHolder and reads the order id from the launching
 * Intent. onResume asks the injected presenter to load that id, and showOrderDetail, the
 * contract's View callback, fills the header, car card, detail rows and bottom totals from an
 * OrderEntity. Money values are divided by 100.0 before formatting, so a stored 12345 shows as
 * 123.45元. The pay click uses the order stored by showOrderDetail.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.model.menu.order.OrderListAdapter;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.utils.TimeHelper;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class ReservOrderDetailActivity extends BaseActivity implements ReservOrderDetailContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_conmmon_type)
    TextView tvConmmonType;
    @BindView(R.id.tv_carbrand)
    TextView tvCarbrand;
    @BindView(R.id.tv_seatnumber)
    TextView tvSeatnumber;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_takecar_time)
    TextView tvTakecarTime;
    @BindView(R.id.tv_returncar_time)
    TextView tvReturncarTime;
    @BindView(R.id.tv_payed_pricetitle)
    TextView tvPayedPricetitle;
    @BindView(R.id.ll_payed_rentcycle)
    LinearLayout llPayedRentcycle;
    @BindView(R.id.tv_payed_rentdays)
    TextView tvPayedRentdays;
    @BindView(R.id.ll_payed_rentcost)
    LinearLayout llPayedRentcost;
    @BindView(R.id.tv_payed_rentcost)
    TextView tvPayedRentcost;
    @BindView(R.id.tv_payed_insurance)
    TextView tvPayedInsurance;
    @BindView(R.id.ll_payed_insurance)
    LinearLayout llPayedInsurance;
    @BindView(R.id.tv_payed_containmilne)
    TextView tvPayedContainmilne;
    @BindView(R.id.ll_payed_containmilne)
    LinearLayout llPayedContainmilne;
    @BindView(R.id.tv_payed_preferential)
    TextView tvPayedPreferential;
    @BindView(R.id.ll_payed_preferential)
    LinearLayout llPayedPreferential;
    @BindView(R.id.tv_payed_outtype)
    TextView tvPayedOuttype;
    @BindView(R.id.tv_payed_outvalue)
    TextView tvPayedOutvalue;
    @BindView(R.id.ll_payed_outtype)
    LinearLayout llPayedOuttype;
    @BindView(R.id.ll_payed_titledetail)
    LinearLayout llPayedTitledetail;
    @BindView(R.id.tv_bottom_prepaidvalue)
    TextView tvBottomPrepaidvalue;
    @BindView(R.id.ll_bottom_prepaidvalue)
    LinearLayout llBottomPrepaidvalue;
    @BindView(R.id.tv_bottom_paymentvalue)
    TextView tvBottomPaymentvalue;
    @BindView(R.id.ll_bottom_paymentvalue)
    LinearLayout llBottomPaymentvalue;
    @BindView(R.id.tv_bottom_backvalue)
    TextView tvBottomBackvalue;
    @BindView(R.id.ll_bottom_backvalue)
    LinearLayout llBottomBackvalue;
    @BindView(R.id.tv_bottom_costtotalvalue)
    TextView tvBottomCosttotalvalue;
    @BindView(R.id.ll_bottom_costtotal)
    LinearLayout llBottomCosttotal;
    @BindView(R.id.tv_bottom_realpay)
    TextView tvBottomRealpay;
    @BindView(R.id.ll_bottom_realpay)
    LinearLayout llBottomRealpay;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    private OrderEntity order;
    private OrderEntity.WeekOrderInfo weekOrderInfo;
    /**
     * Read in onCreate, with 0 when the Intent has no ORDER_ID extra. It is sent to the presenter
     * as a decimal string.
     */
    private int orderId;
    public static final int REQUEST_CODE_ORDER = 1011;
    /**
     * Request code used when PayActivity is started. onActivityResult does not inspect it; fresh
     * state comes from the reload in onResume.
     */
    public static final int REQUEST_CODE_PAY = 250;
    /**
     * Sent to PayActivity as the "fromType" extra.
     */
    public static final int FROM_TYPE_ORDER = 4;
    private ReservDetaiHolder detailHolder;
    /**
     * Always two decimals and at least one integer digit: 5/100.0 becomes "0.05" and 123456/100.0
     * becomes "1234.56".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    @Inject
    ReservOrderDetailPresenter presenter;

    /**
     * Puts the id under OrderListAdapter.ORDER_ID, the same key onCreate reads back.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ReservOrderDetailActivity.class);
        intent.putExtra(OrderListAdapter.ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * Builds the component from the application component and a module given this activity twice.
     * The presenter field is only set once this injection has run.
     */
    @Override
    public void initDagger2() {
        DaggerReservOrderDetailComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .module(new ReservOrderDetailModule(this, this))
                .build()
                .inject(this);
    }

    /**
     * Only delegates, so a payment result is not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resver_order_detail);
        // Must come after setContentView and before any @BindView field is used.
        ButterKnife.bind(this);
        // The holder is given the ll_middle_detail view, which exists only after setContentView.
        detailHolder = new ReservDetaiHolder(findViewById(R.id.ll_middle_detail));
        orderId = getIntent().getIntExtra(OrderListAdapter.ORDER_ID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from PayActivity, so the detail is requested
        // again each time.
        presenter.loadOrderDetail("" + orderId);
    }

    @OnClick({R.id.iv_back, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_pay:
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("fromType", FROM_TYPE_ORDER);
                // order is null until showOrderDetail has received a non-null order.
                intent.putExtra("order_id", order.getId());
                // Passes the displayed CharSequence, including its 元 suffix, not a number.
                intent.putExtra("pay_money", tvBottomRealpay.getText());
                startActivityForResult(intent, REQUEST_CODE_PAY);
                break;
            default:
        }
    }

    @Override
    public void showOrderDetail(OrderEntity order) {
        // A null order leaves the screen and the stored order unchanged.
        if (order == null) {
            return;
        }
        this.order = order;
        // Only statuses 0, 1 and 3 change the title; any other value keeps whatever the header
        // showed before.
        if (order.getPay_status() == 0) {
            tvHeadTitle.setText("待支付");
        } else if (order.getPay_status() == 1) {
            tvHeadTitle.setText("已完成");
        } else if (order.getPay_status() == 3) {
            tvHeadTitle.setText("支付中");
            // For status 3 the button is also relabelled and disabled, although the later branch
            // for non-zero statuses hides it.
            tvGoPay.setText("订单支付到款确认中");
            tvGoPay.setEnabled(false);
        }
        weekOrderInfo = order.getWeek_order_info();
        OrderEntity.CarInfoBean carInfo = order.getCar_info();
        tvLicense.setText(carInfo.getCar_number());
        tvCarbrand.setText(carInfo.getCar_brand() + carInfo.getCar_name());
        tvSeatnumber.setText(carInfo.getCar_seat_num() + "座");

        com.bumptech.glide.Glide
                .with(this)
                .load(carInfo.getCar_img())
                .error(R.drawable.iv_car).into(ivCarImage);

        //展示基本的订单信息
        tvOrdernum.setText("" + order.getOrder_code());
        tvOrderTime.setText(TimeHelper.ToYMD("" + order.getReserve_time()));
        tvTakecarTime.setText(TimeHelper.ToYMD("" + order.getGet_time()));
        tvReturncarTime.setText(TimeHelper.ToYMD("" + order.getGive_time()));

        int rentType = order.getWeek_order_info().getType();
        // Overtime as seconds: days 1 and minute 30 give 86400 + 1800 = 88200, which
        // TimeHelper.dayHoursMinuse turns into display text.
        long outTimeSeconds = weekOrderInfo.getDays() * 24 * 3600 + weekOrderInfo.getMinute() * 60L;
        // Type 3 shows overtime. Types 1 and 2 show excess distance only when km_money is
        // positive. Other types keep the previous visibility and text of tvConmmonType.
        if (rentType == 3) {
            tvConmmonType.setVisibility(View.VISIBLE);
            tvConmmonType.setText("超时时长：" + TimeHelper.dayHoursMinuse(outTimeSeconds));
        } else if (rentType == 1 || rentType == 2) {
            if (weekOrderInfo.getKm_money() > 0) {
                tvConmmonType.setVisibility(View.VISIBLE);
                tvConmmonType.setText("超行驶公里：" + weekOrderInfo.getKm() + "公里");
            } else {
                tvConmmonType.setVisibility(View.GONE);
            }
        }
        //展示详情列表
        if (order.getPay_status() == 0) {
            llPayedTitledetail.setVisibility(View.GONE);
            detailHolder.setVisible(true);
        } else if (rentType == 1) {
            if (weekOrderInfo.getKm_money() > 0) {
                detailHolder.setVisible(true);
            } else {
                detailHolder.setVisible(false);
            }
            llPayedTitledetail.setVisibility(View.VISIBLE);
        } else if (rentType == 2) {
            llPayedTitledetail.setVisibility(View.GONE);
            detailHolder.setVisible(true);
        } else if (rentType == 3) {
            llPayedTitledetail.setVisibility(View.VISIBLE);
            detailHolder.setVisible(true);
        }
        // The holder is bound only when shown, so a hidden holder keeps any content from an
        // earlier bind.
        if (detailHolder.isVisible()) {
            detailHolder.bind(order);
        }
        // The paid summary rows are filled only when the branch above made this section visible.
        if (llPayedTitledetail.getVisibility() == View.VISIBLE) {
            //租赁天数
            tvPayedRentdays.setText(weekOrderInfo.getCycle() + "天");
            tvPayedRentcost.setText(priceFormat.format(weekOrderInfo.getCycle_money() / 100.0) + "元");

            if (order.getInsurance_money() > 0) {
                llPayedInsurance.setVisibility(View.VISIBLE);
                tvPayedInsurance.setText(priceFormat.format(order.getInsurance_money() / 100.0) + "元");
            } else {
                llPayedInsurance.setVisibility(View.GONE);
            }

            // The included-distance row appears only for type 1 with a positive cycle_km.
            if (weekOrderInfo.getCycle_km() > 0 && rentType == 1) {
                llPayedContainmilne.setVisibility(View.VISIBLE);
                tvPayedContainmilne.setText(weekOrderInfo.getCycle_km() + "公里");
            } else {
                llPayedContainmilne.setVisibility(View.GONE);
            }

            if (order.getPreferential_money() > 0) {
                llPayedPreferential.setVisibility(View.VISIBLE);
                tvPayedPreferential.setText(priceFormat.format(order.getPreferential_money() / 100.0) + "元");
            } else {
                llPayedPreferential.setVisibility(View.GONE);
            }
            // Overtime charges take precedence: if days_money or minute_money is positive, the row
            // shows duration even when km_money is also positive.
            if (weekOrderInfo.getDays_money() > 0 || weekOrderInfo.getMinute_money() > 0) {
                llPayedOuttype.setVisibility(View.VISIBLE);
                tvPayedOuttype.setText("超时时长");
                tvPayedOutvalue.setText(TimeHelper.dayHoursMinuse(outTimeSeconds));
            } else {    //超行驶
                if (weekOrderInfo.getKm_money() > 0) {
                    tvPayedOuttype.setText("超行驶里程");
                    tvPayedOutvalue.setText(weekOrderInfo.getKm() + "公里");
                    llPayedOuttype.setVisibility(View.VISIBLE);
                } else {
                    llPayedOuttype.setVisibility(View.GONE);
                }
            }
        }
        // For an unpaid order, the cost total and the amount to pay both show lack_money, so 9900
        // gives "99.00元" in both.
        if (order.getPay_status() == 0) {   //待支付订单
            tvGoPay.setVisibility(View.VISIBLE);
            llBottomPrepaidvalue.setVisibility(View.GONE);
            llBottomBackvalue.setVisibility(View.GONE);
            llBottomPaymentvalue.setVisibility(View.GONE);
            tvBottomCosttotalvalue.setText(priceFormat.format(weekOrderInfo.getLack_money() / 100.0) + "元");
            tvBottomRealpay.setText(priceFormat.format(weekOrderInfo.getLack_money() / 100.0) + "元");
        } else {    //非待支付订单
            tvGoPay.setVisibility(View.GONE);
            // In this branch these rows are only ever made visible, never hidden. When a condition
            // fails, the row keeps its layout default or the state from an earlier call.
            if (weekOrderInfo.getLack_money() > 0) {
                llBottomPaymentvalue.setVisibility(View.VISIBLE);
                tvBottomPaymentvalue.setText(priceFormat.format(weekOrderInfo.getLack_money() / 100.0) + "元");
            }
            if (rentType != 1) {
                llBottomPrepaidvalue.setVisibility(View.VISIBLE);
                tvBottomPrepaidvalue.setText(priceFormat.format(weekOrderInfo.getPrepare_money() / 100.0) + "元");
            }
            if (weekOrderInfo.getBack_money() > 0 && rentType == 2) {
                llBottomBackvalue.setVisibility(View.VISIBLE);
                tvBottomBackvalue.setText(priceFormat.format(weekOrderInfo.getBack_money() / 100.0) + "元");
            }
            // The cost total formula depends on rent type. For example, type 1 with prepare_money
            // 30000 and km_money 4550 gives 34550, shown as "345.50元". Other types leave the
            // previous text.
            if (rentType == 1) {
                tvBottomCosttotalvalue.setText(priceFormat.format((weekOrderInfo.getPrepare_money() + weekOrderInfo.getKm_money()) / 100.0) + "元");
            } else if (rentType == 2) {
                tvBottomCosttotalvalue.setText(priceFormat.format((weekOrderInfo.getDays_money() + weekOrderInfo.getMinute_money() + weekOrderInfo.getKm_money() +
                        order.getInsurance_money())
                        / 100.0) + "元");
            } else if (rentType == 3) {
                tvBottomCosttotalvalue.setText(priceFormat.format((weekOrderInfo.getPrepare_money() + weekOrderInfo.getLack_money()) / 100.0) + "元");
            }
            // The amount actually paid comes from the order's pay_money, not from the cost total
            // computed above.
            tvBottomRealpay.setText(priceFormat.format(order.getPay_money() / 100.0) + "元");
        }
    }
}
