package jalvaro.cn.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jalvaro.cn.R;

/**
 * MessageDialog with its message centred and its two buttons stacked vertically, each across the
 * full width, for button texts too long to sit side by side. The divider between side-by-side
 * buttons is never shown.
 */
public class MessageVDialog extends MessageDialog {

    public MessageVDialog(Context context) {
        super(context);
        View btnYes = findViewById(R.id.dialog_btn_yes);
        View btnNo = findViewById(R.id.dialog_btn_no);
        if (btnYes.getParent() instanceof LinearLayout) {
            ((LinearLayout) btnYes.getParent()).setOrientation(LinearLayout.VERTICAL);
        }
        for (View btn : new View[]{btnYes, btnNo}) {
            ViewGroup.LayoutParams params = btn.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).weight = 0;
            }
            btn.setLayoutParams(params);
        }
    }

    @Override
    public void show() {
        super.show();
        findViewById(R.id.view_line_v).setVisibility(View.GONE);
    }
}
