/*
 * Takes a payment for one of four flows selected by the "fromType" intent extra: 1 for the
 * deposit, 2 for an order's fee, and 3 and 4 for payments tied to an "order_id" extra. onCreate
 * reads the extras, injects the presenter, fills the labels for the flow, and then calls
 * presenter.subscribe(); onDestroy unsubscribes. Clicks pick a pay method into payType, and the
 * pay button sends a flow-specific request to the presenter. The presenter answers through the
 * PayView callbacks, which start the Alipay or WeChat SDK, open another screen or finish. In flow
 * 3, waitingForResult carries state from showPayNotOpened into onResume, which then moves on to
 * ReservCompleteActivity.
 */
package jalvaro.cn.model.menu.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.user.UserRepository;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.PayModeListEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.model.weekrent.ordercar.OrderCarActivity;
import jalvaro.cn.model.weekrent.reservecomplete.ReservCompleteActivity;
import jalvaro.cn.payutils.AlibabaAuthorizationBean;
import jalvaro.cn.payutils.AlipayUtils;
import jalvaro.cn.payutils.WechatPayUtils;
import jalvaro.cn.payutils.WxPayBean;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * 支付押金与车费的页面
 */
public class PayActivity extends BaseActivity implements PayContract.PayView, PayModeAdapter.OnPayModeListener {

    @Inject
    PayPresenterImpl presenter;
    @Inject
    UserRepository accountManager;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_real_money)
    TextView tv_real_money;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_we_chat_checked)
    ImageView ivWeChatChecked;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_alipay_checked)
    ImageView ivAlipayChecked;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_cash_pledge_instruction)
    TextView tvCashPledgeInstruction;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rl_pay_type;
    @BindView(R.id.ll_cashpledge_type)
    LinearLayout ll_cashpledge_type;
    @BindView(R.id.cl_pre_authorization)
    ConstraintLayout cl_pre_authorization;
    @BindView(R.id.iv_pre_authorization_checked)
    ImageView iv_pre_authorization_checked;
    @BindView(R.id.ll_authorition_choose)
    LinearLayout ll_authorition_choose;
    @BindView(R.id.cb_authorition)
    CheckBox cb_authorition;
    @BindView(R.id.tv_pre_authorization_describe)
    TextView tv_pre_authorization_describe;
    /**
     * Holds the launching intent; onConfirmSuccess writes into this same intent and returns it as
     * the activity result.
     */
    private Intent intent;
    private int fromType;
    /**
     * The values 1 and 2 match PAY_TYPE_WECHAT and PAY_TYPE_ALIPAY, and the pre-authorization
     * option sets 3; the default of 1 agrees with the WeChat check mark that onCreate selects.
     */
    private int payType = 1; //支付方式
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");
    private int couponId = 0;
    private boolean paying = false;
    private OrderEntity order;
    /**
     * Read only by flows 3 and 4; flow 2 takes its id from order instead.
     */
    private int orderId = 0;
    private int backToPage = 0;
    /**
     * Set only by showPayNotOpened in flow 3, cleared by onPayReset, and read by onResume.
     */
    private boolean waitingForResult = false;//标记是否等待支付结果
    @Override
    public void onConfirmSuccess() {
        // Returns result code 1010 with fromType added to the launching intent. order is assigned
        // only when fromType is 2, and this callback is reached after showPayNotOpened calls
        // confirmOrder, which happens only in flow 2. If the order id equals the value from
        // getUnreadCount(), that value is reset to 0.
        intent.putExtra("fromType", fromType);
        setResult(1010, intent);
        if (order.getId() == accountManager.getUnreadCount()){
            accountManager.setUnreadCount(0);
        }
        finish();
    }

    @Override
    public void onPaySuccess() {
        // The only button is the positive one, and it finishes the screen; the negative label is
        // empty and its listener is null.
        showDialog("提示", "支付结果确认中，请稍后前往个人中心-订单信息中查询订单状态！",
                "我知道了", "",
                (di, i)->finish(), null);
    }

    @Override
    public void onPayReset() {
        if (fromType == 2){//车费支付失败，调用支付失败接口
            presenter.cancelPay(order.getId()+"");
        }else if (fromType == 3){
            // Flow 3 clears waitingForResult so that the next onResume stays on this screen
            // instead of moving to the completion page; other flows do nothing here.
            toast("支付失败");
            waitingForResult = false;
        }
    }

    /**
     * 发起支付宝预授权车费支付
     */
    @Override
    public void launchAlipayAuth(AlibabaAuthorizationBean bean) {
        app.log.util.Logger.d("支付宝预授权String是------------->"+bean);
        // Only the bean's body string is passed to the Alipay helper's payV2.
        AlipayUtils.getInstance(PayActivity.this).payV2(bean.getBody());
    }

    @Override
    public void launchWechatPay(WxPayBean bean) {
        // The activity is passed as the second argument to wxPay, alongside the bean.
        WechatPayUtils.getInstance(PayActivity.this).wxPay(bean, this);
    }

    /**
     * MVP V层实现
     */
    @Override
    public void showPayModes(PayModeListEntity response) {
    }

    @Override
    public void showPayNotOpened() {
        // Outcome per flow: 1 opens PaySuccessActivity with deposit 0 and the backTo value; 2
        // confirms the order, which leads to onConfirmSuccess; 3 only sets waitingForResult for
        // onResume; 4 resets the unread count when it equals orderId and then finishes. Any other
        // fromType does nothing.
        if (fromType == 1) {
            Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
            intent.putExtra("deposit", 0);
            intent.putExtra("backTo", backToPage);
            startActivity(intent);
            finish();
        } else if (fromType == 2){
            presenter.confirmOrder(order.getId()+"");
        } else if (fromType == 3){
            waitingForResult = true;
        } else if (fromType == 4){
            if (orderId == accountManager.getUnreadCount()){
                accountManager.setUnreadCount(0);
            }
            finish();
        }

    }

    @Override
    public void onRequestFailed() {
        // Opens the same success screen as flow 1 of showPayNotOpened, but with deposit set to 1,
        // and does so for every flow.
        Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
        intent.putExtra("backTo", backToPage);
        intent.putExtra("deposit", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Dagger2注入
     */
    @Override
    public void initDagger2() {
        // PayModule is given fromType, so this must run after onCreate has read that extra;
        // presenter stays null until this call completes.
        DaggerPayComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .payModule(new PayModule(this, fromType))
                .build()
                .inject(PayActivity.this);
    }

    @Override
    public void showH5Pay(String url) {
        AlipayUtils.getInstance(PayActivity.this).pay(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // The adapter reports selections back through onPayModeSelected on this activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        PayModeAdapter mPayModeAdapter = new PayModeAdapter(this);
        mPayModeAdapter.setListener(this);
        recyclerView.setAdapter(mPayModeAdapter);
        // Starts with WeChat selected, which matches payType's initial value of 1.
        ivWeChatChecked.setSelected(true);
        intent = getIntent();
        // A missing extra gives 0; no branch below matches 0, so the labels stay as the layout
        // defines them and the pay button sends no request.
        fromType = intent.getIntExtra("fromType", 0);
        backToPage = intent.getIntExtra("backTo", 0);

        // Injection is placed between reading the extras and presenter.subscribe(), because the
        // module needs fromType and subscribe needs the injected presenter.
        initDagger2();
        if (fromType == 2) {
            // order is assigned only in flow 2; in every other flow it stays null.
            order = (OrderEntity) intent.getSerializableExtra("order_entity");
            couponId = intent.getIntExtra("selectCouponId", 0);
            String pay_money = intent.getStringExtra("pay_money");
            tv_real_money.setText(pay_money);
            tvOrderStatus.setText("支付");
        } else if (fromType == 1) {
            // The deposit flow shows the pledge amount from resources with a 元 suffix, hides the
            // pay-type row, and shows the deposit-type and pre-authorization options.
            tv_real_money.setText(getResources().getString(R.string.pledge_money) +"元");
            tvCashPledgeInstruction.setVisibility(View.VISIBLE);
            tvCashPledgeInstruction.setText("押金可全额退回到原支付账户；交纳押金不可抵扣用车费用、违章罚款、不可开具发票");
            rl_pay_type.setVisibility(View.GONE);
            ll_cashpledge_type.setVisibility(View.VISIBLE);
            cl_pre_authorization.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("押金");
        } else if (fromType == 3){//用车后的支付
            String money = intent.getStringExtra("pay_money");
            tv_real_money.setText(money);
            orderId = intent.getIntExtra("order_id", 0);
            tvOrderStatus.setText("支付");
        } else if (fromType == 4){
            tv_real_money.setText(intent.getStringExtra("pay_money"));
            orderId = intent.getIntExtra("order_id", 0);
            tvOrderStatus.setText("支付");
        }
        // Runs last, after views are bound, the presenter is injected and the flow's fields are
        // set.
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with subscribe() in onCreate.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fromType == 3 && waitingForResult){//用车后支付完成，标记是在支付过程中，用户需要在重新进入app时跳转至完成页面
            // Opens the completion page with orderId as a string and 0, closes any
            // OrderCarActivity and H5Activity tracked by MyApplication, and then closes this
            // screen.
            ReservCompleteActivity.launch(this, orderId+"", 0);
            MyApplication.getInstance().finishActivity(OrderCarActivity.class);
            MyApplication.getInstance().finishActivity(H5Activity.class);
            finish();
        }

    }

    /**
     * 页面点击事件
     */
    @OnClick({R.id.iv_back, R.id.iv_we_chat_checked, R.id.rl_wechat, R.id.iv_alipay_checked,
            R.id.rl_alipay, R.id.tv_pay, R.id.iv_pre_authorization_checked,
            R.id.cl_pre_authorization,R.id.tv_authorization_aggrement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_we_chat_checked:
            case R.id.rl_wechat:
                // Each selection group marks exactly one of the three check marks, shows the
                // agreement views only for pre-authorization, and sets the button label and
                // payType to match.
                ivWeChatChecked.setSelected(true);
                ivAlipayChecked.setSelected(false);
                iv_pre_authorization_checked.setSelected(false);
                tv_pre_authorization_describe.setVisibility(View.GONE);
                ll_authorition_choose.setVisibility(View.GONE);
                tvCashPledgeInstruction.setVisibility(View.VISIBLE);
                tvPay.setText("去支付");
                payType = PAY_TYPE_WECHAT;
                break;
            case R.id.iv_alipay_checked:
            case R.id.rl_alipay:
                ivWeChatChecked.setSelected(false);
                ivAlipayChecked.setSelected(true);
                iv_pre_authorization_checked.setSelected(false);
                tv_pre_authorization_describe.setVisibility(View.GONE);
                ll_authorition_choose.setVisibility(View.GONE);
                tvCashPledgeInstruction.setVisibility(View.VISIBLE);
                tvPay.setText("去支付");
                payType = PAY_TYPE_ALIPAY;
                break;
            case R.id.iv_pre_authorization_checked:
            case R.id.cl_pre_authorization:
                ivWeChatChecked.setSelected(false);
                ivAlipayChecked.setSelected(false);
                iv_pre_authorization_checked.setSelected(true);
                tv_pre_authorization_describe.setVisibility(View.VISIBLE);
                ll_authorition_choose.setVisibility(View.VISIBLE);
                tvCashPledgeInstruction.setVisibility(View.GONE);
                tvPay.setText("去授权");
                // 3 stands for pre-authorization; it has no named constant, unlike 1 and 2.
                payType = 3;
                break;

            case R.id.tv_pay:
                if (ivWeChatChecked.isSelected() && WechatPayUtils.getInstance(PayActivity.this).isInstalled()) {
                    return;
                }
                // The pre-authorization path always returns before the flow dispatch below: it
                // needs the agreement box checked and Alipay installed, and then asks the
                // presenter for authorization with 1.
                if (iv_pre_authorization_checked.isSelected()){//预授权判断
                    if (!cb_authorition.isChecked()){//未去同意预授权协议
                        toast("请先勾选支付宝预授权用车协议");
                        return;
                    }
                    //判断是否安装支付宝
                    AlipayUtils.getInstance(PayActivity.this);
                    if (!AlipayUtils.checkAliPayInstalled()) {
                        toast("未安装支付宝，请先安装支付宝");
                        return;
                    }
                    presenter.requestAlipayAuth(1);
                    return;
                }
                // Each flow sends payType with its own id: flow 2 also sends the order id and
                // couponId, flows 3 and 4 send orderId, and flow 1 sends only payType.
                if (fromType == 1){//押金
                    presenter.queryPayResult(payType);
                }else if (fromType == 2){//车费
                    presenter.requestPay(payType, order.getId(), couponId);
                }else if (fromType == 3) {
                    presenter.requestWechatPay(orderId, payType);
                }else if (fromType == 4) {
                    presenter.requestPayByMode(orderId, payType);
                }
                break;
            case R.id.tv_authorization_aggrement://预授权协议
                // Opens the pre-authorization agreement page in H5Activity with an empty extra
                // argument.
                H5Activity.start(PayActivity.this, H5Type.AUTHORIZATION_AGGREMENT, "");
                break;
        }
    }

    /**
     * These constants are static, so their placement after onViewClicked does not affect their use
     * there.
     */
    private final static int PAY_TYPE_WECHAT = 1;
    private final static int PAY_TYPE_ALIPAY = 2;

    @Override
    public void onAuthorized() {
        // After authorization, the presenter reloads the pay modes.
        presenter.loadPayModes();
    }

    @Override
    public void onPayModeSelected(int position) {

    }
}
