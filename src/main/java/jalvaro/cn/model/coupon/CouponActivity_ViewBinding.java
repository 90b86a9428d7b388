/*
 * Wires CouponActivity's ButterKnife fields and click handlers. The constructor looks up each view
 * by id, casts it to the field's type and routes clicks on the back and header-right views to
 * onViewClicked. unbind undoes all of it.
 */
package jalvaro.cn.model.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jalvaro.cn.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View ivBackView;
  private View txHeadRightView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayoutIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_index, "field 'tabLayoutIndex'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_head_right, "field 'txHeadRight' and method 'onViewClicked'");
    target.txHeadRight = Utils.castView(view, R.id.tx_head_right, "field 'txHeadRight'", TextView.class);
    txHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayoutIndex = null;
    target.txHeadRight = null;
    target.viewpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txHeadRightView.setOnClickListener(null);
    txHeadRightView = null;
  }
}
