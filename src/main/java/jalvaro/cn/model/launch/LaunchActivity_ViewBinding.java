/*
 * Looks up LaunchActivity's countdown label, countdown container, launch image and ad image by id.
 * It routes the container's clicks to onViewClicked through a debouncing listener. unbind sets all
 * four fields to null and detaches that listener.
 */
package jalvaro.cn.model.launch;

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

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View llColltimeView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.colltime, "field 'time'", TextView.class);
    // The view is fetched once and then cast, because it is both a field and the click source; the
    // description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_colltime, "field 'll_colltime' and method 'onViewClicked'");
    target.ll_colltime = Utils.castView(view, R.id.ll_colltime, "field 'll_colltime'", LinearLayout.class);
    llColltimeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLaunch = Utils.findRequiredViewAsType(source, R.id.iv_launch, "field 'ivLaunch'", ImageView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.ll_colltime = null;
    target.ivLaunch = null;
    target.ivAd = null;

    llColltimeView.setOnClickListener(null);
    llColltimeView = null;
  }
}
