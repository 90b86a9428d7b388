/*
 * Shows one rental order, loaded by the id passed from the order list, and lets the user pay, pick
 * a coupon, rate the trip, share it and open traffic violations. onResume asks the presenter for
 * the order, and the View2 callbacks fill the screen. showOrderDetail sets the status, cost rows
 * and violations, then asks for usable coupons while the order is unpaid. showCanUseCoupons and
 * showCalculateCouponInfo can then replace the totals and payAmount. The selected coupon id
 * decides whether onResume reloads, and the pay result resets it. Share results come back over
 * EventBus.
 */
package jalvaro.cn.model.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.UserRepository;
import app.messages.NegativeCodeMessage;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.CouponEntity;
import jalvaro.cn.date.entity.OrderCalculateCouponInfo;
import jalvaro.cn.date.entity.OrderCanUseCoupon;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.OrderJudgeEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.menu.order.OrderListAdapter;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.model.menu.trafficviolations.detail.TrafficViolationsDetailsActivity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;
import jalvaro.cn.model.webview.ShareActivity;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.TimeHelper;
import jalvaro.cn.view.dialog.CouponSelectDialog;
import jalvaro.cn.view.dialog.EvaluationDialog;
import jalvaro.cn.view.text.SpannableWrap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's View2 callbacks and handles every click itself through a single
 * switch on view ids.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View2, View.OnClickListener {
    private ImageView backButton, serviceTelButton, carImage, pyqShareButton, wechatShareButton, violationIcon;
    private TextView orderStatusText, orderNumberText, carTypeText, carNumberText, orderTimeText, goKilosText,
            goDurationText, waitingChargeText, chargeDetailText, initialRateText, mileageMoneyText,
            useTimeMoneyText,waitMoneyText, insuranceText,totalCostText, preferentialCostText,
            amountPayText, payRemindText,goPayButton, handleViolationText;
    private TextView judgeContentText;
    TextView couponText;
    private FrameLayout initialRateLayout, mileageMoneyLayout, useTimeMoneyLayout, insuranceLayout,waitTimeMoneyLayout,
            preferentialLayout;
    private RelativeLayout couponLayout;
    private RelativeLayout payLayout, violationLayout, clickEvaluationButton;
    private LinearLayout judgeLayout, shareEvaluationLayout, ratingRecyclerLayout, clickEvaluationLayout;
    private ImageView judgeArrow;
    private RatingBar ratingBar;
    private boolean judgeExpanded = false;
    private EvaluationDialog evaluationDialog;
    /**
     * Amounts arrive as integer cents and are divided by 100 before formatting; the pattern keeps
     * at least one integer digit and exactly two decimals, so 1250 becomes "12.50" and 5 becomes
     * "0.05".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    private OrderJudgeAdapter judgeAdapter;
    private RecyclerView judgeRecyclerView;
    /**
     * The six tag codes offered when writing a new rating; buildJudges turns each into a labelled
     * OrderJudgeEntity.
     */
    String[] judgeCodes = {"5","6","7","8","9","10"};
    /**
     * 0 means no coupon is chosen, which makes onResume reload the order; any other value keeps
     * the coupon-adjusted totals on screen.
     */
    int selectedCouponId = 0;
    /**
     * Amount due in cents, set from the order or from the coupon calculation; 0 sends the pay
     * button to the no-payment status path instead of PayActivity.
     */
    private long payAmount = 0;
    private double pendingAmount;
    private int pendingCount;
    public static String orderDetailFlag="orderDetail_flag";
    /**
     * Remembers which share target was last opened ("1" friend, "2" moments) so shareEvent can
     * report it after a successful share.
     */
    private String shareChannel;
    @Inject
    OrderDetailPresenter presenter;
    @Inject
    UserRepository userRepository;
    /**
     * Stays null until showCanUseCoupons runs, and the coupon row ignores taps until then.
     */
    OrderCanUseCoupon canUseCoupon;
    /**
     * Taken from the launching intent, -1 when the extra is missing; it is sent to the presenter
     * as a string.
     */
    int orderId;
    private OrderEntity orderEntity;
    private static final int REQUEST_CODE_PAY = 1009;
    public static final int RESULT_CODE_PAY_OK = 1010;
    public static final int FROM_TYPE_ORDER = 2;


    @Override
    public void initDagger2() {
        // Builds the Dagger component from the application component and a module holding this
        // view, then fills the @Inject fields presenter and userRepository.
        DaggerOrderDetailComponent.builder().appComponent(MyApplication.getAppComponent()).orderDetailModule(new OrderDetailModule(this)).build().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful payment the chosen coupon is cleared. Android calls this before
        // onResume, so the following onResume sees 0 and reloads the paid order.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_CODE_PAY_OK) {
            selectedCouponId = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pyq_share: //朋友圈
                shareChannel="2";
                ShareActivity.start(this, H5Type.SHARE.getUrl()+"?id="+orderId,shareChannel);
                break;
            case R.id.iv_wechat_share: //微信好友
                shareChannel="1";
                ShareActivity.start(this, H5Type.SHARE.getUrl()+"?id="+orderId,shareChannel);
                break;
            case R.id.tv_handle_traffic_violations: //处理违章
                // Several violations open the violation list; otherwise the detail screen opens
                // for the first violation id.
                if(orderEntity.getViolate_id().size()>1){
                    startActivity(new Intent(this, TrafficViolationsActivity.class));
                } else {
                    Intent intent = new Intent(this, TrafficViolationsDetailsActivity.class);
                    intent.putExtra("violate_id", orderEntity.getViolate_id().get(0));
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_service_tel:
                showHelpDialog();
                break;
            case R.id.rl_coupon:
                // Before the coupon data has arrived there is nothing to choose from, so the tap
                // is ignored.
                if (canUseCoupon == null) return;
                // A non-empty "must" list means a coupon was applied automatically in
                // showCanUseCoupons, so only a toast appears and no picker opens.
                if (canUseCoupon.getMust() != null && canUseCoupon.getMust().size() > 0) {
                    toast("已使用新人专享优惠券");
                    return;
                }
                if (canUseCoupon.getCount() > 0) {
                    showCouponDialog();
                }
                break;
            case R.id.tv_go_pay:
                if (orderEntity == null) return;
                // A positive amount goes to PayActivity for a result, carrying the displayed
                // amount text and the chosen coupon id; a zero amount skips payment and asks the
                // presenter for the order status with the coupon id.
                if (payAmount > 0) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("fromType", FROM_TYPE_ORDER);
                    intent.putExtra("order_entity", orderEntity);
                    intent.putExtra("pay_money", amountPayText.getText());
                    intent.putExtra("selectCouponId", selectedCouponId);
                    startActivityForResult(intent, REQUEST_CODE_PAY);
                } else {
                    presenter.loadOrderStatus("" + orderId, "" + selectedCouponId);
                }
                break;
            case R.id.rl_judge:
                // Toggles the tag grid of a submitted rating and flips the arrow icon to match
                // judgeExpanded.
                if (judgeExpanded) {
                    judgeRecyclerView.setVisibility(View.GONE);
                    judgeArrow.setImageResource(R.drawable.arrow_down);
                    judgeExpanded = false;
                } else {
                    judgeExpanded = true;
                    judgeRecyclerView.setVisibility(View.VISIBLE);
                    judgeArrow.setImageResource(R.drawable.arrow_up);
                }
                break;
            case R.id.rl_click_evaluation:
                // Reopens the rating dialog with all six tags; the dialog's submit goes to
                // presenter.submitOrder, whose success comes back through onSubmitSuccess.
                final List<OrderJudgeEntity> list = buildJudges(judgeCodes, false);
                evaluationDialog = new EvaluationDialog(this, list, new EvaluationDialog.EvaluatingListener() {
                    @Override
                    public void onClickShareWXCircle() {
                        shareChannel = "2";
                        ShareActivity.start(OrderDetailActivity.this, H5Type.SHARE.getUrl() + "?id=" + orderId, shareChannel);
                    }

                    @Override
                    public void onClickShareWXFriend() {
                        shareChannel = "1";
                        ShareActivity.start(OrderDetailActivity.this, H5Type.SHARE.getUrl() + "?id=" + orderId, shareChannel);
                    }

                    @Override
                    public void onSubmit(int score, String content) {
                        presenter.submitOrder("" + orderId, "1", content, "" + score);
                    }
                });
                evaluationDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // The id key is shared with OrderListAdapter and start(), so both launch paths fill the
        // same extra.
        orderId=intent.getIntExtra(OrderListAdapter.ORDER_ID,-1);
        backButton = findViewById(R.id.iv_back);
        serviceTelButton = findViewById(R.id.iv_service_tel);
        carImage = findViewById(R.id.iv_car);
        orderStatusText = findViewById(R.id.tv_order_status);
        orderNumberText = findViewById(R.id.tv_order_number);
        carTypeText = findViewById(R.id.tv_car_type);
        carNumberText = findViewById(R.id.tv_car_number);
        orderTimeText = findViewById(R.id.tv_order_time);
        goKilosText = findViewById(R.id.tv_go_kilos);
        goDurationText = findViewById(R.id.tv_go_duration);
        waitingChargeText = findViewById(R.id.tv_waiting_charge);
        chargeDetailText = findViewById(R.id.tv_charge_detail);
        initialRateLayout = findViewById(R.id.fl_initial_rate);
        initialRateText = findViewById(R.id.tv_initial_rate);
        mileageMoneyLayout = findViewById(R.id.fl_miline_mmoney);
        mileageMoneyText = findViewById(R.id.tv_milestone_payments);
        useTimeMoneyLayout = findViewById(R.id.fl_time_money);
        useTimeMoneyText = findViewById(R.id.tv_charge);
        waitMoneyText=findViewById(R.id.tv_wait_money);
        waitTimeMoneyLayout=findViewById(R.id.fl_wait_time_money);
        insuranceText = findViewById(R.id.tv_car_insurance);
        insuranceLayout = findViewById(R.id.fl_car_insurance);
        couponLayout = findViewById(R.id.rl_coupon);
        couponText = findViewById(R.id.tv_coupon);
        totalCostText = findViewById(R.id.tv_total_cost);
        preferentialLayout = findViewById(R.id.fl_preferntial);
        preferentialCostText = findViewById(R.id.tv_preferential_cost);
        amountPayText = findViewById(R.id.tv_amount_pay);
        payRemindText = findViewById(R.id.tv_pay_remind);
        goPayButton = findViewById(R.id.tv_go_pay);
        payLayout = findViewById(R.id.rl_pay);
        ratingBar = findViewById(R.id.rating_bar);
        handleViolationText = findViewById(R.id.tv_handle_traffic_violations);
        violationLayout = findViewById(R.id.rl_violation);
        shareEvaluationLayout = findViewById(R.id.ll_share_evaluation);
        ratingRecyclerLayout = findViewById(R.id.ll_ratingbar_recycler);
        judgeLayout = findViewById(R.id.rl_judge);
        judgeArrow = findViewById(R.id.iv_arrow);
        judgeContentText = findViewById(R.id.tv_judge_content);
        judgeRecyclerView = findViewById(R.id.recycler_view);
        pyqShareButton=findViewById(R.id.iv_pyq_share);
        wechatShareButton=findViewById(R.id.iv_wechat_share);
        violationIcon=findViewById(R.id.iv_wezhang_icon);
        clickEvaluationLayout=findViewById(R.id.ll_click_evaluation);
        clickEvaluationButton=findViewById(R.id.rl_click_evaluation);

                backButton.setOnClickListener(this);
        serviceTelButton.setOnClickListener(this);
        goPayButton.setOnClickListener(this);
        pyqShareButton.setOnClickListener(this);
        wechatShareButton.setOnClickListener(this);
        clickEvaluationButton.setOnClickListener(this);

        couponLayout.setOnClickListener(this);
        getApplication();
        handleViolationText.setOnClickListener(this);
        judgeLayout.setOnClickListener(this);

        // The tag grid starts with two columns; renderComment switches it to one narrow column
        // when a rating has fewer than two tags.
        judgeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        judgeAdapter = new OrderJudgeAdapter(this, 1);
        judgeRecyclerView.setAdapter(judgeAdapter);
        // Registered here and unregistered in onDestroy so shareEvent only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (evaluationDialog != null && evaluationDialog.isShowing()) {
            evaluationDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a coupon is chosen, so returning from another screen does not overwrite
        // the coupon-adjusted totals with the order's own.
        if(selectedCouponId==0){
            presenter.loadOrderDetail("" + orderId);
        }

    }

    /**
     * 处理分享结果
     * @param message 分享结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(NegativeCodeMessage message){
        // 0 marks success: the presenter reports the share with the last channel and the share
        // screen is closed. -2 and -3 only show a toast, and any other code is ignored.
        switch (message.code){
            case 0:
                presenter.shareCoupon(""+orderId,shareChannel);
                MyApplication.getInstance().finishActivity(ShareActivity.class);
                break;
            case -2:
                toast("取消分享");
                break;
            case -3:
                toast("分享失败");
                break;
        }
    }


    @Override
    public void onSubmitSuccess() {
        // Lets the open dialog show its success state, then reloads the order so renderComment
        // switches to the submitted-rating view.
        if (evaluationDialog != null) {
            evaluationDialog.commitSuccess(true);
        }
        presenter.loadOrderDetail("" + orderId);
    }

    @Override
    public void showOrderStatus(String pay_status) {
        payLayout.setVisibility(View.GONE);
        orderStatusText.setText("已完成");
        toast("订单支付成功");
        presenter.loadOrderDetail("" + orderId);
    }

    /**
     * Launches this screen for an order id stored under the same extra key that onCreate reads.
     */
    public static void start(Context context, int orderId) {
        Intent in = new Intent(context, OrderDetailActivity.class);
        in.putExtra(OrderListAdapter.ORDER_ID, orderId);
        context.startActivity(in);
    }

    @Override
    public void showOrderDetail(OrderEntity orderEntity) {
        this.orderEntity = orderEntity;
        // Pay status 0 is unpaid with an active pay button, 1 is completed with the rating area,
        // and 3 is payment pending with the pay button disabled; other values leave these views
        // unchanged.
        if (orderEntity.getPay_status() == 0) {
            orderStatusText.setText("待支付");
            payLayout.setVisibility(View.VISIBLE);
            goPayButton.setText("费用确认无误，去支付");
            goPayButton.setEnabled(true);
            shareEvaluationLayout.setVisibility(View.GONE);
        } else if (orderEntity.getPay_status() == 1) {
            // Clears the repository's unread count only when it is nonzero and equals this order's
            // id.
            if(userRepository.getUnreadCount()!=0&&userRepository.getUnreadCount()==this.orderEntity.getId()){
                userRepository.setUnreadCount(0);
            }
            orderStatusText.setText("已完成");
            payLayout.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            renderComment(orderEntity);
        } else if (orderEntity.getPay_status() == 3) {
            orderStatusText.setText("支付中");
            couponLayout.setVisibility(View.GONE);
            payLayout.setVisibility(View.VISIBLE);
            goPayButton.setText("订单支付到款确认中");
            goPayButton.setEnabled(false);
            shareEvaluationLayout.setVisibility(View.GONE);
        }
        Glide.with(this).load(orderEntity.getCar_info().getCar_img())
                .error(R.drawable.iv_car).into(carImage);
        if(this.orderEntity.getViolate()!=0){
            violationLayout.setVisibility(View.VISIBLE);
            List<Integer>violateList=orderEntity.getViolate_is_deal();
            // Each entry is checked in order. The first one not equal to 1 shows the enabled
            // "handle" state and stops the loop, while entries equal to 1 set the disabled
            // "handled" state. With [1, 0], the second entry wins, and the button stays enabled.
            for(int i=0;i<violateList.size();i++){
                if(violateList.get(i)!=1){//有违章没处理
                    handleViolationText.setText("去处理");
                    handleViolationText.setEnabled(true);
                    violationIcon.setImageResource(R.drawable.youweizhang);
                    break;
                } else {//有违章处理了
                    handleViolationText.setText("已处理");
                    handleViolationText.setEnabled(false);
                    violationIcon.setImageResource(R.drawable.youweizhang_done);
                }
            }
        } else {//没违章
            violationLayout.setVisibility(View.GONE);
        }

        orderNumberText.setText("订单号：" + this.orderEntity.getOrder_code());
        carTypeText.setText(this.orderEntity.getCar_info().getCar_brand()+" "+this.orderEntity.getCar_info().getCar_name());
        carNumberText.setText(this.orderEntity.getCar_info().getCar_number());
        orderTimeText.setText("订单时间：" + TimeHelper.ToYMD("" + this.orderEntity.getReserve_time()));
        goKilosText.setText(this.orderEntity.getTotal_mileage() + "公里");
        goDurationText.setText(TimeHelper.reverSecondsToHourMilline("" + this.orderEntity.getUse_time()));
        waitingChargeText.setText(TimeHelper.reverSecondsToHourMilline(""+this.orderEntity.getPay_wait_time()));
        // Each cost row is hidden when its amount is 0 and otherwise shown in yuan; for example, a
        // starting price of 800 reads "8.00元".
        if (this.orderEntity.getStarting_price() == 0) {
            initialRateLayout.setVisibility(View.GONE);
        } else {
            initialRateLayout.setVisibility(View.VISIBLE);
            initialRateText.setText(moneyFormat.format(this.orderEntity.getStarting_price() / 100.) + "元");
        }
        if (this.orderEntity.getMileage_price() == 0) {
            mileageMoneyLayout.setVisibility(View.GONE);
        } else {
            mileageMoneyLayout.setVisibility(View.VISIBLE);
            mileageMoneyText.setText(moneyFormat.format(this.orderEntity.getMileage_price() / 100.) + "元");
        }
        if (this.orderEntity.getUse_time_money() == 0) {
            useTimeMoneyLayout.setVisibility(View.GONE);
        } else {
            useTimeMoneyLayout.setVisibility(View.VISIBLE);
            useTimeMoneyText.setText(moneyFormat.format(this.orderEntity.getUse_time_money() / 100.) + "元");
        }
        if (this.orderEntity.getWait_time_money() == 0) {
            waitTimeMoneyLayout.setVisibility(View.GONE);
        } else {
            waitTimeMoneyLayout.setVisibility(View.VISIBLE);
            waitMoneyText.setText(moneyFormat.format(this.orderEntity.getWait_time_money() / 100.) + "元");
        }

        if (this.orderEntity.getInsurance_money() != 0) {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceText.setText(moneyFormat.format(this.orderEntity.getInsurance_money() / 100.) + "元");
        } else {
            insuranceLayout.setVisibility(View.GONE);
        }

        totalCostText.setText(moneyFormat.format(this.orderEntity.getReceivable_money() / 100.) + "元");
        // The discount row is hidden for unpaid orders, where showCalculateCouponInfo may show it
        // later, and whenever the discount is 0.
        if (this.orderEntity.getPay_status() == 0 || this.orderEntity.getPreferential_money() == 0) {
            preferentialLayout.setVisibility(View.GONE);
        } else {
            preferentialLayout.setVisibility(View.VISIBLE);
            preferentialCostText.setText(moneyFormat.format(this.orderEntity.getPreferential_money() / 100.) + "元");
        }
        // Paid orders show the amount actually paid. Otherwise the due amount is receivable minus
        // preferential, and payAmount takes the same value: 3000 and 500 give 2500 and "25.00元".
        if(this.orderEntity.getPay_status()==1){
            payRemindText.setText("实付金额");
            amountPayText.setText(moneyFormat.format(this.orderEntity.getPay_money() / 100.) + "元");
        } else {
            payRemindText.setText("应付金额");
            amountPayText.setText(moneyFormat.format((this.orderEntity.getReceivable_money() - this.orderEntity.getPreferential_money()) / 100.) + "元");
            payAmount = this.orderEntity.getReceivable_money() - this.orderEntity.getPreferential_money();
        }

        // Coupons are looked up only for unpaid orders; the result arrives in showCanUseCoupons.
        if (this.orderEntity.getPay_status() == 0) {
            presenter.loadCanUseCoupons("" + orderId);
        }
    }

    private void renderComment(OrderEntity orderEntity) {
        shareEvaluationLayout.setVisibility(View.VISIBLE);
        // A nonzero comment time means the order is already rated, so the read-only stars and tags
        // appear instead of the rating prompt.
        if (orderEntity.getComment_time() != 0) {
            ratingRecyclerLayout.setVisibility(View.VISIBLE);
            clickEvaluationLayout.setVisibility(View.GONE);
            String judgesStar = orderEntity.getSelect_comment();
            // An empty selection still splits into one empty item, which triggers the one-column
            // layout; buildJudges skips it, leaving the grid empty.
            String[] judges = judgesStar.split(",");
            // With zero or one tag, the grid becomes a single centred 110dp column instead of two
            // columns.
            if(judges.length<2){
                judgeRecyclerView.setLayoutManager(new GridLayoutManager(this,1));
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DisplayUtil.dp2px(this,110),LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity= Gravity.CENTER_HORIZONTAL;
                judgeRecyclerView.setLayoutParams(params);
            }
            if(judgesStar.toString().length()>0){
                judgeArrow.setImageResource(R.drawable.arrow_up);
            } else {
                judgeArrow.setVisibility(View.GONE);
            }
            // A five-star rating hides the arrow and disables the toggle.
            if(orderEntity.getStar_comment().equals("5")){
                judgeArrow.setVisibility(View.GONE);
                judgeLayout.setClickable(false);
            }
            List<OrderJudgeEntity> list = buildJudges(judges, true);
            judgeAdapter.setJudges(list);
            // Ratings "1" to "5" set the stars and the matching text; any other value leaves both
            // unchanged.
            switch (orderEntity.getStar_comment()) {
                case "1":
                    ratingBar.setRating(1f);
                    judgeContentText.setText("非常不满意，各方面都很差");
                    break;
                case "2":
                    ratingBar.setRating(2f);
                    judgeContentText.setText("不满意，比较差");
                    break;
                case "3":
                    ratingBar.setRating(3f);
                    judgeContentText.setText("一般，还需改善");
                    break;
                case "4":
                    ratingBar.setRating(4f);
                    judgeContentText.setText("很好，还有进步空间");
                    break;
                case "5":
                    ratingBar.setRating(5f);
                    judgeContentText.setText("非常满意，无可挑剔");
                    break;
            }
        } else {
            clickEvaluationLayout.setVisibility(View.VISIBLE);
            ratingRecyclerLayout.setVisibility(View.GONE);
            final List<OrderJudgeEntity> list = buildJudges(judgeCodes, false);
            // An unrated completed order opens the rating dialog automatically, but a dialog
            // already showing is not replaced, so repeated reloads do not stack dialogs.
            if(evaluationDialog==null||!evaluationDialog.isShowing()){
                evaluationDialog = new EvaluationDialog(this, list, new EvaluationDialog.EvaluatingListener() {
                    @Override
                    public void onClickShareWXCircle() {
                        shareChannel = "2";
                        ShareActivity.start(OrderDetailActivity.this, H5Type.SHARE.getUrl() + "?id=" + orderId, shareChannel);
                    }

                    @Override
                    public void onClickShareWXFriend() {
                        shareChannel = "1";
                        ShareActivity.start(OrderDetailActivity.this, H5Type.SHARE.getUrl() + "?id=" + orderId, shareChannel);
                    }

                    @Override
                    public void onSubmit(int score, String content) {
                        presenter.submitOrder("" + orderId, "1", content, "" + score);
                    }
                });
                evaluationDialog.show();
            }
        }

    }

    /**
     * Maps tag codes "5" to "10" to entities with fixed labels and ignores any other code. The
     * third constructor argument is !submitted, so it is true for the rating dialog and false for
     * a submitted rating.
     */
    private List<OrderJudgeEntity> buildJudges(String[] judges, boolean submitted) {
        List<OrderJudgeEntity> list = new ArrayList<>();
        for (int i = 0; i < judges.length; i++) {
            switch (judges[i]) {
                case "5":
                    list.add(new OrderJudgeEntity("5", "操作简便易懂", !submitted, false));
                    break;
                case "6":
                    list.add(new OrderJudgeEntity("6", "还车简单方便", !submitted, false));
                    break;
                case "7":
                    list.add(new OrderJudgeEntity("7", "价格便宜实惠", !submitted, false));
                    break;
                case "8":
                    list.add(new OrderJudgeEntity("8", "车辆灵敏好用", !submitted, false));
                    break;
                case "9":
                    list.add(new OrderJudgeEntity("9", "干净无异味", !submitted, false));
                    break;
                case "10":
                    list.add(new OrderJudgeEntity("10", "座位很舒适", !submitted, false));
                    break;
            }
        }
        return list;
    }

    private void showCouponDialog() {
        // Turns the usable coupon list into the picker's items off the main thread through
        // RxUtil's schedulers, then opens CouponSelectDialog with a listener bound to this
        // activity; any error shows the network-error toast.
        Observable.just(canUseCoupon.getCan_use())
                .flatMapIterable(OrderListFunc.INSTANCE)
                .map(CouponEntity::creatCBVo)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> {
                    new CouponSelectDialog(this, list, new OrderDetailCouponListener(OrderDetailActivity.this)).show();
                }, throwable -> {
                    toast(R.string.network_error);
                });

    }

    @Override
    public void showCanUseCoupons(OrderCanUseCoupon orderCanUseCoupon) {
        canUseCoupon = orderCanUseCoupon;
        // A count of 0 shows the no-coupon text. Otherwise a mandatory coupon is chosen
        // automatically and the presenter recalculates the price with it, and with neither, the
        // text shows the count.
        if (orderCanUseCoupon.getCount() == 0) {
            couponText.setText("暂无可使用优惠券");
        } else if (canUseCoupon.getMust() != null && canUseCoupon.getMust().size() > 0) {
            // Setting a nonzero id here also stops onResume from reloading the order over the
            // recalculated totals.
            selectedCouponId = canUseCoupon.getMust().get(0).getId();
            presenter.loadCalculateCouponInfo("" + orderId, "" + selectedCouponId);
            couponText.setText("已使用新人专享优惠券");
        } else {
            SpannableWrap.setText("有可用优惠券")
                    .append(orderCanUseCoupon.getCount() + "")
                    .textColor(getResources().getColor(R.color.text_ok))
                    .append("张")
                    .into(couponText);
        }
    }

    @Override
    public void showCalculateCouponInfo(OrderCalculateCouponInfo info) {
        // Replaces the totals from showOrderDetail with the coupon calculation; payAmount follows
        // the new pay amount, so a coupon that brings it to 0 sends the pay button down the
        // no-payment path.
        totalCostText.setText(moneyFormat.format(info.getTotal_money() / 100.) + "元");
        if (info.getDiscount_money() > 0) {
            preferentialLayout.setVisibility(View.VISIBLE);
            preferentialCostText.setText(moneyFormat.format(info.getDiscount_money() / 100.) + "元");
        } else {
            preferentialLayout.setVisibility(View.GONE);
        }
        payRemindText.setText("应付金额");
        amountPayText.setText(moneyFormat.format(info.getPay_money() / 100.) + "元");
        payAmount = info.getPay_money();
    }

    public void showHelpDialog() {
        // Shows a two-button dialog with the help phone number; confirming passes the number to
        // PhoneUtil.skip, and cancelling does nothing.
        showB2Dialog(getString(R.string.menu_help), getString(R.string.menu_help_phone),
                getString(R.string.dialog_call), getString(R.string.dialog_cancle),
                (d, w) -> PhoneUtil.skip(this, getString(R.string.menu_help_phone)),
                (d, w) -> {
                });
    }


}
