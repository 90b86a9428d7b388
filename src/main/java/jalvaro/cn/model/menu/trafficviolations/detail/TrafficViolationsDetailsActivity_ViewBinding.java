/*
 * Looks up each annotated view of the detail activity under a root view and stores it in the
 * activity's fields. It attaches click listeners to the back icon and the phone row, and both
 * listeners call onViewClicked. unbind reverses this: it clears the fields and the listeners and
 * drops the activity reference, so a second unbind throws.
 */
package jalvaro.cn.model.menu.trafficviolations.detail;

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

public class TrafficViolationsDetailsActivity_ViewBinding implements Unbinder {
  private TrafficViolationsDetailsActivity target;

  /**
   * Kept so unbind can detach the listener after it has already cleared the activity's own field.
   */
  private View ivBackView;

  private View phoneView;

  @UiThread
  public TrafficViolationsDetailsActivity_ViewBinding(
      TrafficViolationsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficViolationsDetailsActivity_ViewBinding(
      final TrafficViolationsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than as a later null.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, which
    // keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrafficViolationStatus = Utils.findRequiredViewAsType(source, R.id.tv_traffic_violation_status, "field 'tvTrafficViolationStatus'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvTrafficViolationTime = Utils.findRequiredViewAsType(source, R.id.tv_traffic_violation_time, "field 'tvTrafficViolationTime'", TextView.class);
    target.tvTrafficViolationAddress = Utils.findRequiredViewAsType(source, R.id.tv_traffic_violation_address, "field 'tvTrafficViolationAddress'", TextView.class);
    target.tvTrafficViolationContent = Utils.findRequiredViewAsType(source, R.id.tv_traffic_violation_content, "field 'tvTrafficViolationContent'", TextView.class);
    target.tvTrafficViolationMoney = Utils.findRequiredViewAsType(source, R.id.tv_traffic_violation_money, "field 'tvTrafficViolationMoney'", TextView.class);
    target.tvTrafficViolationScore = Utils.findRequiredViewAsType(source, R.id.tv_traffic_violation_score, "field 'tvTrafficViolationScore'", TextView.class);
    target.tvTrafficViolationLastDate = Utils.findRequiredViewAsType(source, R.id.tv_traffic_violation_last_date, "field 'tvTrafficViolationLastDate'", TextView.class);
    // The message names both the field and the method because this one lookup feeds the
    // tvConfirmIdInfo field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'tvConfirmIdInfo' and method 'onViewClicked'");
    target.tvConfirmIdInfo = Utils.castView(view, R.id.ll_phone, "field 'tvConfirmIdInfo'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficViolationsDetailsActivity target = this.target;
    // A null target marks the binding as cleared; a repeat call fails here instead of reaching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.ivBack = null;
    target.tvTrafficViolationStatus = null;
    target.tvCarNumber = null;
    target.tvCarType = null;
    target.tvTrafficViolationTime = null;
    target.tvTrafficViolationAddress = null;
    target.tvTrafficViolationContent = null;
    target.tvTrafficViolationMoney = null;
    target.tvTrafficViolationScore = null;
    target.tvTrafficViolationLastDate = null;
    target.tvConfirmIdInfo = null;
    target.tvStatus = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
