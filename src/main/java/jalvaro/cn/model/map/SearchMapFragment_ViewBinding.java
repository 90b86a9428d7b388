/*
 * Binds three views of a SearchMapFragment by id from the given root view at construction and
 * clears them in unbind. findRequiredViewAsType throws when an id is missing or has another type,
 * so construction fails instead of leaving a null field.
 */
package jalvaro.cn.model.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import jalvaro.cn.R;

public class SearchMapFragment_ViewBinding implements Unbinder {
  private SearchMapFragment target;

  @UiThread
  public SearchMapFragment_ViewBinding(SearchMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.ivMapNail = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'ivMapNail'", ImageView.class);
    target.rlMapNail = Utils.findRequiredViewAsType(source, R.id.rl_map_nail, "field 'rlMapNail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMapFragment target = this.target;
    // unbind works only once. The stored target is nulled before the fields are cleared, so a
    // second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ivMapNail = null;
    target.rlMapNail = null;
  }
}
