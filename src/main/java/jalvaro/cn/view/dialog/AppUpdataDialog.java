/*
 * Shows a modal dialog with a message and yes/no buttons, built once in the constructor from a
 * custom layout and sized to 80% of the screen width. Callers set texts, colours and listeners
 * through the setters before calling show(). The back key and outside touches do not close it. The
 * no button notifies its listener with -2 (DialogInterface.BUTTON_NEGATIVE) and then cancels. The
 * yes button notifies its listener with -1 (BUTTON_POSITIVE) and leaves the dialog open, so that
 * listener decides whether to dismiss.
 */
package jalvaro.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import jalvaro.cn.R;

public class AppUpdataDialog extends Dialog implements View.OnClickListener {
    private View baseView;
    private TextView btnNo;
    private TextView btnYes;
    private Context context;
    private LayoutInflater inflater;
    private DialogInterface.OnClickListener mCancelListener;
    private TextView mMessage;
    private DialogInterface.OnClickListener mOkListener;

    public AppUpdataDialog(Context context) {
        super(context, R.style.Theme_loading_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        this.baseView = this.inflater.inflate(R.layout.custom_version_dialog, null);
        this.btnYes = (TextView) this.baseView.findViewById(R.id.dialog_btn_yes);
        this.btnNo = (TextView) this.baseView.findViewById(R.id.dialog_btn_no);
        this.mMessage = (TextView) this.baseView.findViewById(R.id.tv_updatalog);
        this.btnYes.setOnClickListener(this);
        this.btnNo.setOnClickListener(this);
        setContentView(this.baseView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: a 1080 px wide screen gives a dialog 864 px wide; the width is set after
        // setContentView, on the window's attributes.
        lp.width = (int) (((double) this.context.getResources().getDisplayMetrics().widthPixels) * 0.8d);
        window.setAttributes(lp);
    }

    public void hideBtnNo() {
        this.btnNo.setVisibility(View.GONE);
    }

    public void hideBtnYes() {
        this.btnYes.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_no:
                if (this.mCancelListener != null) {
                    // The listener runs before cancel(), so the dialog is still showing while it
                    // executes.
                    this.mCancelListener.onClick(this, -2);
                }
                cancel();
                return;
            case R.id.dialog_btn_yes:
                if (this.mOkListener != null) {
                    // No dismiss follows, so the dialog stays on screen after a yes click unless
                    // the listener closes it.
                    this.mOkListener.onClick(this, -1);
                }
                return;
            default:
                return;
        }
    }

    public void setBtnNo(String btnText) {
        this.btnNo.setText(btnText);
    }

    public void setBtnYes(String btnText) {
        this.btnYes.setText(btnText);
    }

    public void setCancelListener(DialogInterface.OnClickListener listener) {
        this.mCancelListener = listener;
    }

    public void setMesColor(int color) {
        this.mMessage.setTextColor(color);
    }

    public void setMessage(String message) {
        this.mMessage.setText(message);
    }

    public void setOkButtonColor(int color) {
        this.btnYes.setTextColor(color);
    }

    public void setOkListener(DialogInterface.OnClickListener listener) {
        this.mOkListener = listener;
    }

    @Override
    public void show() {
        // A blank or whitespace-only no-button text hides the button on each show; nothing here
        // makes it visible again afterwards.
        if ("".equals(this.btnNo.getText().toString().trim())) {
            this.btnNo.setVisibility(View.GONE);
        }
        super.show();
    }
}
