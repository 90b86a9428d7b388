/*
 * Connects the cancellation-reason dialog's layout to its fields and handlers. It looks up each
 * required id under a source view, casts it, and stores it in the dialog's fields. It also routes
 * clicks and text changes to the dialog's handler methods. The views that carry listeners are kept
 * so unbind() can detach them; unbind() clears everything and may run only once.
 */
package jalvaro.cn.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class CancleOrderResonDialog_ViewBinding implements Unbinder {

    private CancleOrderResonDialog target;

    private View ivCancleOrderView;

    private View etCancleorderView;

    private TextWatcher etCancleorderTextWatcher;

    private View dialogCancleorderOkView;

    @UiThread
    public CancleOrderResonDialog_ViewBinding(CancleOrderResonDialog target) {
        // With no source given, lookups run against the decor view of the dialog's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancleOrderResonDialog_ViewBinding(
        final CancleOrderResonDialog target,
        View source
    ) {
        this.target = target;

        // A required lookup throws if the id is absent; the description string names the field and
        // method for that error.
        View view = Utils.findRequiredView(source, R.id.iv_cancleOrder, "field 'ivCancleOrder' and method 'onViewClicked'");
        target.ivCancleOrder = Utils.castView(view, R.id.iv_cancleOrder, "field 'ivCancleOrder'", ImageView.class);
        ivCancleOrderView = view;
        // The library's debouncing listener filters rapid repeated clicks before doClick forwards
        // them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cancleorderRecyclerview = Utils.findRequiredViewAsType(source, R.id.cancleorder_recyclerview, "field 'cancleorderRecyclerview'", RecyclerView.class);
        View view1 = Utils.findRequiredView(source, R.id.et_cancleorder, "field 'etCancleorder' and method 'onEditTextChanged'");
        target.etCancleorder = Utils.castView(view1, R.id.et_cancleorder, "field 'etCancleorder'", EditText.class);
        etCancleorderView = view1;
        // Only onTextChanged is forwarded; it passes the field's full current text, which the
        // dialog checks for blankness.
        etCancleorderTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onEditTextChanged(text);
            }
        };
        ((TextView) view1).addTextChangedListener(etCancleorderTextWatcher);
        View view2 = Utils.findRequiredView(source, R.id.dialog_cancleorder_ok, "field 'dialogCancleorderOk' and method 'onViewClicked'");
        target.dialogCancleorderOk = Utils.castView(view2, R.id.dialog_cancleorder_ok, "field 'dialogCancleorderOk'", TextView.class);
        dialogCancleorderOkView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_cancle_title = Utils.findRequiredViewAsType(source, R.id.tv_cancle_title, "field 'tv_cancle_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancleOrderResonDialog target = this.target;
        // A second unbind() throws instead of failing on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancleOrder = null;
        target.cancleorderRecyclerview = null;
        target.etCancleorder = null;
        target.dialogCancleorderOk = null;
        target.tv_cancle_title = null;

        ivCancleOrderView.setOnClickListener(null);
        ivCancleOrderView = null;
        ((TextView) etCancleorderView).removeTextChangedListener(etCancleorderTextWatcher);
        etCancleorderTextWatcher = null;
        etCancleorderView = null;
        dialogCancleorderOkView.setOnClickListener(null);
        dialogCancleorderOkView = null;
    }
}
