/*
 * Binds OrderListActivity's four view fields by id and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it must run after setContentView has
 * installed the layout. Every lookup uses Utils.findRequiredViewAsType, which throws if a view is
 * missing or of the wrong type.
 */
package jalvaro.cn.model.menu.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jalvaro.cn.R;
import jalvaro.cn.view.NoScrollViewPager;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.tabLayoutIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_index, "field 'tabLayoutIndex'", TabLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of clearing the fields again.
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutIndex = null;
    target.tvHeadTitle = null;
    target.ivBack = null;
    target.viewPage = null;
  }
}
