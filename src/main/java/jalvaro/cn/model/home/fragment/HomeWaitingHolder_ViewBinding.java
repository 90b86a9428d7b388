/*
 * Connects HomeWaitingHolder's annotated fields to the views in a given layout and forwards clicks
 * on four of them to the holder's onClick. The constructor looks up each id in source and fails at
 * once if a required view is missing or has the wrong type. It keeps its own references to the
 * four clickable views so that unbind can detach their listeners after the holder's fields are
 * cleared. unbind may run only once per binding.
 */
package jalvaro.cn.model.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class HomeWaitingHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private HomeWaitingHolder target;

  /**
   * This and the next three fields duplicate the holder's clickable views, so unbind can still
   * remove their listeners after nulling the holder's fields.
   */
  private View llWaitGuideView;

  private View llWaitHookingView;

  private View tvWaitCancleView;

  private View tvWaitStartView;

  @UiThread
  public HomeWaitingHolder_ViewBinding(final HomeWaitingHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view cannot be cast. The quoted
    // description names the field in that error.
    target.tvWaitRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvWaitRemind'", TextView.class);
    target.tvWaitCoolTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_cooltime, "field 'tvWaitCoolTime'", TextView.class);
    target.tvWaitCarplate = Utils.findRequiredViewAsType(source, R.id.tv_wait_carplate, "field 'tvWaitCarplate'", TextView.class);
    target.tvWaitTakeName = Utils.findRequiredViewAsType(source, R.id.tv_wait_takename, "field 'tvWaitTakeName'", TextView.class);
    target.tvWaitCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_wait_address, "field 'tvWaitCarAddress'", TextView.class);
    // Clickable views are found once as plain Views, cast for the holder's field, remembered here,
    // and only then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_wait_guide, "field 'llWaitGuide' and method 'onClick'");
    target.llWaitGuide = Utils.castView(view, R.id.ll_wait_guide, "field 'llWaitGuide'", ConstraintLayout.class);
    llWaitGuideView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_hooking, "field 'llWaitHooking' and method 'onClick'");
    target.llWaitHooking = Utils.castView(view, R.id.ll_wait_hooking, "field 'llWaitHooking'", ConstraintLayout.class);
    llWaitHookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homewait_cancle, "field 'tvWaitCancle' and method 'onClick'");
    target.tvWaitCancle = Utils.castView(view, R.id.tv_homewait_cancle, "field 'tvWaitCancle'", TextView.class);
    tvWaitCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homewait_start, "field 'tvWaitStart' and method 'onClick'");
    target.tvWaitStart = Utils.castView(view, R.id.tv_homewait_start, "field 'tvWaitStart'", TextView.class);
    tvWaitStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The car image gets no listener, so unbind has nothing to detach for it.
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWaitingHolder target = this.target;
    // A second call throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaitRemind = null;
    target.tvWaitCoolTime = null;
    target.tvWaitCarplate = null;
    target.tvWaitTakeName = null;
    target.tvWaitCarAddress = null;
    target.llWaitGuide = null;
    target.llWaitHooking = null;
    target.tvWaitCancle = null;
    target.tvWaitStart = null;
    target.iv_car = null;

    // Removing each listener releases the anonymous class that captured the holder, so the views
    // no longer keep it reachable.
    llWaitGuideView.setOnClickListener(null);
    llWaitGuideView = null;
    llWaitHookingView.setOnClickListener(null);
    llWaitHookingView = null;
    tvWaitCancleView.setOnClickListener(null);
    tvWaitCancleView = null;
    tvWaitStartView.setOnClickListener(null);
    tvWaitStartView = null;
  }
}
