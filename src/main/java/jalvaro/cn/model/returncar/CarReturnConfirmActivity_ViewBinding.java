/*
 * Binds the activity's two views by id and routes clicks on both to onViewClicked, and unbind
 * reverses this. The constructor finds each required view under the source view and stores it in
 * the activity field. It also keeps the view in a private field here so its listener can be
 * removed later. Clicks pass through a debouncing listener, which filters rapid repeated taps
 * before they reach the activity.
 */
package jalvaro.cn.model.returncar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class CarReturnConfirmActivity_ViewBinding implements Unbinder {
  private CarReturnConfirmActivity target;

  private View view2131296561;

  private View view2131296967;

  @UiThread
  public CarReturnConfirmActivity_ViewBinding(CarReturnConfirmActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarReturnConfirmActivity_ViewBinding(final CarReturnConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_return_car, "field 'tvConfirmReturnCar' and method 'onViewClicked'");
    target.tvConfirmReturnCar = Utils.castView(view, R.id.tv_confirm_return_car, "field 'tvConfirmReturnCar'", TextView.class);
    view2131296967 = view;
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
    CarReturnConfirmActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvConfirmReturnCar = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
