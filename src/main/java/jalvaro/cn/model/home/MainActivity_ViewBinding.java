/*
 * Finds each title-bar view under the given root, casts it to its field's type and stores it on
 * the activity. The three clickable views are also kept in this binding's own fields so that
 * unbind can detach their listeners. Every click reaches the activity's single onClick, which
 * tells the buttons apart by view id. unbind nulls the activity's fields, removes the listeners
 * and drops the target.
 */
package jalvaro.cn.model.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

/**
 * Binds the home title bar and sends clicks on the menu, help and logo buttons to onClick. All
 * seven ids are required, so a missing one fails at bind time.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View imgHeadLeftView;
  private View imgHeadRightView;
  private View ivTitleLogoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so this must run after setContentView has put the
    // layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first so it can be kept for unbind and given a
    // listener. The description string is what the exception reports if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imgHeadLeft' and method 'onClick'");
    target.imgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
    imgHeadLeftView = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so a double tap normally
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txHeadRight = Utils.findRequiredViewAsType(source, R.id.tx_head_right, "field 'txHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight' and method 'onClick'");
    target.imgHeadRight = Utils.castView(view, R.id.img_head_right, "field 'imgHeadRight'", ImageView.class);
    imgHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txHeadTitle = Utils.findRequiredViewAsType(source, R.id.tx_head_title, "field 'txHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_logo, "field 'ivTitleLogo' and method 'onClick'");
    target.ivTitleLogo = Utils.castView(view, R.id.iv_title_logo, "field 'ivTitleLogo'", ImageView.class);
    ivTitleLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_home_titlebar = Utils.findRequiredViewAsType(source, R.id.rl_home_titlebar, "field 'rl_home_titlebar'", RelativeLayout.class);
    target.iv_message_remind = Utils.findRequiredViewAsType(source, R.id.iv_message_remind, "field 'iv_message_remind'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup is what makes a second unbind fail the check
    // above.
    this.target = null;

    target.imgHeadLeft = null;
    target.txHeadRight = null;
    target.imgHeadRight = null;
    target.txHeadTitle = null;
    target.ivTitleLogo = null;
    target.rl_home_titlebar = null;
    target.iv_message_remind = null;

    // The anonymous listeners capture the activity, so they are removed from the kept views and
    // the activity can be collected once unbound.
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
    imgHeadRightView.setOnClickListener(null);
    imgHeadRightView = null;
    ivTitleLogoView.setOnClickListener(null);
    ivTitleLogoView = null;
  }
}
