/*
 * Fills PointCarFragment's annotated view fields from the source layout and routes clicks on the
 * insurance text, the insurance checkbox, the price text and the right arrow to the fragment's
 * onClick. Each lookup fails immediately if its id is absent or the view has the wrong type, so
 * the layout must contain all nine views. unbind nulls the fields and detaches the four listeners,
 * and throws if called a second time.
 */
package jalvaro.cn.model.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class PointCarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect that the bindings were already cleared.
   */
  private PointCarFragment target;

  /**
   * This and the next three fields keep the clickable views so their listeners can be removed
   * after the fragment's fields are nulled.
   */
  private View tvInsuranceView;

  private View ivInsuranceView;

  private View tvPriceView;

  private View ivArrowRight2View;

  @UiThread
  public PointCarFragment_ViewBinding(final PointCarFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are just looked up and cast, with no listener attached.
    target.ivElectricity = Utils.findRequiredViewAsType(source, R.id.iv_electricity, "field 'ivElectricity'", ImageView.class);
    target.tvLifeMileage = Utils.findRequiredViewAsType(source, R.id.tv_life_mileage, "field 'tvLifeMileage'", TextView.class);
    target.tvVehiclePlateId = Utils.findRequiredViewAsType(source, R.id.tv_vehiclePlateId, "field 'tvVehiclePlateId'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    // Each clickable view is looked up once, cast into the fragment field, remembered, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_insurance, "field 'tvInsurance' and method 'onClick'");
    target.tvInsurance = Utils.castView(view, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    tvInsuranceView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // one fast double tap causes one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance, "field 'ivInsurance' and method 'onClick'");
    target.ivInsurance = Utils.castView(view, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
    ivInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onClick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_right2, "field 'iv_arrow_right2' and method 'onClick'");
    target.iv_arrow_right2 = Utils.castView(view, R.id.iv_arrow_right2, "field 'iv_arrow_right2'", ImageView.class);
    ivArrowRight2View = view;
    // Attaches the same listener to the arrow, which onClick treats like the insurance text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointCarFragment target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivElectricity = null;
    target.tvLifeMileage = null;
    target.tvVehiclePlateId = null;
    target.ivCar = null;
    target.carName = null;
    target.tvInsurance = null;
    target.ivInsurance = null;
    target.tv_price = null;
    target.iv_arrow_right2 = null;

    // Removing the listeners releases the anonymous classes that captured the fragment.
    tvInsuranceView.setOnClickListener(null);
    tvInsuranceView = null;
    ivInsuranceView.setOnClickListener(null);
    ivInsuranceView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    ivArrowRight2View.setOnClickListener(null);
    ivArrowRight2View = null;
  }
}
