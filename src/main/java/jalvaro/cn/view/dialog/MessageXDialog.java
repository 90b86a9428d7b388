/*
 * Extends the layout that the parent constructor has already built: it finds the message view and
 * inserts two hidden TextViews right after it in the same parent, so they appear under the message
 * in that order. showConnectBlu and setOnClickNoNetHelp toggle them independently, and setTitle
 * also hides the title when it is empty.
 */
package jalvaro.cn.view.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalvaro.cn.R;

/**
 * MessageDialog for the no-network and Bluetooth cases. Below the message it can show a line
 * asking to turn on Bluetooth near the car (showConnectBlu) and a "查看小贴士" link that closes the
 * dialog and calls OnClickNoNetHelp; the link shows only while a listener is set. An empty title
 * is hidden.
 */
public class MessageXDialog extends MessageDialog {

    private final TextView tvConnectBlu;
    private final TextView tvNoNetHelp;
    private OnClickNoNetHelp onClickNoNetHelp;

    public interface OnClickNoNetHelp {
        void onClickNoNetHelp();
    }

    public MessageXDialog(Context context) {
        super(context);
        View message = findViewById(R.id.message);
        ViewGroup parent = (ViewGroup) message.getParent();
        // Positions come from the message's index, so the Bluetooth line goes to index + 1 and the
        // link to index + 2; for a message at index 1 that is 2 and 3.
        int index = parent.indexOfChild(message);

        tvConnectBlu = new TextView(context);
        tvConnectBlu.setText("请开启手机蓝牙，并靠近车辆后重试");
        tvConnectBlu.setTextSize(12);
        tvConnectBlu.setTextColor(context.getResources().getColor(R.color.text_book_address));
        tvConnectBlu.setGravity(Gravity.CENTER);
        tvConnectBlu.setVisibility(View.GONE);
        // Generic ViewGroup params work whatever layout type the parent is.
        parent.addView(tvConnectBlu, index + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvNoNetHelp = new TextView(context);
        tvNoNetHelp.setText("查看小贴士");
        tvNoNetHelp.setTextSize(13);
        tvNoNetHelp.setTextColor(context.getResources().getColor(R.color.text_ok));
        tvNoNetHelp.setPaintFlags(tvNoNetHelp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNoNetHelp.setGravity(Gravity.CENTER);
        tvNoNetHelp.setVisibility(View.GONE);
        tvNoNetHelp.setOnClickListener(v -> {
            // Dismissed first, so the dialog closes even if no listener is set when the link is
            // tapped.
            dismiss();
            if (onClickNoNetHelp != null) {
                onClickNoNetHelp.onClickNoNetHelp();
            }
        });
        parent.addView(tvNoNetHelp, index + 2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setTitle(String str) {
        super.setTitle(str);
        // Both null and "" count as empty.
        if (TextUtils.isEmpty(str)) {
            hideTitle();
        }
    }

    public void showConnectBlu(boolean show) {
        tvConnectBlu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnClickNoNetHelp(OnClickNoNetHelp listener) {
        this.onClickNoNetHelp = listener;
        // Passing null both clears the callback and hides the link.
        tvNoNetHelp.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }
}
