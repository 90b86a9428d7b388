/*
 * Wires AppVersonActivity's views. The constructor finds both required views under the source
 * view, stores them in the activity's fields, and gives the back image a debounced click listener
 * that calls onClick. unbind reverses this exactly once, clearing both fields and detaching the
 * listener.
 */
package jalvaro.cn.model.menu.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class AppVersonActivity_ViewBinding implements Unbinder {
  private AppVersonActivity target;

  private View viewSource;

  @UiThread
  public AppVersonActivity_ViewBinding(AppVersonActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppVersonActivity_ViewBinding(final AppVersonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onClick'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvAppverson = Utils.findRequiredViewAsType(source, R.id.tv_appverson, "field 'tvAppverson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVersonActivity target = this.target;
    // A second unbind is an error rather than a no-op, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvAppverson = null;

    // The anonymous listener captures target, so it is detached to stop the view referencing the
    // activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
