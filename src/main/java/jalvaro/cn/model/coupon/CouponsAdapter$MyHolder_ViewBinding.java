/*
 * Binds the views of one coupon list row to a CouponsAdapter.MyHolder. The constructor finds each
 * required child of the row by id and assigns it to the holder's field. unbind nulls those fields
 * and removes the click listeners, so neither side keeps the other reachable.
 */
package jalvaro.cn.model.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class CouponsAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which checks it to reject a repeated call.
   */
  private CouponsAdapter.MyHolder target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View clUseCouponView;
  private View tvStartUseView;

  @UiThread
  public CouponsAdapter$MyHolder_ViewBinding(final CouponsAdapter.MyHolder target, View source) {
    this.target = target;

    View view;
    // Both the whole coupon area and the start-use label send clicks to the holder's
    // onViewClicked, which treats the two ids the same way.
    view = Utils.findRequiredView(source, R.id.cl_use_coupon, "field 'cl_use_coupon' and method 'onViewClicked'");
    target.cl_use_coupon = Utils.castView(view, R.id.cl_use_coupon, "field 'cl_use_coupon'", ConstraintLayout.class);
    clUseCouponView = view;
    // Debouncing ignores a click that follows another too quickly, so one tap reports the coupon
    // to the listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'tvLeftValue'", TextView.class);
    target.couponRule = Utils.findRequiredViewAsType(source, R.id.coupon_rule, "field 'couponRule'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'couponTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_use, "field 'tvStartUse' and method 'onViewClicked'");
    target.tvStartUse = Utils.castView(view, R.id.tv_start_use, "field 'tvStartUse'", TextView.class);
    tvStartUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.ivCouponState = Utils.findRequiredViewAsType(source, R.id.iv_coupon_state, "field 'ivCouponState'", ImageView.class);
    // The field named view is a plain View with no cast; onBindViewHolder sets it to INVISIBLE for
    // the last row and GONE otherwise.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'tvCouponLabel'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CouponsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_use_coupon = null;
    target.tvLeftValue = null;
    target.couponRule = null;
    target.couponTime = null;
    target.tvStartUse = null;
    target.constraint = null;
    target.ivCouponState = null;
    target.view = null;
    target.tvCouponLabel = null;

    // The listeners are removed through the stored views because the holder's fields are already
    // null at this point.
    clUseCouponView.setOnClickListener(null);
    clUseCouponView = null;
    tvStartUseView.setOnClickListener(null);
    tvStartUseView = null;
  }
}
