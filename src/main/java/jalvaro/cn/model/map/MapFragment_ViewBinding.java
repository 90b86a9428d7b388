/*
 * Copies three views of the map fragment's layout into its fields when constructed, and nulls them
 * on unbind, which may run only once.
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

public class MapFragment_ViewBinding implements Unbinder {
    private MapFragment target;

    @UiThread
    public MapFragment_ViewBinding(MapFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type, so a layout change fails here at bind time.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.ivMapNail = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'ivMapNail'", ImageView.class);
        target.rlMapNail = Utils.findRequiredViewAsType(source, R.id.rl_map_nail, "field 'rlMapNail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before nulling the fields makes any second unbind throw.
        this.target = null;

        target.mMapView = null;
        target.ivMapNail = null;
        target.rlMapNail = null;
    }
}
