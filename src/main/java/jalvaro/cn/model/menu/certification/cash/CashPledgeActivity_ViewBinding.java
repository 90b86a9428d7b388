/*
 * Connects CashPledgeActivity's annotated fields to views in its layout and routes clicks on five
 * of them to onViewClicked. The constructor finds each view by id under the given root and casts
 * it to the field's type. For the five clickable views it also keeps the view in a field of its
 * own and installs a DebouncingOnClickListener. unbind reverses this: it nulls the activity's view
 * fields, removes the five listeners and clears its own references, and it may run only once.
 */
package jalvaro.cn.model.menu.certification.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class CashPledgeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings already released, which makes a second unbind
   * throw.
   */
  private CashPledgeActivity target;

  /**
   * This field and the four after it keep the clickable views so that unbind can still detach
   * their listeners after the activity's fields have been nulled.
   */
  private View viewIvBack;

  private View viewTvConfirmIdInfo;

  private View viewTvAuthorizationImmediately;

  private View viewTvUnAuthorization;

  private View viewIvZhimaxinyongQuestion;

  @UiThread
  public CashPledgeActivity_ViewBinding(CashPledgeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPledgeActivity_ViewBinding(final CashPledgeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is absent, so the
    // layout and the annotated fields must stay in step.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses a click that follows another
    // too closely, and then reach onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_id_info, "field 'tvConfirmIdInfo' and method 'onViewClicked'");
    target.tvConfirmIdInfo = Utils.castView(view, R.id.tv_confirm_id_info, "field 'tvConfirmIdInfo'", TextView.class);
    viewTvConfirmIdInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_cash_pledge, "field 'tvCashPledge'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_authorization_immediately, "field 'tv_authorization_immediately' and method 'onViewClicked'");
    target.tv_authorization_immediately = Utils.castView(view, R.id.tv_authorization_immediately, "field 'tv_authorization_immediately'", TextView.class);
    viewTvAuthorizationImmediately = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_authorization, "field 'tv_un_authorization' and method 'onViewClicked'");
    target.tv_un_authorization = Utils.castView(view, R.id.tv_un_authorization, "field 'tv_un_authorization'", TextView.class);
    viewTvUnAuthorization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhimaxinyong_question, "field 'iv_zhimaxinyong_question' and method 'onViewClicked'");
    target.iv_zhimaxinyong_question = Utils.castView(view, R.id.iv_zhimaxinyong_question, "field 'iv_zhimaxinyong_question'", ImageView.class);
    viewIvZhimaxinyongQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two zhima decorations and their container are looked up without click handlers.
    target.iv_zhimaxinyong_horizontal = Utils.findRequiredViewAsType(source, R.id.iv_zhimaxinyong_horizontal, "field 'iv_zhimaxinyong_horizontal'", ImageView.class);
    target.ll_zhimaxinyong = Utils.findRequiredViewAsType(source, R.id.ll_zhimaxinyong, "field 'll_zhimaxinyong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPledgeActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.ivBack = null;
    target.tvConfirmIdInfo = null;
    target.tvCashPledge = null;
    target.tvDescription = null;
    target.tv_authorization_immediately = null;
    target.tv_un_authorization = null;
    target.iv_zhimaxinyong_question = null;
    target.iv_zhimaxinyong_horizontal = null;
    target.ll_zhimaxinyong = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirmIdInfo.setOnClickListener(null);
    viewTvConfirmIdInfo = null;
    viewTvAuthorizationImmediately.setOnClickListener(null);
    viewTvAuthorizationImmediately = null;
    viewTvUnAuthorization.setOnClickListener(null);
    viewTvUnAuthorization = null;
    viewIvZhimaxinyongQuestion.setOnClickListener(null);
    viewIvZhimaxinyongQuestion = null;
  }
}
