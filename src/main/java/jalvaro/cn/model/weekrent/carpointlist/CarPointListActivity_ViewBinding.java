/*
 * Butter Knife binding for CarPointListActivity. It finds the title, back button and list views by
 * id, and wires the back button's clicks to onViewClicked. unbind clears the fields and detaches
 * the click listener, and a second call throws IllegalStateException.
 */
package jalvaro.cn.model.weekrent.carpointlist;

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

public class CarPointListActivity_ViewBinding implements Unbinder {
  private CarPointListActivity target;

  private View ivBackView;

  @UiThread
  public CarPointListActivity_ViewBinding(CarPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPointListActivity_ViewBinding(final CarPointListActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The back button is needed both as a field and as a click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove its listener after the target fields are cleared.
    ivBackView = view;
    // DebouncingOnClickListener lets one tap through and ignores further taps in quick succession,
    // so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvGetcarpointlist = Utils.findRequiredViewAsType(source, R.id.rv_getcarpointlist, "field 'rvGetcarpointlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.ivBack = null;
    target.rvGetcarpointlist = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
