/*
 * Binds OperatingRangeActivity's views and click handling. The constructor looks up the three
 * header images and the instructions text, keeps the clickable ones so their listeners can be
 * removed, and sends each click to the activity's onViewClicked. unbind undoes all of this and may
 * run only once.
 */
package jalvaro.cn.model.operating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class OperatingRangeActivity_ViewBinding implements Unbinder {
  private OperatingRangeActivity target;

  private View ivBackView;

  private View ivSearchVguideView;

  private View ivSearchVrefreshView;

  @UiThread
  public OperatingRangeActivity_ViewBinding(OperatingRangeActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatingRangeActivity_ViewBinding(final OperatingRangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come too close together. All three views
    // call the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_vguide, "field 'ivSearchVguide' and method 'onViewClicked'");
    target.ivSearchVguide = Utils.castView(view, R.id.iv_search_vguide, "field 'ivSearchVguide'", ImageView.class);
    ivSearchVguideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_vrefresh, "field 'ivSearchVrefresh' and method 'onViewClicked'");
    target.ivSearchVrefresh = Utils.castView(view, R.id.iv_search_vrefresh, "field 'ivSearchVrefresh'", ImageView.class);
    ivSearchVrefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatingRangeActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearchVguide = null;
    target.ivSearchVrefresh = null;
    target.instructions = null;

    // Removing the listeners drops each view's reference to the activity through its anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchVguideView.setOnClickListener(null);
    ivSearchVguideView = null;
    ivSearchVrefreshView.setOnClickListener(null);
    ivSearchVrefreshView = null;
  }
}
