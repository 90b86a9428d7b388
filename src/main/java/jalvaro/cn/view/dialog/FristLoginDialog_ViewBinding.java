/*
 * Binds the first-login dialog's close icon, coupon row and content text from a source view, and
 * routes close clicks through a debouncing listener to onViewClicked. When only the dialog is
 * passed, the source defaults to its window decor view. unbind nulls the three fields, detaches
 * the close listener, and throws if called a second time.
 */
package jalvaro.cn.view.dialog;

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

public class FristLoginDialog_ViewBinding implements Unbinder {
  private FristLoginDialog target;

  private View ivCloseXView;

  @UiThread
  public FristLoginDialog_ViewBinding(FristLoginDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FristLoginDialog_ViewBinding(final FristLoginDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the close icon id is missing from the source view, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_close_x, "field 'ivCloseX' and method 'onViewClicked'");
    target.ivCloseX = Utils.castView(view, R.id.iv_close_x, "field 'ivCloseX'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivCloseXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row and text view have no click handler, so they are looked up and cast in one step.
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FristLoginDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseX = null;
    target.ll_coupon = null;
    target.tv_content = null;

    ivCloseXView.setOnClickListener(null);
    ivCloseXView = null;
  }
}
