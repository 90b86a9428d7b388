package jalvaro.cn.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;

import jalvaro.cn.R;

/**
 * Base of the app's custom dialogs: inflates the given layout into mContentView and plays an
 * enter animation on it when shown and an exit animation before dismissWithAnimation closes it
 * (by default a spring-like scale and fade, replaceable with setAnimIn/setAnimOut). Back and
 * outside taps, when allowed by setCancelable1/setCanceledOnTouchOutside1, also close it with the
 * exit animation. Plain dismiss() closes it at once.
 */
public class ExSweetAlertDialog extends Dialog {

    protected View mContentView;
    private Animation mAnimIn;
    private Animation mAnimOut;
    private boolean mCancelable1 = true;
    private boolean mCanceledOnTouchOutside1;
    private boolean mDismissing;

    public ExSweetAlertDialog(Context context, @LayoutRes int layoutId) {
        super(context, R.style.Theme_loading_dialog);
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mContentView);
        AnimationSet in = new AnimationSet(true);
        in.addAnimation(new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        in.addAnimation(new AlphaAnimation(0f, 1f));
        in.setDuration(250);
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new ScaleAnimation(1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(150);
        mAnimIn = in;
        setAnimOut(out);
    }

    public void setAnimIn(@AnimRes int animIn) {
        mAnimIn = AnimationUtils.loadAnimation(getContext(), animIn);
    }

    public void setAnimOut(@AnimRes int animOut) {
        setAnimOut(AnimationUtils.loadAnimation(getContext(), animOut));
    }

    private void setAnimOut(Animation animOut) {
        mAnimOut = animOut;
        // Kept at its end state so the content does not flash back before the dismiss runs.
        mAnimOut.setFillAfter(true);
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissing inside the callback would tear the view down mid-draw, so it is
                // posted.
                mContentView.post(() -> {
                    mDismissing = false;
                    dismiss();
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Fixed window width in px.
     */
    public void setWidth(int width) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
    }

    public void setCancelable1(boolean cancelable) {
        mCancelable1 = cancelable;
        setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside1(boolean cancel) {
        mCanceledOnTouchOutside1 = cancel;
        // Outside taps are handled in onTouchEvent so they can animate.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDismissing = false;
        mContentView.startAnimation(mAnimIn);
    }

    /**
     * Plays the exit animation, then dismisses. Repeated calls during the animation are ignored.
     */
    public void dismissWithAnimation() {
        if (mDismissing || !isShowing()) {
            return;
        }
        mDismissing = true;
        mContentView.startAnimation(mAnimOut);
    }

    @Override
    public void onBackPressed() {
        if (mCancelable1) {
            dismissWithAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanceledOnTouchOutside1 && mCancelable1) {
            View decor = getWindow().getDecorView();
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < 0 || event.getY() < 0
                    || event.getX() > decor.getWidth() || event.getY() > decor.getHeight());
            if (outside) {
                dismissWithAnimation();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
