/*
 * Looks up PoiSearchActivity's input view and list by id, assigns them to its fields, and clears
 * them on unbind. The one-argument constructor searches the whole window's decor view, and a
 * missing id or a wrong view type makes the lookup throw.
 */
package jalvaro.cn.model.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalvaro.cn.R;
import jalvaro.cn.view.AddressInputView;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target, View source) {
    this.target = target;

    target.inpuview = Utils.findRequiredViewAsType(source, R.id.inpuview, "field 'inpuview'", AddressInputView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inpuview = null;
    target.recyclerView = null;
  }
}
