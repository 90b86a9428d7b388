/*
 * Connects the five views used by OrderUnpaidFragment to its fields by id, and clears them when
 * unbound. The constructor searches the given root for each view, and a missing id or a different
 * view type makes it fail. unbind sets the same fields to null and forgets the fragment, so each
 * binding can be cleared just once.
 */
package jalvaro.cn.model.menu.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalvaro.cn.R;
import jalvaro.cn.view.VpSwipeRefreshLayout;

public class OrderUnpaidFragment_ViewBinding implements Unbinder {
  private OrderUnpaidFragment target;

  @UiThread
  public OrderUnpaidFragment_ViewBinding(OrderUnpaidFragment target, View source) {
    this.target = target;

    // Every lookup is mandatory and reports the field name if the view is missing or has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUnpaidFragment target = this.target;
    // Calling unbind again throws IllegalStateException, since target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNone = null;
    target.tvNone = null;
    target.rlNone = null;
    target.swipeRefresh = null;
  }
}
