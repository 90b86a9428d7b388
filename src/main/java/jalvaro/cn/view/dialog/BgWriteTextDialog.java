/*
 * The dialog's whole content is one TextView that carries its own rounded white background and 24
 * dp padding, so the card grows and shrinks with its text. setMessage only changes that text and
 * can be called before or after show.
 */
package jalvaro.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;

/**
 * Borderless white card with a short centred text, such as a thank-you note. The caller dismisses
 * it.
 */
public class BgWriteTextDialog extends Dialog {

    private final TextView tvMessage;

    public BgWriteTextDialog(Context context) {
        super(context, R.style.Theme_loading_dialog);
        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(15);
        // A 1.3 line-spacing multiplier with no extra pixels opens up notes that wrap onto several
        // lines.
        tvMessage.setLineSpacing(0, 1.3f);
        tvMessage.setTextColor(context.getResources().getColor(R.color.text_main));
        int pad = DisplayUtil.dp2px(context, 24f);
        tvMessage.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffffffff);
        bg.setCornerRadius(DisplayUtil.dp2px(context, 8f));
        tvMessage.setBackground(bg);
        setContentView(tvMessage);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
