/*
 * Connects UsedCouponFragment's two @BindView fields to views in the inflated layout and
 * disconnects them again; ButterKnife.bind in onCreateView creates it.
 */
package jalvaro.cn.model.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class UsedCouponFragment_ViewBinding implements Unbinder {
    private UsedCouponFragment target;

    @UiThread
    public UsedCouponFragment_ViewBinding(UsedCouponFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or names a view
        // of a different type.
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedCouponFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCoupon = null;
        target.recyclerview = null;
    }
}
