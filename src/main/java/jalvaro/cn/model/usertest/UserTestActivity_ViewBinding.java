/*
 * Binds UserTestActivity's back button. The constructor finds the required iv_back view, stores it
 * in the activity's ivBack field and routes debounced clicks to onClick(). unbind() clears the
 * field and the listener, and it can run only once.
 */
package jalvaro.cn.model.usertest;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class UserTestActivity_ViewBinding implements Unbinder {
  private UserTestActivity target;

  private View viewIvBack;

  @UiThread
  public UserTestActivity_ViewBinding(UserTestActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTestActivity_ViewBinding(final UserTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTestActivity target = this.target;
    // target is nulled by the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
