/*
 * Binds the list activity's back icon, tab layout and pager from a root view. Back-icon clicks
 * reach the no-argument onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and throws if the binding was already cleared.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jalvaro.cn.R;
import jalvaro.cn.view.NoScrollViewPager;

public class TrafficViolationsActivity_ViewBinding implements Unbinder {
  private TrafficViolationsActivity target;

  private View backView;

  @UiThread
  public TrafficViolationsActivity_ViewBinding(TrafficViolationsActivity target) {
    // Searches the decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficViolationsActivity_ViewBinding(final TrafficViolationsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Fails at bind time if the layout lacks the id or the view is not of the declared type.
    target.tabLayoutIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_index, "field 'tabLayoutIndex'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficViolationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayoutIndex = null;
    target.viewPage = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
