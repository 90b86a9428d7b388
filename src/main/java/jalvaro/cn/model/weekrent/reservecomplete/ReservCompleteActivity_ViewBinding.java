/*
 * Connects ReservCompleteActivity's fields to the views of its layout and routes their clicks. The
 * constructor looks up each id under the source view, casts it and assigns it to the activity. The
 * five clickable views also get a DebouncingOnClickListener that forwards to onViewClicked, and
 * they are kept in fields. unbind reverses this by clearing the activity's fields and those
 * listeners, and it can run only once per instance.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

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

public class ReservCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private ReservCompleteActivity target;

    /**
     * These hold, in order, the back, take-guide, return-guide, price-rule and start-use views, so
     * unbind can remove their listeners after the activity's own fields are nulled.
     */
    private View view2131296514;
    private View view2131297085;
    private View view2131296541;
    private View view2131296540;
    private View view2131297116;

    @UiThread
    public ReservCompleteActivity_ViewBinding(ReservCompleteActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservCompleteActivity_ViewBinding(final ReservCompleteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is absent; castView
        // throws when the view is not of the requested class.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296514 = view;
        // The debouncing listener drops a quick repeat click. The clicked view is passed on, and
        // onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one call and need no saved reference.
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
        target.tvCarbrand = Utils.findRequiredViewAsType(source, R.id.tv_carbrand, "field 'tvCarbrand'", TextView.class);
        target.tvSeatnumber = Utils.findRequiredViewAsType(source, R.id.tv_seatnumber, "field 'tvSeatnumber'", TextView.class);
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvTakecarTime = Utils.findRequiredViewAsType(source, R.id.tv_takecar_time, "field 'tvTakecarTime'", TextView.class);
        target.tvReturncarTime = Utils.findRequiredViewAsType(source, R.id.tv_returncar_time, "field 'tvReturncarTime'", TextView.class);
        target.tvTakePointaName = Utils.findRequiredViewAsType(source, R.id.tv_take_pointname, "field 'tvTakePointaName'", TextView.class);
        target.tvTakePointaddress = Utils.findRequiredViewAsType(source, R.id.tv_take_pointaddress, "field 'tvTakePointaddress'", TextView.class);
        // The same pattern as the back button: look up, cast, remember the view and forward its
        // clicks.
        view = Utils.findRequiredView(source, R.id.iv_guide_to_take, "field 'ivGuide' and method 'onViewClicked'");
        target.ivGuide = Utils.castView(view, R.id.iv_guide_to_take, "field 'ivGuide'", ImageView.class);
        view2131297085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guide_to_return, "field 'ivGuideReturn' and method 'onViewClicked'");
        target.ivGuideReturn = Utils.castView(view, R.id.iv_guide_to_return, "field 'ivGuideReturn'", ImageView.class);
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReturnPointName = Utils.findRequiredViewAsType(source, R.id.tv_return_pointname, "field 'tvReturnPointName'", TextView.class);
        target.tvReturnPointaddress = Utils.findRequiredViewAsType(source, R.id.tv_return_pointaddress, "field 'tvReturnPointaddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price_rule, "field 'tvPriceRule' and method 'onViewClicked'");
        target.tvPriceRule = Utils.castView(view, R.id.tv_price_rule, "field 'tvPriceRule'", TextView.class);
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
        target.llRentCycle = Utils.findRequiredViewAsType(source, R.id.ll_rent_cycle, "field 'llRentCycle'", LinearLayout.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.llRentCost = Utils.findRequiredViewAsType(source, R.id.ll_rent_cost, "field 'llRentCost'", LinearLayout.class);
        target.tvInsuranceCost = Utils.findRequiredViewAsType(source, R.id.tv_insurance_cost, "field 'tvInsuranceCost'", TextView.class);
        target.llFreeInsurance = Utils.findRequiredViewAsType(source, R.id.ll_free_insurance, "field 'llFreeInsurance'", LinearLayout.class);
        target.tvPreferentialCost = Utils.findRequiredViewAsType(source, R.id.tv_preferential_cost, "field 'tvPreferentialCost'", TextView.class);
        target.llPreferential = Utils.findRequiredViewAsType(source, R.id.ll_preferential, "field 'llPreferential'", LinearLayout.class);
        target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
        target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
        target.tvRealTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_real_total_cost, "field 'tvRealTotalCost'", TextView.class);
        target.tvStartCanuseTime = Utils.findRequiredViewAsType(source, R.id.tv_start_canuse_time, "field 'tvStartCanuseTime'", TextView.class);
        // The start-use view is bound last and is also a click source, so it gets a forwarding
        // listener and a saved reference too.
        view = Utils.findRequiredView(source, R.id.tv_start_use, "field 'tvStartUse' and method 'onViewClicked'");
        target.tvStartUse = Utils.castView(view, R.id.tv_start_use, "field 'tvStartUse'", TextView.class);
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservCompleteActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later call hits the check above.
        this.target = null;

        // Every bound field is nulled, so code that touches these views after unbind finds null.
        target.ivBack = null;
        target.tvLicense = null;
        target.tvCarbrand = null;
        target.tvSeatnumber = null;
        target.ivCarImage = null;
        target.tvOrdernum = null;
        target.tvOrderTime = null;
        target.tvTakecarTime = null;
        target.tvReturncarTime = null;
        target.tvTakePointaName = null;
        target.tvTakePointaddress = null;
        target.ivGuide = null;
        target.ivGuideReturn = null;
        target.tvReturnPointName = null;
        target.tvReturnPointaddress = null;
        target.tvPriceRule = null;
        target.tvCycle = null;
        target.llRentCycle = null;
        target.tvCost = null;
        target.llRentCost = null;
        target.tvInsuranceCost = null;
        target.llFreeInsurance = null;
        target.tvPreferentialCost = null;
        target.llPreferential = null;
        target.tvTotalCost = null;
        target.llTotalPrice = null;
        target.tvRealTotalCost = null;
        target.tvStartCanuseTime = null;
        target.tvStartUse = null;

        // Listeners are removed through the saved views, because the activity's fields were nulled
        // above.
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
        view2131297085.setOnClickListener(null);
        view2131297085 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
    }
}
