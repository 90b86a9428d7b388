/*
 * Connects CouponSelectDialog's three view fields and its onViewClicked handler to views under a
 * source view, and implements ButterKnife's Unbinder. Only the close icon and the cancel text get
 * debouncing click listeners; the RecyclerView is only looked up and cast. unbind clears the
 * fields and detaches those two listeners, and it throws if it runs a second time.
 */
package jalvaro.cn.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class CouponSelectDialog_ViewBinding implements Unbinder {
  private CouponSelectDialog target;

  private View viewIvClose;

  private View viewTvCancleSelect;

  @UiThread
  public CouponSelectDialog_ViewBinding(CouponSelectDialog target) {
    // Searches from the window's decor view, which holds the dialog's layout only once its content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSelectDialog_ViewBinding(final CouponSelectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the recyclerview id is missing or the view is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle_select, "field 'tvCancleSelect' and method 'onViewClicked'");
    target.tvCancleSelect = Utils.castView(view, R.id.tv_cancle_select, "field 'tvCancleSelect'", TextView.class);
    viewTvCancleSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recyclerview = null;
    target.tvCancleSelect = null;

    // These saved references let the listeners be removed even after the target's fields have been
    // set to null.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvCancleSelect.setOnClickListener(null);
    viewTvCancleSelect = null;
  }
}
