/*
 * Connects SearchActivity's fields to the views in its layout by id and routes clicks on five of
 * them to the activity's single onClick method. Clickable views are also held in private fields so
 * unbind can detach their listeners; the rest are only assigned to the activity. The one-argument
 * constructor searches the window's decor view, so the content view has to be set first. unbind
 * nulls everything it set and may run only once.
 */
package jalvaro.cn.model.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell a first call from a repeat.
   */
  private SearchActivity target;

  /**
   * These five views are held only so that unbind can take their click listeners off again.
   */
  private View viewSearchBack;

  private View viewHeadAddress;

  private View viewSearchVguide;

  private View viewSearchVrefresh;

  private View viewSearchSelectrertrun;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // For each clickable view: find it, cast it to the field's type, remember it for unbind and
    // attach a listener; a missing id or a wrong type throws here.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    viewSearchBack = view;
    // The debouncing listener shares one enabled flag across all such listeners, so a second click
    // on any bound view before the main thread's next post is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity gets the clicked view and switches on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_address, "field 'tv_head_address' and method 'onClick'");
    target.tv_head_address = Utils.castView(view, R.id.tv_head_address, "field 'tv_head_address'", TextView.class);
    viewHeadAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_vguide, "field 'ivSearchVguide' and method 'onClick'");
    target.ivSearchVguide = Utils.castView(view, R.id.iv_search_vguide, "field 'ivSearchVguide'", ImageView.class);
    viewSearchVguide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_vrefresh, "field 'ivSearchVrefresh' and method 'onClick'");
    target.ivSearchVrefresh = Utils.castView(view, R.id.iv_search_vrefresh, "field 'ivSearchVrefresh'", ImageView.class);
    viewSearchVrefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views take no clicks, so only their activity fields are set.
    target.tvSearchReturnname = Utils.findRequiredViewAsType(source, R.id.tv_search_returnname, "field 'tvSearchReturnname'", TextView.class);
    target.tv_return_carnum = Utils.findRequiredViewAsType(source, R.id.tv_return_carnum, "field 'tv_return_carnum'", TextView.class);
    target.tvSearchReuturnaddress = Utils.findRequiredViewAsType(source, R.id.tv_search_reuturnaddress, "field 'tvSearchReuturnaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_selectrertrun, "field 'tvSearchSelectrertrun' and method 'onClick'");
    target.tvSearchSelectrertrun = Utils.castView(view, R.id.tv_search_selectrertrun, "field 'tvSearchSelectrertrun'", TextView.class);
    viewSearchSelectrertrun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two constraint layouts and the address info layout are bound without listeners.
    target.rlsearchAddress = Utils.findRequiredViewAsType(source, R.id.rl_search_controller, "field 'rlsearchAddress'", ConstraintLayout.class);
    target.cl_search_title = Utils.findRequiredViewAsType(source, R.id.cl_search_title, "field 'cl_search_title'", ConstraintLayout.class);
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here, before it could reach the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.tv_head_address = null;
    target.ivSearchVguide = null;
    target.ivSearchVrefresh = null;
    target.tvSearchReturnname = null;
    target.tv_return_carnum = null;
    target.tvSearchReuturnaddress = null;
    target.tvSearchSelectrertrun = null;
    target.rlsearchAddress = null;
    target.cl_search_title = null;
    target.ll_address_info = null;

    // Each anonymous listener holds the activity, so taking them off the views keeps the views
    // from holding it after unbind.
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
    viewHeadAddress.setOnClickListener(null);
    viewHeadAddress = null;
    viewSearchVguide.setOnClickListener(null);
    viewSearchVguide = null;
    viewSearchVrefresh.setOnClickListener(null);
    viewSearchVrefresh = null;
    viewSearchSelectrertrun.setOnClickListener(null);
    viewSearchSelectrertrun = null;
  }
}
