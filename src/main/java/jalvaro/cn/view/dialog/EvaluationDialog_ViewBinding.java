/*
 * Wires the evaluation dialog's bound fields and click handling by looking each view up by id in a
 * source view, casting it to the field's type and storing it on the target. The one-argument
 * constructor uses the dialog window's decor view as the source. ButterKnife.bind(this,
 * mContentView) in the dialog reaches the two-argument form. The four clickable views (close,
 * commit, two share icons) get listeners that forward to target.onViewClicked and are kept in
 * fields so unbind can detach them. unbind clears every bound field and may run only once.
 */
package jalvaro.cn.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;
import jalvaro.cn.view.loadingview.RotateLoading;

public class EvaluationDialog_ViewBinding implements Unbinder {
  private EvaluationDialog target;

  /**
   * Clickable views are held here only so unbind can remove their click listeners.
   */
  private View canclexView;
  private View commitView;
  private View wechatFriendView;
  private View wechatCircleView;

  @UiThread
  public EvaluationDialog_ViewBinding(EvaluationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDialog_ViewBinding(final EvaluationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_canclex, "field 'ivCanclex' and method 'onViewClicked'");
    target.ivCanclex = Utils.castView(view, R.id.iv_canclex, "field 'ivCanclex'", ImageView.class);
    canclexView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding, so a double tap
    // on commit does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and need no extra field,
    // since there is nothing to detach later.
    target.rbEvaluatingStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_stars, "field 'rbEvaluatingStars'", RatingBar.class);
    target.tvEvaluayRemind = Utils.findRequiredViewAsType(source, R.id.tv_evaluay_remind, "field 'tvEvaluayRemind'", TextView.class);
    target.dialogStartRecyclerview = Utils.findRequiredViewAsType(source, R.id.dialog_start_recyclerview, "field 'dialogStartRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluay_commit, "field 'btnEvaluayCommit' and method 'onViewClicked'");
    target.btnEvaluayCommit = Utils.castView(view, R.id.btn_evaluay_commit, "field 'btnEvaluayCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_friend, "field 'ivWechatFriend' and method 'onViewClicked'");
    target.ivWechatFriend = Utils.castView(view, R.id.iv_wechat_friend, "field 'ivWechatFriend'", ImageView.class);
    wechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_circle, "field 'ivWechatCircle' and method 'onViewClicked'");
    target.ivWechatCircle = Utils.castView(view, R.id.iv_wechat_circle, "field 'ivWechatCircle'", ImageView.class);
    wechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvaluviewContent = Utils.findRequiredViewAsType(source, R.id.ll_evaluview_content, "field 'llEvaluviewContent'", LinearLayout.class);
    target.ivCommentSuccess = Utils.findRequiredViewAsType(source, R.id.iv_comment_success, "field 'ivCommentSuccess'", ImageView.class);
    target.flEvaluaying = Utils.findRequiredViewAsType(source, R.id.fl_evaluaying, "field 'flEvaluaying'", FrameLayout.class);
    target.rotateloading = Utils.findRequiredViewAsType(source, R.id.rotateloading, "field 'rotateloading'", RotateLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDialog target = this.target;
    // Clearing target first makes any second unbind call throw instead of touching already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCanclex = null;
    target.rbEvaluatingStars = null;
    target.tvEvaluayRemind = null;
    target.dialogStartRecyclerview = null;
    target.btnEvaluayCommit = null;
    target.ivWechatFriend = null;
    target.ivWechatCircle = null;
    target.llEvaluviewContent = null;
    target.ivCommentSuccess = null;
    target.flEvaluaying = null;
    target.rotateloading = null;

    // Detaching the listeners stops these views from calling back into the dialog after unbinding.
    canclexView.setOnClickListener(null);
    canclexView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    wechatFriendView.setOnClickListener(null);
    wechatFriendView = null;
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
  }
}
