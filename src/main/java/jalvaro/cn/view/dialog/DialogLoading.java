/*
 * Wraps a loading Dialog that cannot be cancelled, showing a spinning image and an optional
 * message. builder() must run first, because it inflates the layout, creates the dialog and
 * prepares an endless rotation, and the other methods use those fields. show() starts the spin and
 * opens the dialog, and dismiss() stops the spin and closes it. addLoadingMes shows or hides the
 * message and re-centres the spinner.
 */
package jalvaro.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.view.loadingview.RotateLoading;

public class DialogLoading {

    private Context mContext;
    private Dialog dialog;
    private ImageView loadingView;
    private RotateLoading rotateLoading;
    private TextView tvLoadMes;
    private RotateAnimation rotateAnimation;

    public DialogLoading(Context mContext) {
        this.mContext = mContext;
    }

    public DialogLoading builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
        dialog = new Dialog(mContext, R.style.LoadingDialog);
        dialog.setContentView(view);
        // Neither outside touches nor the back key close this dialog, so the caller must call
        // dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        rotateLoading = (RotateLoading) view.findViewById(R.id.rotateloading);

        loadingView = (ImageView) view.findViewById(R.id.iv_loading);
        tvLoadMes = (TextView) view.findViewById(R.id.tv_load_mes);
        // A hardware layer lets the rotation draw from a cached layer instead of re-rendering the
        // image on every frame.
        loadingView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The pivot sits at half the view's width and height, so the image turns about its centre,
        // one full turn every 500 ms, repeating until cancelled.
        rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return this;
    }

    public void addLoadingMes(String mes) {
        // Null or empty text hides the message instead of showing a blank line.
        if (TextUtils.isEmpty(mes)) {
            showMes(false);
        } else {
            tvLoadMes.setText(mes);
            showMes(true);
        }
    }



    public boolean isShowing() {
        return dialog.isShowing();
    }

    public DialogLoading dismiss() {
        rotateAnimation.cancel();
        loadingView.clearAnimation();
        if (dialog != null) {
            dialog.dismiss();
        }
        return this;
    }

    public DialogLoading show() {
        if (rotateAnimation != null) {
            loadingView.startAnimation(rotateAnimation);
        }
        // Repeated calls to show() restart the spin each time but open the dialog only once.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void showMes(boolean isShowMes) {
        // Both branches replace the image's params with a new 50 dp square. Only the centring rule
        // differs: horizontal centring when the text is shown, full centring when it is hidden.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(mContext, 50f), DisplayUtil.dp2px(mContext, 50f));
        if (isShowMes) {
            tvLoadMes.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            loadingView.setLayoutParams(params);
        } else {
            tvLoadMes.setVisibility(View.GONE);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(params);
        }
    }
}
