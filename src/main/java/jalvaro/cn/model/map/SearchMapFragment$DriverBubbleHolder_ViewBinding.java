/*
 * Fills the info-window holder's distance text view from its inflated view, and on unbind drops
 * both that field and the holder reference, so a second unbind throws.
 */
package jalvaro.cn.model.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class SearchMapFragment$DriverBubbleHolder_ViewBinding implements Unbinder {
    private SearchMapFragment.DriverBubbleHolder target;

    @UiThread
    public SearchMapFragment$DriverBubbleHolder_ViewBinding(SearchMapFragment.DriverBubbleHolder target, View source) {
        this.target = target;

        // Throws naming the field when the layout lacks this id or the view is not a TextView.
        target.mTvBubbleDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvBubbleDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMapFragment.DriverBubbleHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvBubbleDistance = null;
    }
}
