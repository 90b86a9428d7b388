/*
 * Shows a message dialog that back press and outside touches cannot cancel. Its width is 80% of
 * the screen width in portrait or of the screen height in landscape. Callers set the title, the
 * message (plain, sized, spannable, or with a clickable segment), button labels and colors, and
 * ok/cancel listeners, then call show. show hides any button whose label is blank and shows the
 * divider only when both buttons remain. Either button passes its DialogInterface button constant
 * to its listener and then cancels the dialog.
 */
package jalvaro.cn.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import jalvaro.cn.R;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.webview.H5Activity;

import java.util.List;

public class MessageDialog extends Dialog implements View.OnClickListener{
    private LayoutInflater inflater;

    private View baseView;
    private TextView btnYes;
    private TextView btnNo;
    private TextView mTitle;
    private TextView mMessage;
    private View viewLineV;

    private DialogInterface.OnClickListener mOkListener;

    private DialogInterface.OnClickListener mCancelListener;
    private Context context;

    /**
     * Both constructors block cancel by back press and outside touch, then build the view through
     * initView.
     */
    public MessageDialog(Context context,int i) {
        super(context,R.style.Theme_loading_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Inflates the layout, hooks both buttons to this dialog's onClick, and sets the window width
     * from the current orientation.
     */
    private void initView() {
        baseView = inflater.inflate(R.layout.dialog_message, null);
        btnYes = (TextView) baseView.findViewById(R.id.dialog_btn_yes);
        btnNo = (TextView) baseView.findViewById(R.id.dialog_btn_no);
        mTitle = (TextView) baseView.findViewById(R.id.title);
        mMessage = (TextView) baseView.findViewById(R.id.message);
        viewLineV = baseView.findViewById(R.id.view_line_v);

        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        this.setContentView(baseView);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics meaureDisplayMetrics = this.context.getResources().getDisplayMetrics();
        Configuration configuration = this.context.getResources().getConfiguration();
        // On a 1080x1920 display this gives 864px in portrait (0.8 x 1080 width) and also 864px in
        // landscape (0.8 x 1080 height).
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = (int) (meaureDisplayMetrics.heightPixels * 0.8);
        } else {
            attributes.width = (int) (meaureDisplayMetrics.widthPixels * 0.8);
        }
        window.setAttributes(attributes);
    }


    public MessageDialog(Context context) {
        super(context, R.style.Theme_loading_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public void hideBtnNo() {
        btnNo.setVisibility(View.GONE);
    }

    public void hideBtnYes() {
        btnYes.setVisibility(View.GONE);
    }

    public void hideTitle() {
        mTitle.setVisibility(View.GONE);
    }

    /**
     * The listener runs before cancel(), so it sees the dialog still showing; cancel also fires
     * any OnCancelListener set on the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_yes:
                if (mOkListener != null) {
                    mOkListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                cancel();
                break;
            case R.id.dialog_btn_no:
                if (mCancelListener != null) {
                    mCancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                cancel();
                break;
        }
    }

    public void setBtnNo(String str) {
        btnNo.setText(str);
    }

    public void setBtnYes(String str) {
        btnYes.setText(str);
    }

    public void setCancelListener(DialogInterface.OnClickListener mCancelListener) {
        this.mCancelListener = mCancelListener;
    }

    public void setMesColor(int color) {
        mMessage.setTextColor(color);
    }

    public void setMessage(String str) {
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setText(str);
    }

    public void setOkButtonColor(int color) {
        btnYes.setTextColor(color);
    }

    public void setOkListener(DialogInterface.OnClickListener mOkListener) {
        this.mOkListener = mOkListener;
    }

    /**
     * Clears the text, then appends each span in list order; an empty list leaves the message
     * blank.
     */
    public void setSpannerMessage(List<SpannableString> str) {
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setText("");
        for (SpannableString spannableString : str) {
            mMessage.append(spannableString);
        }
    }
    /**
     * Same as setSpannerMessage but left-aligned.
     */
    public void setSpannerMessageGravityLeft(List<SpannableString> str) {
        mMessage.setGravity(Gravity.LEFT);
        mMessage.setText("");
        for (SpannableString spannableString : str) {
            mMessage.append(spannableString);
        }
    }

    /**
     * A non-empty title makes the title visible; a null or empty one keeps the current visibility
     * but still replaces the text.
     */
    public void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            mTitle.setVisibility(View.VISIBLE);
        }
        mTitle.setText(str);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    /**
     * Visibility is recomputed from the button labels on every show, replacing anything set
     * earlier by hideBtnNo or hideBtnYes. With a blank no label and an "OK" yes label, btnNo and
     * the divider are hidden and btnYes is shown. With both labels set, both buttons and the
     * divider are shown.
     */
    @Override
    public void show() {

        if ("".equals(btnNo.getText().toString().trim())) {
            btnNo.setVisibility(View.GONE);
            viewLineV.setVisibility(View.GONE);
        } else {
            btnNo.setVisibility(View.VISIBLE);
            viewLineV.setVisibility(View.VISIBLE);
        }

        if ("".equals(btnYes.getText().toString().trim())) {
            btnYes.setVisibility(View.GONE);
            viewLineV.setVisibility(View.GONE);
        } else {
            btnYes.setVisibility(View.VISIBLE);
            viewLineV.setVisibility(btnNo.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
        // The context is cast to Activity, so it must be one; nothing is shown while that activity
        // is finishing.
        if (!((Activity)context).isFinishing()){
            super.show();
        }
    }

    public void showTitle() {
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * TextView.setTextSize(float) takes sp units, so size 16 means 16sp.
     */
    public void setMessage(String str, int size) {
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextSize(size);
        mMessage.setText(str);
    }

    /**
     * Joins the three strings and makes characters 4 through 9 of the result tappable, however the
     * parts split them; the joined text needs at least 10 characters or setSpan throws.
     */
    public void setMessage(String str, String str1, String str2) {
        SpannableString spannableString = new SpannableString(str + str1 + str2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // A tap on the span opens H5Activity with INSURANCE_REUL and an empty extra
                // argument.
                H5Activity.start(context, H5Type.INSURANCE_REUL,"");
            }
        },4,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(){

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Recolors the spanned range with text_ok and turns off the underline, leaving
                // only the color change.
                ds.setColor(context.getResources().getColor(R.color.text_ok));
                ds.setUnderlineText(false); //去掉下划线
            }
        },4,10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mMessage.setGravity(Gravity.NO_GRAVITY);
        // A transparent highlight keeps the tapped range from flashing a background.
        mMessage.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mMessage.setText(spannableString);
    }
}
