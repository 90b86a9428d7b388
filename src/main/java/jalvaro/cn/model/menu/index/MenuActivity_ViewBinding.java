/*
 * Binds MenuActivity's layout views to its fields and routes their clicks to the activity. The
 * constructor finds each view by id in the given root and casts it to the field's type. For the
 * twenty clickable views it also keeps the raw View and attaches a debouncing listener that calls
 * target.onClick(v); two more views are bound with no listener. unbind reverses this once: it
 * clears the target, nulls every field, then detaches each stored view's listener. The ids must
 * already be present under the root when the binding is built, or the lookup throws.
 */
package jalvaro.cn.model.menu.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import jalvaro.cn.R;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MenuActivity target;

  /**
   * Raw view references are kept only for the clickable views, so unbind can still reach them to
   * remove listeners after it has nulled the activity's fields.
   */
  private View ivBackView;

  private View ivHeadView;

  private View tvTelView;

  private View tv1View;

  private View tvCertificationStateView;

  private View tv2View;

  private View tvOrderStateView;

  private View tv3View;

  private View tvIllegalStateView;

  private View tv4View;

  private View tvMenuContactServiceView;

  private View tv5View;

  private View tvMenuCouponView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View clMessageView;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity target = this.target;
    // A second call throws because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later dereference of these fields by the activity throws
    // NullPointerException.
    target.ivBack = null;
    target.ivHead = null;
    target.tvTel = null;
    target.tv1 = null;
    target.tvCertificationState = null;
    target.tv2 = null;
    target.tvOrderState = null;
    target.tv3 = null;
    target.tvIllegalState = null;
    target.tv4 = null;
    target.tvMenuContactService = null;
    target.tv5 = null;
    target.tvMenuCoupon = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
    target.rl_4 = null;
    target.rl_5 = null;
    target.rl_6 = null;
    target.cl_message = null;
    // These two were bound without a click listener, so there is no stored view for them to detach
    // below.
    target.iv_message_remind = null;
    target.banner_coupon = null;

    // Listeners are removed through the stored views and not through the activity fields, because
    // those fields were nulled above.
    ivBackView.setOnClickListener((View.OnClickListener) null);

    ivBackView = null;
    ivHeadView.setOnClickListener((View.OnClickListener) null);

    ivHeadView = null;
    tvTelView.setOnClickListener((View.OnClickListener) null);

    tvTelView = null;
    tv1View.setOnClickListener((View.OnClickListener) null);

    tv1View = null;
    tvCertificationStateView.setOnClickListener((View.OnClickListener) null);

    tvCertificationStateView = null;
    tv2View.setOnClickListener((View.OnClickListener) null);

    tv2View = null;
    tvOrderStateView.setOnClickListener((View.OnClickListener) null);

    tvOrderStateView = null;
    tv3View.setOnClickListener((View.OnClickListener) null);

    tv3View = null;
    tvIllegalStateView.setOnClickListener((View.OnClickListener) null);

    tvIllegalStateView = null;
    tv4View.setOnClickListener((View.OnClickListener) null);

    tv4View = null;
    tvMenuContactServiceView.setOnClickListener((View.OnClickListener) null);

    tvMenuContactServiceView = null;
    tv5View.setOnClickListener((View.OnClickListener) null);

    tv5View = null;
    tvMenuCouponView.setOnClickListener((View.OnClickListener) null);

    tvMenuCouponView = null;
    rl1View.setOnClickListener((View.OnClickListener) null);

    rl1View = null;
    rl2View.setOnClickListener((View.OnClickListener) null);

    rl2View = null;
    rl3View.setOnClickListener((View.OnClickListener) null);

    rl3View = null;
    rl4View.setOnClickListener((View.OnClickListener) null);

    rl4View = null;
    rl5View.setOnClickListener((View.OnClickListener) null);

    rl5View = null;
    rl6View.setOnClickListener((View.OnClickListener) null);

    rl6View = null;
    clMessageView.setOnClickListener((View.OnClickListener) null);

    clMessageView = null;
  }

  /**
   * Each required lookup throws if the id is absent from source, and each cast throws if the view
   * is not the field's type. A layout that lacks one of these ids therefore fails while binding,
   * not on the first click.
   */
  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; after each cast it is copied into the matching
    // stored-view field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // can tell the twenty views apart only through v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description string is used only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tv_certification_state, "field 'tvCertificationState' and method 'onClick'");
    target.tvCertificationState = Utils.castView(view, R.id.tv_certification_state, "field 'tvCertificationState'", TextView.class);
    tvCertificationStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState' and method 'onClick'");
    target.tvOrderState = Utils.castView(view, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    tvOrderStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_illegal_state, "field 'tvIllegalState' and method 'onClick'");
    target.tvIllegalState = Utils.castView(view, R.id.tv_illegal_state, "field 'tvIllegalState'", TextView.class);
    tvIllegalStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_contact_service, "field 'tvMenuContactService' and method 'onClick'");
    target.tvMenuContactService = Utils.castView(view, R.id.tv_menu_contact_service, "field 'tvMenuContactService'", TextView.class);
    tvMenuContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_coupon, "field 'tvMenuCoupon' and method 'onClick'");
    target.tvMenuCoupon = Utils.castView(view, R.id.tv_menu_coupon, "field 'tvMenuCoupon'", TextView.class);
    tvMenuCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rl_ views are cast to RelativeLayout, except rl_6 further down.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl_1' and method 'onClick'");
    target.rl_1 = Utils.castView(view, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl_2' and method 'onClick'");
    target.rl_2 = Utils.castView(view, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl_3' and method 'onClick'");
    target.rl_3 = Utils.castView(view, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl_4' and method 'onClick'");
    target.rl_4 = Utils.castView(view, R.id.rl_4, "field 'rl_4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl_5' and method 'onClick'");
    target.rl_5 = Utils.castView(view, R.id.rl_5, "field 'rl_5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "field 'rl_6' and method 'onClick'");
    // rl_6 is cast to LinearLayout, so the layout must declare this id as a LinearLayout or a
    // subclass of it, or binding fails.
    target.rl_6 = Utils.castView(view, R.id.rl_6, "field 'rl_6'", LinearLayout.class);
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_message, "field 'cl_message' and method 'onClick'");
    // cl_message is cast to a ConstraintLayout and, like the views above, forwards its clicks to
    // onClick.
    target.cl_message = Utils.castView(view, R.id.cl_message, "field 'cl_message'", ConstraintLayout.class);
    clMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. No listener is attached and
    // no View is stored, which is why unbind only nulls these two fields.
    target.iv_message_remind = Utils.findRequiredViewAsType(source, R.id.iv_message_remind, "field 'iv_message_remind'", ImageView.class);
    // The coupon banner is bound as a Banner from com.youth.banner; it has no click forwarding
    // here.
    target.banner_coupon = Utils.findRequiredViewAsType(source, R.id.banner_coupon, "field 'banner_coupon'", Banner.class);
  }
}
