/*
 * Shows a deposit screen in one of three modes, read from the launching intent's EXTRA_DEPOSIT
 * extra, and fills its status text and buttons from a UserAuthStateEntity passed to showAuthState.
 * onCreate and onNewIntent pick the mode and call refreshByMode, which sets which views are
 * visible. showAuthState then uses the same mode to route the entity to one of three update
 * methods, which set button labels, enabled state and the description. The entity is kept in
 * authState so that onViewClicked can check it for violations and choose dialog text before
 * calling presenter.refundDeposit or presenter.cancelAuthorization. The presenter is subscribed in
 * onResume and unsubscribed in onPause, and the other view callbacks show dialogs or close the
 * screen.
 */
package jalvaro.cn.model.menu.certification.cash;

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
import jalvaro.cn.date.entity.UserAuthStateEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.menu.certification.authorization.AlibabaPreAuthorizationActivity;
import jalvaro.cn.model.menu.order.OrderListActivity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.view.text.SpannableWrap;

import javax.inject.Inject;

import app.user.UserRepository;

/**
 * 功能描述：现金押金
 */

public class CashPledgeActivity extends BaseActivity implements CashPledgeContract.CashPledgeView {

    /**
     * Intent extra key read by onCreate and onNewIntent; a missing extra gives 0, the cash deposit
     * mode.
     */
    public static final String EXTRA_DEPOSIT = "deposit";
    /**
     * Only mode 1 has a named constant; modes 0 and 2 appear as literals in both refreshByMode and
     * showAuthState, so a new mode must be added to both switches.
     */
    public static final int MODE_ZHIMA = 1;

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_confirm_id_info) TextView tvConfirmIdInfo;
    @BindView(R.id.tv_cash_pledge) TextView tvCashPledge;
    @BindView(R.id.tv_description) TextView tvDescription;
    @BindView(R.id.tv_authorization_immediately) TextView tv_authorization_immediately;
    @BindView(R.id.tv_un_authorization) TextView tv_un_authorization;
    @BindView(R.id.iv_zhimaxinyong_question) ImageView iv_zhimaxinyong_question;
    @BindView(R.id.iv_zhimaxinyong_horizontal) ImageView iv_zhimaxinyong_horizontal;
    @BindView(R.id.ll_zhimaxinyong) LinearLayout ll_zhimaxinyong;
    @BindView(R.id.tv_order_status) TextView tvOrderStatus;

    /**
     * Set by the injection in initDagger2; onResume and onPause dereference it, so injection must
     * have happened before the first resume.
     */
    @Inject CashPledgePresenter presenter;
    @Inject UserRepository repository;

    /** 当前押金模式：0 现金押金；1 芝麻信用；2 芝麻提现并押金 */
    private int depositMode = 0;
    /**
     * The last state passed to showAuthState; it is null until then, and onViewClicked treats null
     * as a network error for the withdraw and un-authorization buttons.
     */
    private UserAuthStateEntity authState;

    @Override protected void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so it runs again on every return to the foreground,
        // including the resume that follows onNewIntent.
        presenter.subscribe();
    }

    @Override
    public void initDagger2() {
        // Builds the component from the application's shared component and a module given this
        // activity twice, then injects presenter and repository.
        DaggerCashPledgeComponent.builder().appComponent(MyApplication.getAppComponent())
                .cashPledgeModule(new CashPledgeModule(this, this))
                .build()
                .inject(this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-launch reuses this instance, so the mode is read again here and the views are
        // reset; authState keeps the previous entity until showAuthState runs again.
        depositMode = intent.getIntExtra(EXTRA_DEPOSIT, 0);
        refreshByMode();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pledge);
        // Views must be bound after setContentView, which creates them, and before refreshByMode,
        // which touches them.
        ButterKnife.bind(this);
        depositMode = getIntent().getIntExtra(EXTRA_DEPOSIT, 0);
        refreshByMode();
    }

    /**
     * 根据当前押金模式刷新UI
     */
    private void refreshByMode() {
        // Any value other than 0, 1 or 2 leaves the layout's default visibility unchanged.
        switch (depositMode) {
            case 0:
                // 现金押金
                showPledgeOnly();
                break;
            case MODE_ZHIMA:
                // 芝麻信用
                showZhimaMode();
                break;
            case 2:
                // 芝麻提现并押金
                showPledgeAuthorized();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the same visibility as showPledgeAuthorized except that the un-authorization button is
     * hidden.
     */
    public void showPledgeOnly() {
        tvCashPledge.setVisibility(View.VISIBLE);
        iv_zhimaxinyong_question.setVisibility(View.GONE);
        iv_zhimaxinyong_horizontal.setVisibility(View.GONE);
        ll_zhimaxinyong.setVisibility(View.GONE);
        tvConfirmIdInfo.setVisibility(View.VISIBLE);
        // 现金押金：隐藏"解除预授权"
        tv_un_authorization.setVisibility(View.GONE);

        // Renders the pledge_money string at 60sp followed by the unit character at 20sp, both in
        // text_ok colour.
        SpannableWrap.setText(getResources().getString(R.string.pledge_money))
                .textColor(getResources().getColor(R.color.text_ok))
                .sizeSp(60, this)
                .append("元")
                .textColor(getResources().getColor(R.color.text_ok))
                .sizeSp(20, this)
                .into(tvCashPledge);
    }

    public void showPledgeAuthorized() {
        tvCashPledge.setVisibility(View.VISIBLE);
        iv_zhimaxinyong_question.setVisibility(View.GONE);
        iv_zhimaxinyong_horizontal.setVisibility(View.GONE);
        ll_zhimaxinyong.setVisibility(View.GONE);
        tvConfirmIdInfo.setVisibility(View.VISIBLE);
        // 芝麻提现并押金：显示"解除预授权"
        tv_un_authorization.setVisibility(View.VISIBLE);

        SpannableWrap.setText(getResources().getString(R.string.pledge_money))
                .textColor(getResources().getColor(R.color.text_ok))
                .sizeSp(60, this)
                .append("元")
                .textColor(getResources().getColor(R.color.text_ok))
                .sizeSp(20, this)
                .into(tvCashPledge);
    }

    /**
     * Hides the amount and the withdraw button and shows the zhima widgets; tvCashPledge text is
     * not set in this mode.
     */
    public void showZhimaMode() {
        tvCashPledge.setVisibility(View.GONE);
        iv_zhimaxinyong_question.setVisibility(View.VISIBLE);
        iv_zhimaxinyong_horizontal.setVisibility(View.VISIBLE);
        ll_zhimaxinyong.setVisibility(View.VISIBLE);
        tvConfirmIdInfo.setVisibility(View.GONE);
        // 芝麻信用：显示"解除预授权"
        tv_un_authorization.setVisibility(View.VISIBLE);
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    /**
     * Stores the entity first so that later clicks see it, then dispatches on the current mode; an
     * unknown mode stores it without updating any view.
     */
    @Override public void showAuthState(UserAuthStateEntity entity) {
        this.authState = entity;
        switch (depositMode) {
            case 0:
                updateDepositState(entity);
                break;
            case MODE_ZHIMA:
                updateCreditOrCapitalState(entity);
                break;
            case 2:
                updateWithdrawState(entity);
                break;
        }
    }

    /**
     * 芝麻提现并押金状态更新
     */
    private void updateWithdrawState(UserAuthStateEntity entity) {
        // Any of these three may be null, and each is null-checked before use.
        UserAuthStateEntity.MoneyBean money = entity.getMoney();
        UserAuthStateEntity.CreditBean credit = entity.getCredit();
        UserAuthStateEntity.CapitalBean capital = entity.getCapital();

        // 芝麻提现模式隐藏"立即预授权"
        tv_authorization_immediately.setVisibility(View.GONE);

        // The 12sp description has only the "20" highlighted in text_ok colour; its text does not
        // depend on the entity.
        SpannableWrap.setText("若在历次用车中未发现违章行为，在您最后一笔订单支付成功后")
                .textColor(getResources().getColor(R.color.text_book_address))
                .sizeSp(12, this)
                .append("20")
                .textColor(getResources().getColor(R.color.text_ok))
                .sizeSp(12, this)
                .append("天即可提现或解除授权。")
                .textColor(getResources().getColor(R.color.text_book_address))
                .sizeSp(12, this)
                .into(tvDescription);

        // 提现按钮
        if (money != null && money.getIs_auth() == 1) {
            // Reached only when money is authorized; can == 1 enables withdrawal, and any other
            // value disables it with a waiting label.
            if (money.getCan() == 1) {
                tvConfirmIdInfo.setEnabled(true);
                tvConfirmIdInfo.setText("提现");
            } else {
                tvConfirmIdInfo.setEnabled(false);
                tvConfirmIdInfo.setText("未到可提现时间");
            }
        } else {
            // The button is hidden rather than disabled, and nothing in this method makes it
            // visible again; only a later refreshByMode does.
            tvConfirmIdInfo.setVisibility(View.GONE);
        }

        // 解除授权按钮（信用预授权 或 资金预授权，二选一展示）
        if (credit != null && credit.getIs_auth() == 1) {
            // Credit takes precedence over capital: once credit is authorized, capital is never
            // examined, so credit can = 0 with capital can = 1 still shows a disabled button. If
            // neither is authorized, the button keeps the state left by refreshByMode.
            if (credit.getCan() == 1) {
                tv_un_authorization.setEnabled(true);
                tv_un_authorization.setText("解除信用预授权");
            } else {
                tv_un_authorization.setEnabled(false);
                tv_un_authorization.setText("未到解除授权时间");
            }
        } else if (capital != null && capital.getIs_auth() == 1) {
            if (capital.getCan() == 1) {
                tv_un_authorization.setEnabled(true);
                tv_un_authorization.setText("解除资金预授权");
            } else {
                tv_un_authorization.setEnabled(false);
                tv_un_authorization.setText("未到解除授权时间");
            }
        }
    }

    /**
     * 芝麻信用状态更新
     */
    private void updateCreditOrCapitalState(UserAuthStateEntity entity) {
        // Uses the same credit-before-capital precedence as updateWithdrawState; when neither is
        // authorized, the description and button keep their earlier content.
        UserAuthStateEntity.CreditBean credit = entity.getCredit();
        UserAuthStateEntity.CapitalBean capital = entity.getCapital();

        if (credit != null && credit.getIs_auth() == 1) {
            // 信用预授权
            if (credit.getCan() == 1) {
                // When release is allowed, the explanation is cleared because there is no waiting
                // period to describe.
                tvDescription.setText("");
                tv_un_authorization.setEnabled(true);
                tv_un_authorization.setText("解除信用预授权");
            } else {
                // While release is not yet allowed, shows a grey 12sp explanation with "20"
                // highlighted and disables the button.
                SpannableWrap.setText("最后一笔订单支付成功后")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .append("20")
                        .textColor(getResources().getColor(R.color.text_ok))
                        .sizeSp(12, this)
                        .append("天即可申请解除支付宝预授权。若在历次用车中未发现违章等行为，申请成功后将立即解除授权。")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .into(tvDescription);
                tv_un_authorization.setEnabled(false);
                tv_un_authorization.setText("未到解除时间");
            }
        } else if (capital != null && capital.getIs_auth() == 1) {
            // 资金预授权
            if (capital.getCan() == 1) {
                tvDescription.setText("");
                tv_un_authorization.setEnabled(true);
                tv_un_authorization.setText("解除资金预授权");
            } else {
                SpannableWrap.setText("最后一笔订单支付成功后")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .append("20")
                        .textColor(getResources().getColor(R.color.text_ok))
                        .sizeSp(12, this)
                        .append("天即可申请解除支付宝预授权。若在历次用车中未发现违章等行为，申请成功后将立即解除授权。")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .into(tvDescription);
                tv_un_authorization.setEnabled(false);
                tv_un_authorization.setText("未到解除授权时间");
            }
        }
    }

    /**
     * 现金押金状态更新
     */
    private void updateDepositState(UserAuthStateEntity entity) {
        // Only money is consulted; if it is null or not authorized, nothing on screen changes.
        UserAuthStateEntity.MoneyBean money = entity.getMoney();

        if (money != null && money.getIs_auth() == 1) {
            // can == 1 means withdrawal is allowed, so the pre-authorization prompt is hidden and
            // the withdraw button is enabled.
            if (money.getCan() == 1) {
                // 可以退回押金
                SpannableWrap.setText("在您最后一笔订单支付成功后")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .append("20")
                        .textColor(getResources().getColor(R.color.text_ok))
                        .sizeSp(12, this)
                        .append("天即可申请退还租车押金。若在历次用车中未发现违章等行为，押金将于提交提现申请后立即退还。")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .into(tvDescription);

                tv_authorization_immediately.setVisibility(View.GONE);
                tvConfirmIdInfo.setEnabled(true);
                tvConfirmIdInfo.setText("提现");
            } else {
                // 还未到可申请提现时间
                SpannableWrap.setText("您还未到可申请提现时间（最后一笔订单支付成功后")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .append("20")
                        .textColor(getResources().getColor(R.color.text_ok))
                        .sizeSp(12, this)
                        .append("天），如您的芝麻分≥650分可先进行预授权，授权成功后，产生的新订单将与授权绑定，到达提现时间且无违章行为，则可申请提现。")
                        .textColor(0xff999999)
                        .sizeSp(12, this)
                        .into(tvDescription);

                // When withdrawal is not yet allowed, the pre-authorization button is shown as the
                // alternative action and withdrawal is disabled.
                tv_authorization_immediately.setVisibility(View.VISIBLE);
                tvConfirmIdInfo.setEnabled(false);
                tvConfirmIdInfo.setText("未到可提现时间");
            }
        }
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_authorization_immediately, R.id.tv_confirm_id_info,
            R.id.tv_un_authorization, R.id.iv_zhimaxinyong_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zhimaxinyong_question:
                // Opens the in-app web page for the authorization agreement type, passing an empty
                // string as the last argument.
                H5Activity.start(this, H5Type.AUTHORIZATION_AGGREMENT, "");
                break;
            case R.id.tv_authorization_immediately:
                Intent intent = new Intent(CashPledgeActivity.this,
                        AlibabaPreAuthorizationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_confirm_id_info:
                // Both money actions need the last auth state; without it the user sees a network
                // error toast and no request is made.
                if (authState == null) {
                    toast(R.string.network_error);
                    return;
                }
                // An unresolved violation blocks the action; interceptViolation has already shown
                // its dialog.
                if (interceptViolation()) return;
                // 提现操作
                presenter.refundDeposit();
                break;
            case R.id.tv_un_authorization:
                if (authState == null) {
                    toast(R.string.network_error);
                    return;
                }
                if (interceptViolation()) return;

                // 根据当前授权类型确定弹窗文案
                String dialogMsg = "确定要解除授权吗？";
                // Chooses the dialog wording with the same credit-before-capital order as the
                // update methods, falling back to the generic question.
                UserAuthStateEntity.CreditBean credit = authState.getCredit();
                UserAuthStateEntity.CapitalBean capital = authState.getCapital();
                if (credit != null && credit.getIs_auth() == 1) {
                    dialogMsg = "确定要解除信用授权吗？";
                } else if (capital != null && capital.getIs_auth() == 1) {
                    dialogMsg = "确定要解除资金授权吗？";
                }
                // Confirming calls presenter.cancelAuthorization; the negative button has no
                // listener.
                showDialog("", dialogMsg, "解除预授权", "取消",
                        (dialog, which) -> presenter.cancelAuthorization(), null);
                break;
        }
    }

    @Override public void onRefundSucceeded() {
        // Confirming the dialog closes the screen; the second button label is empty.
        showDialog("退还押金", "已将押金退还到您的原支付账户上", "我知道了", "",
                (dialog, which) -> finish(), null);
    }

    @Override public void onRevokeSucceeded() {
        toast("解除成功");
        // Closes the screen immediately after the toast.
        finish();
    }

    @Override public void showRevokeBlocked(String description) {
        // The supplied description becomes the message, and the positive button opens the order
        // list.
        showDialog("提示", description, "去支付", "返回",
                (dialog, which) -> startActivity(new Intent(this, OrderListActivity.class)),
                null);
    }

    @Override public void showRevokeRejected(String description) {
        // The positive button opens the traffic violations screen; the negative button passes the
        // help phone string resource to PhoneUtil.skip.
        showDialog("有未处理违章",
                "您有违章未处理，请联系客服进行违章处理",
                "查看详情", "联系客服",
                (dialog, which) -> startActivity(new Intent(this, TrafficViolationsActivity.class)),
                (dialog, which) -> PhoneUtil.skip(this, getString(R.string.menu_help_phone)));
    }

    /**
     * 操作前拦截未处理违章
     */
    private boolean interceptViolation() {
        // Returns true when the state flags a violation, after showing the same two-button dialog
        // as showRevokeRejected but without a title; callers stop when it returns true.
        if (authState != null && authState.isHas_viloate()) {
            showDialog("",
                    "您有违章未处理，请联系客服进行违章处理",
                    "查看详情", "联系客服",
                    (dialog, which) -> startActivity(new Intent(this, TrafficViolationsActivity.class)),
                    (dialog, which) -> PhoneUtil.skip(this, getString(R.string.menu_help_phone)));
            return true;
        }
        return false;
    }
}
