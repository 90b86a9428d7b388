/*
 * Shows one traffic violation's details. onCreate reads the violation id from the intent, binds
 * the layout views and asks the injected presenter to load that id. The presenter answers through
 * showViolateDetail, which fills the bound text views. initDagger2 supplies the presenter by
 * building the traffic-violations component with this activity as both the view and the context.
 * The back icon closes the screen, and the phone row hands the help number to PhoneUtil; the other
 * View2 callbacks have empty bodies here.
 */
package jalvaro.cn.model.menu.trafficviolations.detail;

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
import jalvaro.cn.date.entity.ViolateDetailEntity;
import jalvaro.cn.date.entity.ViolationListEntity;
import jalvaro.cn.model.menu.trafficviolations.index.DaggerTrafficViolationsComponent;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationPresenter;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsContract;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsModule;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.TimeHelper;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * 违章详情页
 */
public class TrafficViolationsDetailsActivity extends BaseActivity implements TrafficViolationsContract.View2 {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_traffic_violation_status)
    TextView tvTrafficViolationStatus;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_traffic_violation_time)
    TextView tvTrafficViolationTime;
    @BindView(R.id.tv_traffic_violation_address)
    TextView tvTrafficViolationAddress;
    @BindView(R.id.tv_traffic_violation_content)
    TextView tvTrafficViolationContent;
    @BindView(R.id.tv_traffic_violation_money)
    TextView tvTrafficViolationMoney;
    @BindView(R.id.tv_traffic_violation_score)
    TextView tvTrafficViolationScore;
    @BindView(R.id.tv_traffic_violation_last_date)
    TextView tvTrafficViolationLastDate;
    /**
     * Bound to the ll_phone row; its clicks reach onViewClicked like the back icon's.
     */
    @BindView(R.id.ll_phone)
    LinearLayout tvConfirmIdInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @Inject
    TrafficViolationPresenter presenter;

    /**
     * Read from the "violate_id" extra; it is -1 when the extra is absent and is passed to
     * loadDetail unchanged.
     */
    private int violateId;

    /**
     * The pattern keeps two decimals and at least one integer digit, so 5 cents formats as "0.05".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");

    @Override
    public void showViolationList(ViolationListEntity violationListEntity) {

    }

    /**
     * Maps status 0, 1 and 2 to a label and a colour; any other value leaves the status view as
     * the layout set it. The fee arrives in cents: 12350 / 100.0 = 123.5, formatted as "123.50"
     * and then suffixed with "元". Both times are turned into strings before they reach TimeHelper.
     */
    @Override
    public void showViolateDetail(ViolateDetailEntity violateDetailEntity) {
        //0 未处理，1 已处理，2 已延期

        switch (violateDetailEntity.getStatus()) {
            case 0:
                tvTrafficViolationStatus.setTextColor(getResources().getColor(R.color.text_ok));
                tvTrafficViolationStatus.setText("未处理");
                break;
            case 1:
                tvTrafficViolationStatus.setTextColor(0xff999999);
                tvTrafficViolationStatus.setText("已处理");
                break;
            case 2:
                tvTrafficViolationStatus.setTextColor(0xffc40606);
                tvTrafficViolationStatus.setText("已延期");
                break;
        }

        // getCar_info() must be non-null here, or this line and the next throw
        // NullPointerException.
        tvCarNumber.setText(violateDetailEntity.getCar_info().getCar_number());
        tvCarType.setText(violateDetailEntity.getCar_info().getCar_brand() + "  " + violateDetailEntity.getCar_info().getCar_name());
        tvTrafficViolationTime.setText(TimeHelper.Totime(violateDetailEntity.getViolate_time() + ""));
        tvTrafficViolationAddress.setText(violateDetailEntity.getAddress());
        tvTrafficViolationContent.setText(violateDetailEntity.getType());

        tvTrafficViolationMoney.setText(moneyFormat.format(violateDetailEntity.getMoney_fee() / 100.0) + "元");
        tvTrafficViolationScore.setText(violateDetailEntity.getDeduct_marks() + "分");
        tvTrafficViolationLastDate.setText(TimeHelper.ToYMD_CHINA(violateDetailEntity.getDispose_time() + ""));

    }

    @Override
    public void showLoading(boolean trueOrFalse) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initDagger2() {
        // build() throws IllegalStateException if either argument is missing; injectDetailActivity
        // then sets presenter from the component's presenter provider.
        DaggerTrafficViolationsComponent.builder()
                .applicationComponent(MyApplication.getAppComponent())
                .module(new TrafficViolationsModule(this, this))
                .build()
                .injectDetailActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_violations_detail);
        violateId = getIntent().getIntExtra("violate_id", -1);
        // Must follow setContentView, because the views are looked up in the inflated layout; the
        // bound fields are null before this call.
        ButterKnife.bind(this);
        // presenter must already be set by initDagger2 at this point, or this call throws
        // NullPointerException.
        presenter.loadDetail(violateId);
    }

    @OnClick({R.id.iv_back, R.id.ll_phone})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_phone:
                PhoneUtil.skip(this, getResources().getString(R.string.menu_help_phone));
                break;
        }
    }
}
