/*
 * Finds the order-car screen's views in a view tree, stores them in OrderCarActivity fields, and
 * sends clicks on eight of them to the activity's single onViewClicked(View) handler. Every lookup
 * is required, so the constructor can only run once the activity's layout is in place. unbind
 * reverses the work exactly once: it clears the activity's view fields and detaches the listeners
 * held in this object's own view fields. Because all eight clicks reach one method, that handler
 * tells them apart only by the view passed in.
 */
package jalvaro.cn.model.weekrent.ordercar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import jalvaro.cn.R;

public class OrderCarActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as spent so that a second unbind throws.
   */
  private OrderCarActivity target;

  /**
   * The eight View fields are kept only so that unbind can remove the click listeners attached
   * here. Views that get no listener are not held.
   */
  private View ivBackView;

  private View tvGetcartimeView;

  private View tvUsecardaycountView;

  private View tvGetcarpointView;

  private View tvReturncarpointView;

  private View tvFranchiseInsuranceExplainView;

  private View tvPriceRuleView;

  private View btnRentweekcarandpayView;

  @UiThread
  public OrderCarActivity_ViewBinding(OrderCarActivity target) {
    // Searches from the window's decor view, so any id under the activity's content can be found.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCarActivity_ViewBinding(final OrderCarActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast to the field type, and saved for unbind before
    // its listener is set. A missing id or a wrong type throws, and the quoted description names
    // the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks and passes the others to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only nulls
    // their fields.
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvCarbrand = Utils.findRequiredViewAsType(source, R.id.tv_carbrand, "field 'tvCarbrand'", TextView.class);
    target.tvSeatnumber = Utils.findRequiredViewAsType(source, R.id.tv_seatnumber, "field 'tvSeatnumber'", TextView.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcartime, "field 'tvGetcartime' and method 'onViewClicked'");
    target.tvGetcartime = Utils.castView(view, R.id.tv_getcartime, "field 'tvGetcartime'", TextView.class);
    tvGetcartimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usecardaycount, "field 'tvUsecardaycount' and method 'onViewClicked'");
    target.tvUsecardaycount = Utils.castView(view, R.id.tv_usecardaycount, "field 'tvUsecardaycount'", TextView.class);
    tvUsecardaycountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReturncartime = Utils.findRequiredViewAsType(source, R.id.tv_returncartime, "field 'tvReturncartime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcarpoint, "field 'tvGetcarpoint' and method 'onViewClicked'");
    target.tvGetcarpoint = Utils.castView(view, R.id.tv_getcarpoint, "field 'tvGetcarpoint'", TextView.class);
    tvGetcarpointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returncarpoint, "field 'tvReturncarpoint' and method 'onViewClicked'");
    target.tvReturncarpoint = Utils.castView(view, R.id.tv_returncarpoint, "field 'tvReturncarpoint'", TextView.class);
    tvReturncarpointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInsurePrice = Utils.findRequiredViewAsType(source, R.id.tv_insure_price, "field 'tvInsurePrice'", TextView.class);
    target.sbSetDefault = Utils.findRequiredViewAsType(source, R.id.sb_set_default, "field 'sbSetDefault'", SwitchButton.class);
    // coverView stays a plain View because no cast is requested for it.
    target.coverView = Utils.findRequiredView(source, R.id.view_cover, "field 'coverView'");
    view = Utils.findRequiredView(source, R.id.tv_franchise_insurance_explain, "field 'tvFranchiseInsuranceExplain' and method 'onViewClicked'");
    target.tvFranchiseInsuranceExplain = Utils.castView(view, R.id.tv_franchise_insurance_explain, "field 'tvFranchiseInsuranceExplain'", TextView.class);
    tvFranchiseInsuranceExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_rule, "field 'tvPriceRule' and method 'onViewClicked'");
    target.tvPriceRule = Utils.castView(view, R.id.tv_price_rule, "field 'tvPriceRule'", TextView.class);
    tvPriceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRentcarCycle = Utils.findRequiredViewAsType(source, R.id.tv_rentcar_cycle, "field 'tvRentcarCycle'", TextView.class);
    target.tvRentcarPrice = Utils.findRequiredViewAsType(source, R.id.tv_rentcar_price, "field 'tvRentcarPrice'", TextView.class);
    target.tvRentcarInsure = Utils.findRequiredViewAsType(source, R.id.tv_rentcar_insure, "field 'tvRentcarInsure'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvWeekrentTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_weekrent_totalprice, "field 'tvWeekrentTotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rentweekcarandpay, "field 'btnRentweekcarandpay' and method 'onViewClicked'");
    target.btnRentweekcarandpay = Utils.castView(view, R.id.btn_rentweekcarandpay, "field 'btnRentweekcarandpay'", Button.class);
    btnRentweekcarandpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCarActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to these views after unbinding.
    target.ivBack = null;
    target.tvLicense = null;
    target.tvCarbrand = null;
    target.tvSeatnumber = null;
    target.ivCarImage = null;
    target.tvGetcartime = null;
    target.tvUsecardaycount = null;
    target.tvReturncartime = null;
    target.tvGetcarpoint = null;
    target.tvReturncarpoint = null;
    target.tvInsurePrice = null;
    target.sbSetDefault = null;
    target.coverView = null;
    target.tvFranchiseInsuranceExplain = null;
    target.tvPriceRule = null;
    target.tvRentcarCycle = null;
    target.tvRentcarPrice = null;
    target.tvRentcarInsure = null;
    target.tvDiscountPrice = null;
    target.tvWeekrentTotalprice = null;
    target.btnRentweekcarandpay = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the activity reachable through the
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetcartimeView.setOnClickListener(null);
    tvGetcartimeView = null;
    tvUsecardaycountView.setOnClickListener(null);
    tvUsecardaycountView = null;
    tvGetcarpointView.setOnClickListener(null);
    tvGetcarpointView = null;
    tvReturncarpointView.setOnClickListener(null);
    tvReturncarpointView = null;
    tvFranchiseInsuranceExplainView.setOnClickListener(null);
    tvFranchiseInsuranceExplainView = null;
    tvPriceRuleView.setOnClickListener(null);
    tvPriceRuleView = null;
    btnRentweekcarandpayView.setOnClickListener(null);
    btnRentweekcarandpayView = null;
  }
}
