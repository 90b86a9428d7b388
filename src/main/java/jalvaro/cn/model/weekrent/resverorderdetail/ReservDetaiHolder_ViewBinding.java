/*
 * Connects a ReservDetaiHolder's fields to the views of its detail layout. The constructor looks
 * up each view by id under source, casts it to the declared type and stores it in the matching
 * field of target. unbind later clears those fields. The expected order is one construction
 * followed by at most one unbind, because a second unbind throws.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class ReservDetaiHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, so a null value also means the bindings are
   * already cleared.
   */
  private ReservDetaiHolder target;

  /**
   * Each Utils.findRequiredViewAsType call throws if source has no view with that id or the view
   * is of a different class. Its quoted string names the field in that error. The layout used as
   * source must therefore contain every id listed here, or construction fails part way and leaves
   * earlier fields already set.
   */
  @UiThread
  public ReservDetaiHolder_ViewBinding(ReservDetaiHolder target, View source) {
    this.target = target;

    // The fields mostly come in pairs: a TextView for a value and a LinearLayout with the same id
    // suffix. llDayRentDetail, llTimeRentDetail and llMileageDetail are the group-level layouts
    // for the tv_dayrent_*, tv_timerent_* and tv_mileage_* rows.
    target.tvMidDetailtype = Utils.findRequiredViewAsType(source, R.id.tv_mid_detailtype, "field 'tvMidDetailtype'", TextView.class);
    target.tvDayrentNum = Utils.findRequiredViewAsType(source, R.id.tv_dayrent_num, "field 'tvDayrentNum'", TextView.class);
    target.llDayrentNum = Utils.findRequiredViewAsType(source, R.id.ll_dayrent_num, "field 'llDayrentNum'", LinearLayout.class);
    target.tvDayrentSingleprice = Utils.findRequiredViewAsType(source, R.id.tv_dayrent_singleprice, "field 'tvDayrentSingleprice'", TextView.class);
    target.llDayrentSingleprice = Utils.findRequiredViewAsType(source, R.id.ll_dayrent_singleprice, "field 'llDayrentSingleprice'", LinearLayout.class);
    target.tvDayrentTotal = Utils.findRequiredViewAsType(source, R.id.tv_dayrent_total, "field 'tvDayrentTotal'", TextView.class);
    target.llDayrentTotal = Utils.findRequiredViewAsType(source, R.id.ll_dayrent_total, "field 'llDayrentTotal'", LinearLayout.class);
    target.llDayRentDetail = Utils.findRequiredViewAsType(source, R.id.ll_day_rent_detail, "field 'llDayRentDetail'", LinearLayout.class);
    target.tvTimerentTimes = Utils.findRequiredViewAsType(source, R.id.tv_timerent_times, "field 'tvTimerentTimes'", TextView.class);
    target.llTimerentTimes = Utils.findRequiredViewAsType(source, R.id.ll_timerent_times, "field 'llTimerentTimes'", LinearLayout.class);
    target.tvTimerentSingleprice = Utils.findRequiredViewAsType(source, R.id.tv_timerent_singleprice, "field 'tvTimerentSingleprice'", TextView.class);
    target.llTimerentSingleprice = Utils.findRequiredViewAsType(source, R.id.ll_timerent_singleprice, "field 'llTimerentSingleprice'", LinearLayout.class);
    target.tvTimerentTotal = Utils.findRequiredViewAsType(source, R.id.tv_timerent_total, "field 'tvTimerentTotal'", TextView.class);
    target.llTimerentTotal = Utils.findRequiredViewAsType(source, R.id.ll_timerent_total, "field 'llTimerentTotal'", LinearLayout.class);
    target.llTimeRentDetail = Utils.findRequiredViewAsType(source, R.id.ll_time_rent_detail, "field 'llTimeRentDetail'", LinearLayout.class);
    target.tvOuttimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_outtime_total, "field 'tvOuttimeTotal'", TextView.class);
    target.llOuttimeTotal = Utils.findRequiredViewAsType(source, R.id.ll_outtime_total, "field 'llOuttimeTotal'", LinearLayout.class);
    target.tvMileageTitle = Utils.findRequiredViewAsType(source, R.id.tv_mileage_title, "field 'tvMileageTitle'", TextView.class);
    target.tvMileageValue = Utils.findRequiredViewAsType(source, R.id.tv_mileage_value, "field 'tvMileageValue'", TextView.class);
    target.llMileageValue = Utils.findRequiredViewAsType(source, R.id.ll_mileage_value, "field 'llMileageValue'", LinearLayout.class);
    target.tvMileageSingleprice = Utils.findRequiredViewAsType(source, R.id.tv_mileage_singleprice, "field 'tvMileageSingleprice'", TextView.class);
    target.llMileageSingleprice = Utils.findRequiredViewAsType(source, R.id.ll_mileage_singleprice, "field 'llMileageSingleprice'", LinearLayout.class);
    target.tvMileageTotal = Utils.findRequiredViewAsType(source, R.id.tv_mileage_total, "field 'tvMileageTotal'", TextView.class);
    target.llMileageTotal = Utils.findRequiredViewAsType(source, R.id.ll_mileage_total, "field 'llMileageTotal'", LinearLayout.class);
    target.tvOutmileageTotal = Utils.findRequiredViewAsType(source, R.id.tv_outmileage_total, "field 'tvOutmileageTotal'", TextView.class);
    target.llOutmileageTotal = Utils.findRequiredViewAsType(source, R.id.ll_outmileage_total, "field 'llOutmileageTotal'", LinearLayout.class);
    target.llMileageDetail = Utils.findRequiredViewAsType(source, R.id.ll_mileage_detail, "field 'llMileageDetail'", LinearLayout.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.llInsurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'llInsurance'", LinearLayout.class);
    // llMiddleDetail is resolved under source like every other field, so it must be source itself
    // or a descendant of it.
    target.llMiddleDetail = Utils.findRequiredViewAsType(source, R.id.ll_middle_detail, "field 'llMiddleDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before this.target is nulled, so the fields can still be
    // cleared below. Because the null check comes first, a second call reaches the exception
    // instead of silently doing nothing.
    ReservDetaiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references into the view hierarchy. After
    // unbind, any holder code that touches these fields sees null.
    target.tvMidDetailtype = null;
    target.tvDayrentNum = null;
    target.llDayrentNum = null;
    target.tvDayrentSingleprice = null;
    target.llDayrentSingleprice = null;
    target.tvDayrentTotal = null;
    target.llDayrentTotal = null;
    target.llDayRentDetail = null;
    target.tvTimerentTimes = null;
    target.llTimerentTimes = null;
    target.tvTimerentSingleprice = null;
    target.llTimerentSingleprice = null;
    target.tvTimerentTotal = null;
    target.llTimerentTotal = null;
    target.llTimeRentDetail = null;
    target.tvOuttimeTotal = null;
    target.llOuttimeTotal = null;
    target.tvMileageTitle = null;
    target.tvMileageValue = null;
    target.llMileageValue = null;
    target.tvMileageSingleprice = null;
    target.llMileageSingleprice = null;
    target.tvMileageTotal = null;
    target.llMileageTotal = null;
    target.tvOutmileageTotal = null;
    target.llOutmileageTotal = null;
    target.llMileageDetail = null;
    target.tvInsurance = null;
    target.llInsurance = null;
    target.llMiddleDetail = null;
  }
}
