package jalvaro.cn.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;

import java.util.List;

/**
 * One coupon tile of the first-login dialog: the value above, the count below, on a white
 * rounded card. Built in code; FristLoginDialog sets its layout params.
 */
public class FristLoginCouponItem extends LinearLayout {

    private final TextView tvValue;
    private final TextView tvNum;

    public FristLoginCouponItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffffffff);
        bg.setCornerRadius(DisplayUtil.dp2px(context, 4f));
        setBackground(bg);
        tvValue = new TextView(context);
        tvValue.setTextColor(context.getResources().getColor(R.color.pink1));
        tvValue.setTextSize(24);
        tvValue.setGravity(Gravity.CENTER);
        tvNum = new TextView(context);
        tvNum.setTextColor(context.getResources().getColor(R.color.text_book_address));
        tvNum.setTextSize(12);
        tvNum.setGravity(Gravity.CENTER);
        addView(tvValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvNum, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the segments in order, as built by SpannableWrap.
     */
    public void setCouponValue(List<SpannableString> value) {
        tvValue.setText("");
        for (SpannableString s : value) {
            tvValue.append(s);
        }
    }

    public void setCouponNum(String num) {
        tvNum.setText(num);
    }
}
