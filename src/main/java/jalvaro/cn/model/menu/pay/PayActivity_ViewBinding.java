/*
 * Connects PayActivity's view fields and click handling to a view tree, and undoes that
 * connection. The constructor looks up each id with ButterKnife's findRequiredView or
 * findRequiredViewAsType, which throw when a view is missing or has the wrong type, and assigns
 * the result to the activity's package-visible fields. It also gives nine clickable ids a
 * DebouncingOnClickListener that calls onViewClicked(View). Those clickable views are also kept in
 * this class's own fields, so that unbind() can detach their listeners, null every bound field,
 * and refuse to run a second time.
 */
package jalvaro.cn.model.menu.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * cleared.
   */
  private PayActivity target;

  /**
   * One field per clickable view, kept only so unbind() can remove its listener; this includes
   * tv_authorization_aggrement, which has no field on the activity.
   */
  private View viewIvBack;

  private View viewIvWeChatChecked;

  private View viewRlWechat;

  private View viewIvAlipayChecked;

  private View viewRlAlipay;

  private View viewTvPay;

  private View viewClPreAuthorization;

  private View viewIvPreAuthorizationChecked;

  private View viewTvAuthorizationAggrement;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message thrown when the id is missing
    // or has the wrong type.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // rapid taps reach onViewClicked once; all nine listeners pass the clicked view, so the
    // activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_real_money = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tv_real_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_we_chat_checked, "field 'ivWeChatChecked' and method 'onViewClicked'");
    target.ivWeChatChecked = Utils.castView(view, R.id.iv_we_chat_checked, "field 'ivWeChatChecked'", ImageView.class);
    viewIvWeChatChecked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    viewRlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay_checked, "field 'ivAlipayChecked' and method 'onViewClicked'");
    target.ivAlipayChecked = Utils.castView(view, R.id.iv_alipay_checked, "field 'ivAlipayChecked'", ImageView.class);
    viewIvAlipayChecked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCashPledgeInstruction = Utils.findRequiredViewAsType(source, R.id.tv_cash_pledge_instruction, "field 'tvCashPledgeInstruction'", TextView.class);
    // tv_pay is both a bound field and a click source, so the activity can change its label and
    // also react to taps on it.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_pay_type = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rl_pay_type'", RelativeLayout.class);
    target.ll_cashpledge_type = Utils.findRequiredViewAsType(source, R.id.ll_cashpledge_type, "field 'll_cashpledge_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_pre_authorization, "field 'cl_pre_authorization' and method 'onViewClicked'");
    target.cl_pre_authorization = Utils.castView(view, R.id.cl_pre_authorization, "field 'cl_pre_authorization'", ConstraintLayout.class);
    viewClPreAuthorization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_authorization_checked, "field 'iv_pre_authorization_checked' and method 'onViewClicked'");
    target.iv_pre_authorization_checked = Utils.castView(view, R.id.iv_pre_authorization_checked, "field 'iv_pre_authorization_checked'", ImageView.class);
    viewIvPreAuthorizationChecked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_authorition_choose = Utils.findRequiredViewAsType(source, R.id.ll_authorition_choose, "field 'll_authorition_choose'", LinearLayout.class);
    // The checkbox is bound without a click listener; the activity only reads its checked state
    // when the pay button is pressed.
    target.cb_authorition = Utils.findRequiredViewAsType(source, R.id.cb_authorition, "field 'cb_authorition'", CheckBox.class);
    target.tv_pre_authorization_describe = Utils.findRequiredViewAsType(source, R.id.tv_pre_authorization_describe, "field 'tv_pre_authorization_describe'", TextView.class);
    // This id is bound only for its click, so the view is kept here and not assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_authorization_aggrement, "method 'onViewClicked'");
    viewTvAuthorizationAggrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind() throws instead of running twice, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the view tree.
    target.tvOrderStatus = null;
    target.ivBack = null;
    target.tv_real_money = null;
    target.recyclerView = null;
    target.ivWeChatChecked = null;
    target.rlWechat = null;
    target.ivAlipayChecked = null;
    target.rlAlipay = null;
    target.tvCashPledgeInstruction = null;
    target.tvPay = null;
    target.rl_pay_type = null;
    target.ll_cashpledge_type = null;
    target.cl_pre_authorization = null;
    target.iv_pre_authorization_checked = null;
    target.ll_authorition_choose = null;
    target.cb_authorition = null;
    target.tv_pre_authorization_describe = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view reference itself is cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvWeChatChecked.setOnClickListener(null);
    viewIvWeChatChecked = null;
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewIvAlipayChecked.setOnClickListener(null);
    viewIvAlipayChecked = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewClPreAuthorization.setOnClickListener(null);
    viewClPreAuthorization = null;
    viewIvPreAuthorizationChecked.setOnClickListener(null);
    viewIvPreAuthorizationChecked = null;
    viewTvAuthorizationAggrement.setOnClickListener(null);
    viewTvAuthorizationAggrement = null;
  }
}
