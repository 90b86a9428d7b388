/*
 * Binds the order detail activity's view fields to the views in its layout, wires its two
 * clickable views, and later clears those links. The constructor looks up each view by resource id
 * under a root view and casts it to the field's type. The back icon and the pay button both call
 * the activity's onViewClicked, so that method must tell them apart by the view it receives.
 * unbind() reverses all of this and may run only once per binding.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class ReservOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can clear the activity's fields; unbind() sets it to null to mark the
     * binding as cleared.
     */
    private ReservOrderDetailActivity target;

    /**
     * Kept only so unbind() can remove the click listeners from the back icon and the pay button.
     */
    private View backView;
    private View goPayView;

    @UiThread
    public ReservOrderDetailActivity_ViewBinding(ReservOrderDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below will not find their ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservOrderDetailActivity_ViewBinding(final ReservOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required: a missing id, or a view of another type, stops binding
        // with an exception whose message names the field, such as 'tvHeadTitle'.
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        // Found as a plain View first so that one reference can be cast into the field, saved for
        // unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on back
        // reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The car and order detail views that follow are plain required lookups with no listeners;
        // each must exist in the layout under its id.
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
        target.tvCarbrand = Utils.findRequiredViewAsType(source, R.id.tv_carbrand, "field 'tvCarbrand'", TextView.class);
        target.tvSeatnumber = Utils.findRequiredViewAsType(source, R.id.tv_seatnumber, "field 'tvSeatnumber'", TextView.class);
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvTakecarTime = Utils.findRequiredViewAsType(source, R.id.tv_takecar_time, "field 'tvTakecarTime'", TextView.class);
        target.tvReturncarTime = Utils.findRequiredViewAsType(source, R.id.tv_returncar_time, "field 'tvReturncarTime'", TextView.class);
        target.tvConmmonType = Utils.findRequiredViewAsType(source, R.id.tv_conmmon_type, "field 'tvConmmonType'", TextView.class);
        // The paid-section fields come as pairs of a value TextView and a LinearLayout with a
        // matching name; both ids of each pair must exist in the layout even if the activity
        // leaves that row unused.
        target.tvPayedPricetitle = Utils.findRequiredViewAsType(source, R.id.tv_payed_pricetitle, "field 'tvPayedPricetitle'", TextView.class);
        target.tvPayedRentdays = Utils.findRequiredViewAsType(source, R.id.tv_payed_rentdays, "field 'tvPayedRentdays'", TextView.class);
        target.llPayedRentcycle = Utils.findRequiredViewAsType(source, R.id.ll_payed_rentcycle, "field 'llPayedRentcycle'", LinearLayout.class);
        target.tvPayedRentcost = Utils.findRequiredViewAsType(source, R.id.tv_payed_rentcost, "field 'tvPayedRentcost'", TextView.class);
        target.llPayedRentcost = Utils.findRequiredViewAsType(source, R.id.ll_payed_rentcost, "field 'llPayedRentcost'", LinearLayout.class);
        target.tvPayedContainmilne = Utils.findRequiredViewAsType(source, R.id.tv_payed_containmilne, "field 'tvPayedContainmilne'", TextView.class);
        target.llPayedContainmilne = Utils.findRequiredViewAsType(source, R.id.ll_payed_containmilne, "field 'llPayedContainmilne'", LinearLayout.class);
        target.tvPayedInsurance = Utils.findRequiredViewAsType(source, R.id.tv_payed_insurance, "field 'tvPayedInsurance'", TextView.class);
        target.llPayedInsurance = Utils.findRequiredViewAsType(source, R.id.ll_payed_insurance, "field 'llPayedInsurance'", LinearLayout.class);
        target.tvPayedPreferential = Utils.findRequiredViewAsType(source, R.id.tv_payed_preferential, "field 'tvPayedPreferential'", TextView.class);
        target.llPayedPreferential = Utils.findRequiredViewAsType(source, R.id.ll_payed_preferential, "field 'llPayedPreferential'", LinearLayout.class);
        target.tvPayedOuttype = Utils.findRequiredViewAsType(source, R.id.tv_payed_outtype, "field 'tvPayedOuttype'", TextView.class);
        target.tvPayedOutvalue = Utils.findRequiredViewAsType(source, R.id.tv_payed_outvalue, "field 'tvPayedOutvalue'", TextView.class);
        target.llPayedOuttype = Utils.findRequiredViewAsType(source, R.id.ll_payed_outtype, "field 'llPayedOuttype'", LinearLayout.class);
        target.llPayedTitledetail = Utils.findRequiredViewAsType(source, R.id.ll_payed_titledetail, "field 'llPayedTitledetail'", LinearLayout.class);
        // The bottom totals use the same TextView and LinearLayout pairing as the paid section, so
        // adding a row here means adding both fields, both lookups and both clears in unbind().
        target.tvBottomCosttotalvalue = Utils.findRequiredViewAsType(source, R.id.tv_bottom_costtotalvalue, "field 'tvBottomCosttotalvalue'", TextView.class);
        target.llBottomCosttotal = Utils.findRequiredViewAsType(source, R.id.ll_bottom_costtotal, "field 'llBottomCosttotal'", LinearLayout.class);
        target.tvBottomPrepaidvalue = Utils.findRequiredViewAsType(source, R.id.tv_bottom_prepaidvalue, "field 'tvBottomPrepaidvalue'", TextView.class);
        target.llBottomPrepaidvalue = Utils.findRequiredViewAsType(source, R.id.ll_bottom_prepaidvalue, "field 'llBottomPrepaidvalue'", LinearLayout.class);
        target.tvBottomPaymentvalue = Utils.findRequiredViewAsType(source, R.id.tv_bottom_paymentvalue, "field 'tvBottomPaymentvalue'", TextView.class);
        target.llBottomPaymentvalue = Utils.findRequiredViewAsType(source, R.id.ll_bottom_paymentvalue, "field 'llBottomPaymentvalue'", LinearLayout.class);
        target.tvBottomBackvalue = Utils.findRequiredViewAsType(source, R.id.tv_bottom_backvalue, "field 'tvBottomBackvalue'", TextView.class);
        target.llBottomBackvalue = Utils.findRequiredViewAsType(source, R.id.ll_bottom_backvalue, "field 'llBottomBackvalue'", LinearLayout.class);
        target.tvBottomRealpay = Utils.findRequiredViewAsType(source, R.id.tv_bottom_realpay, "field 'tvBottomRealpay'", TextView.class);
        target.llBottomRealpay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_realpay, "field 'llBottomRealpay'", LinearLayout.class);
        // This is the second clickable view, and it shares onViewClicked with the back icon, so
        // that handler must branch on the view it is given.
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
        target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
        goPayView = view;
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
        ReservOrderDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind() fails the check above.
        this.target = null;

        // Nulling each field drops the activity's references to its views; activity code that
        // reads these fields after unbinding will get null.
        target.tvHeadTitle = null;
        target.ivBack = null;
        target.tvLicense = null;
        target.tvCarbrand = null;
        target.tvSeatnumber = null;
        target.ivCarImage = null;
        target.tvOrdernum = null;
        target.tvOrderTime = null;
        target.tvTakecarTime = null;
        target.tvReturncarTime = null;
        target.tvConmmonType = null;
        target.tvPayedPricetitle = null;
        target.tvPayedRentdays = null;
        target.llPayedRentcycle = null;
        target.tvPayedRentcost = null;
        target.llPayedRentcost = null;
        target.tvPayedContainmilne = null;
        target.llPayedContainmilne = null;
        target.tvPayedInsurance = null;
        target.llPayedInsurance = null;
        target.tvPayedPreferential = null;
        target.llPayedPreferential = null;
        target.tvPayedOuttype = null;
        target.tvPayedOutvalue = null;
        target.llPayedOuttype = null;
        target.llPayedTitledetail = null;
        target.tvBottomCosttotalvalue = null;
        target.llBottomCosttotal = null;
        target.tvBottomPrepaidvalue = null;
        target.llBottomPrepaidvalue = null;
        target.tvBottomPaymentvalue = null;
        target.llBottomPaymentvalue = null;
        target.tvBottomBackvalue = null;
        target.llBottomBackvalue = null;
        target.tvBottomRealpay = null;
        target.llBottomRealpay = null;
        target.tvGoPay = null;

        // Removing the listeners ends the link from each view back to the activity, which the
        // anonymous listeners held; the saved view references are then dropped.
        backView.setOnClickListener(null);
        backView = null;
        goPayView.setOnClickListener(null);
        goPayView = null;
    }
}
