/*
 * Connects a HomeBookingHolder to its layout when ButterKnife.bind is called. The constructor
 * looks up each view by id and stores it, with its type checked, in the holder's fields. For
 * tappable views it adds a debouncing listener that forwards the tap to the holder's onClick.
 * Those tappable views are kept here so that unbind can remove their listeners after it clears the
 * holder's fields. A second unbind call throws.
 */
package jalvaro.cn.model.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class HomeBookingHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private HomeBookingHolder target;

  /**
   * This field and the view fields below each keep one tapped view, so unbind can remove its
   * listener without a new lookup.
   */
  private View viewHomeBookGo;

  private View viewHomeBookingGuide;

  private View viewConfirmBooking;

  private View viewHomeBookingVGuide;

  private View viewSameTakedot;

  private View viewHomeNoCarGuide;

  private View viewHomeNoCarRefresh;

  private View viewHomeBookingRefresh;

  private View viewHomeBookingVRefresh;

  private View viewHomeAdentry;

  private View viewHomeGo;

  private View viewReturnAddress;

  private View viewMainInvition;

  /**
   * Each lookup throws if the id is missing from source or the view has another type; the quoted
   * text names the field or method in that error.
   */
  @UiThread
  public HomeBookingHolder_ViewBinding(final HomeBookingHolder target, View source) {
    this.target = target;

    // Reused for each tappable view between lookup and listener setup.
    View view;
    // Views that take no taps are looked up and cast in one call.
    target.rlHomeBookingGo = Utils.findRequiredViewAsType(source, R.id.rl_homebooking_go, "field 'rlHomeBookingGo'", RelativeLayout.class);
    target.llHomeBookingPlan = Utils.findRequiredViewAsType(source, R.id.ll_homebooking_book, "field 'llHomeBookingPlan'", ConstraintLayout.class);
    target.llHomeBookingNocar = Utils.findRequiredViewAsType(source, R.id.ll_homebooking_nocar, "field 'llHomeBookingNocar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_homebooking_refresh, "field 'mIvHomeBookingRefresh' and method 'onClick'");
    target.mIvHomeBookingRefresh = Utils.castView(view, R.id.iv_homebooking_refresh, "field 'mIvHomeBookingRefresh'", ImageView.class);
    viewHomeBookingRefresh = view;
    // The debouncing listener drops further clicks until a posted reset runs, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Guide taps reach onClick's resumeOrder branch; the vguide and no-car guide views below do
    // the same.
    view = Utils.findRequiredView(source, R.id.iv_homebooking_guide, "field 'mIvHomeBookingGuide' and method 'onClick'");
    target.mIvHomeBookingGuide = Utils.castView(view, R.id.iv_homebooking_guide, "field 'mIvHomeBookingGuide'", ImageView.class);
    viewHomeBookingGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homebooking_vrefresh, "field 'mIvHomeBookingVRefresh' and method 'onClick'");
    target.mIvHomeBookingVRefresh = Utils.castView(view, R.id.iv_homebooking_vrefresh, "field 'mIvHomeBookingVRefresh'", ImageView.class);
    viewHomeBookingVRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homebooking_vguide, "field 'mIvHomeBookingVGuide' and method 'onClick'");
    target.mIvHomeBookingVGuide = Utils.castView(view, R.id.iv_homebooking_vguide, "field 'mIvHomeBookingVGuide'", ImageView.class);
    viewHomeBookingVGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homenocar_guide, "field 'mIvHomeNoCarGuide' and method 'onClick'");
    target.mIvHomeNoCarGuide = Utils.castView(view, R.id.iv_homenocar_guide, "field 'mIvHomeNoCarGuide'", ImageView.class);
    viewHomeNoCarGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No-car refresh shares onClick's branch with the two booking refresh icons: reload ads, then
    // notify the station pick.
    view = Utils.findRequiredView(source, R.id.iv_homenocar_refresh, "field 'mIvHomeNoCarRefresh' and method 'onClick'");
    target.mIvHomeNoCarRefresh = Utils.castView(view, R.id.iv_homenocar_refresh, "field 'mIvHomeNoCarRefresh'", ImageView.class);
    viewHomeNoCarRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Ad entry taps reach onClick's network check before ads are loaded.
    view = Utils.findRequiredView(source, R.id.iv_home_adentry, "field 'ivHomeAdentry' and method 'onClick'");
    target.ivHomeAdentry = Utils.castView(view, R.id.iv_home_adentry, "field 'ivHomeAdentry'", ImageView.class);
    viewHomeAdentry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and iv_homego below both lead to requestNearbyStation in onClick.
    view = Utils.findRequiredView(source, R.id.tv_homebooking_go, "field 'mTvHomeBookGo' and method 'onClick'");
    target.mTvHomeBookGo = Utils.castView(view, R.id.tv_homebooking_go, "field 'mTvHomeBookGo'", RelativeLayout.class);
    viewHomeBookGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homego, "field 'mTvGo' and method 'onClick'");
    target.mTvGo = Utils.castView(view, R.id.iv_homego, "field 'mTvGo'", ImageView.class);
    viewHomeGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_book_pointinfo = Utils.findRequiredViewAsType(source, R.id.ll_book_pointinfo, "field 'll_book_pointinfo'", LinearLayout.class);
    target.mTvHomeNocarAddress = Utils.findRequiredViewAsType(source, R.id.tv_book_nocaraddress, "field 'mTvHomeNocarAddress'", TextView.class);
    target.tvBookTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_book_takeaddress, "field 'tvBookTakeAddress'", TextView.class);
    // Return address taps open the host's price page with an empty argument.
    view = Utils.findRequiredView(source, R.id.tv_homebooking_returnaddress, "field 'tvBookReturnAddress' and method 'onClick'");
    target.tvBookReturnAddress = Utils.castView(view, R.id.tv_homebooking_returnaddress, "field 'tvBookReturnAddress'", TextView.class);
    viewReturnAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same-station taps copy the pick-up station into the return address.
    view = Utils.findRequiredView(source, R.id.tv_same_takedot, "field 'tvSameTakedot' and method 'onClick'");
    target.tvSameTakedot = Utils.castView(view, R.id.tv_same_takedot, "field 'tvSameTakedot'", TextView.class);
    viewSameTakedot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Pager lookup; its adapter and page listener are set later by initViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_selectcar, "field 'mViewPager'", ViewPager.class);
    // Invitation taps open the host's invitation page.
    view = Utils.findRequiredView(source, R.id.rl_main_invition, "field 'mRlMainInvition' and method 'onClick'");
    target.mRlMainInvition = Utils.castView(view, R.id.rl_main_invition, "field 'mRlMainInvition'", RelativeLayout.class);
    viewMainInvition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button is not stored on the holder, so only its listener is set and its view is
    // kept here.
    view = Utils.findRequiredView(source, R.id.tv_homeConfirm_booking, "method 'onClick'");
    viewConfirmBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the holder's view fields and removes every listener set above.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeBookingHolder target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the holder's links to the layout's views.
    target.rlHomeBookingGo = null;
    target.llHomeBookingPlan = null;
    target.llHomeBookingNocar = null;
    target.mIvHomeBookingRefresh = null;
    target.mIvHomeBookingGuide = null;
    target.mIvHomeBookingVRefresh = null;
    target.mIvHomeBookingVGuide = null;
    target.mIvHomeNoCarGuide = null;
    target.mIvHomeNoCarRefresh = null;
    target.ivHomeAdentry = null;
    target.mTvHomeBookGo = null;
    target.mTvGo = null;
    target.ll_book_pointinfo = null;
    target.mTvHomeNocarAddress = null;
    target.tvBookTakeAddress = null;
    target.tvBookReturnAddress = null;
    target.tvSameTakedot = null;
    target.mViewPager = null;
    target.mRlMainInvition = null;

    // Without a listener, a later tap on these views no longer calls the holder's onClick.
    viewHomeBookingRefresh.setOnClickListener(null);
    viewHomeBookingRefresh = null;
    viewHomeBookingGuide.setOnClickListener(null);
    viewHomeBookingGuide = null;
    viewHomeBookingVRefresh.setOnClickListener(null);
    viewHomeBookingVRefresh = null;
    viewHomeBookingVGuide.setOnClickListener(null);
    viewHomeBookingVGuide = null;
    viewHomeNoCarGuide.setOnClickListener(null);
    viewHomeNoCarGuide = null;
    viewHomeNoCarRefresh.setOnClickListener(null);
    viewHomeNoCarRefresh = null;
    viewHomeAdentry.setOnClickListener(null);
    viewHomeAdentry = null;
    viewHomeBookGo.setOnClickListener(null);
    viewHomeBookGo = null;
    viewHomeGo.setOnClickListener(null);
    viewHomeGo = null;
    viewReturnAddress.setOnClickListener(null);
    viewReturnAddress = null;
    viewSameTakedot.setOnClickListener(null);
    viewSameTakedot = null;
    viewMainInvition.setOnClickListener(null);
    viewMainInvition = null;
    viewConfirmBooking.setOnClickListener(null);
    viewConfirmBooking = null;
  }
}
