/*
 * Builds its whole view tree in the constructor and wires three listeners that forward to a single
 * OnActionListener held in a field. The listener can be set or replaced at any time, and each
 * forward checks it for null, so events before it is set are dropped. The spinner changes only
 * through showLoading and hideLoading called from outside, while the clear button's visibility
 * follows the text on every change.
 */
package jalvaro.cn.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;

/**
 * Search bar for addresses, built in code: an input box with a small spinner and a clear button,
 * then a cancel button. Typing reports onChange, the clear button empties the box and reports
 * onDelete, cancel reports onCancel.
 */
public class AddressInputView extends LinearLayout {

    private final EditText etAddress;
    private final ProgressBar pbLoading;
    private final TextView tvClear;
    /**
     * Null until setOnActionListener is called.
     */
    private OnActionListener listener;

    /**
     * The callbacks come from click listeners and a TextWatcher, so they run on the UI thread.
     */
    public interface OnActionListener {
        void onCancel();

        void onDelete();

        void onChange(String address);
    }

    public AddressInputView(Context context) {
        this(context, null);
    }

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp in pixels pads the outer bar, the rounded box and the cancel button; half of it
        // pads vertically and sets the clear button's gap.
        int pad = DisplayUtil.dp2px(context, 10f);
        setPadding(pad, pad / 2, pad, pad / 2);

        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xfff2f2f2);
        // An 18 dp corner on the 36 dp high box turns each end into a full half circle.
        bg.setCornerRadius(DisplayUtil.dp2px(context, 18f));
        box.setBackground(bg);
        box.setPadding(pad, 0, pad, 0);

        etAddress = new EditText(context);
        etAddress.setBackground(null);
        etAddress.setSingleLine(true);
        etAddress.setTextSize(14);
        etAddress.setHint("请输入地址");
        // Width 0 with weight 1 lets the input take whatever width the spinner and clear button
        // leave.
        box.addView(etAddress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // Hidden at first; only showLoading and hideLoading change it.
        pbLoading = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        pbLoading.setVisibility(GONE);
        int size = DisplayUtil.dp2px(context, 16f);
        box.addView(pbLoading, new LayoutParams(size, size));

        tvClear = new TextView(context);
        tvClear.setText("×");
        tvClear.setTextSize(18);
        tvClear.setPadding(pad / 2, 0, 0, 0);
        // Stays hidden until the text is non-empty, as set in afterTextChanged.
        tvClear.setVisibility(GONE);
        box.addView(tvClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The box also takes width 0 and weight 1, so it fills the bar beside the cancel button.
        addView(box, new LayoutParams(0, DisplayUtil.dp2px(context, 36f), 1f));

        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setTextSize(15);
        tvCancel.setTextColor(context.getResources().getColor(R.color.text_main));
        tvCancel.setPadding(pad, 0, 0, 0);
        addView(tvCancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        tvClear.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged at once, so the listener gets onChange with
            // "" and the clear button hides before onDelete is called.
            etAddress.setText("");
            if (listener != null) {
                listener.onDelete();
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from code, so the clear button always
                // matches the current content.
                tvClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (listener != null) {
                    // Each edit reports the full current text, not only the changed part.
                    listener.onChange(s.toString());
                }
            }
        });
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        pbLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        pbLoading.setVisibility(GONE);
    }
}
