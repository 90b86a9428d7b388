/*
 * Binds the driver bubble holder's views: the constructor finds the required distance TextView in
 * the source view and stores it on the holder, and unbind clears that field.
 */
package jalvaro.cn.model.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class MapFragment$DriverBubbleHolder_ViewBinding implements Unbinder {
  private MapFragment.DriverBubbleHolder target;

  @UiThread public MapFragment$DriverBubbleHolder_ViewBinding(MapFragment.DriverBubbleHolder target, View source) {
    this.target = target;

    target.mTvBubbleDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvBubbleDistance'", TextView.class);
  }

  @CallSuper @Override public void unbind() {
    MapFragment.DriverBubbleHolder target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBubbleDistance = null;
  }
}
