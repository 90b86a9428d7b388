/*
 * Draws three dots that bounce in turn, driven by one endless 900 ms animator whose 0–1 value
 * becomes the phase used in onDraw. show toggles both visibility and the running flag that onDraw
 * checks. The attach and detach hooks stop the animator while the view is off screen and restart
 * it on return if the view is still running.
 */
package jalvaro.cn.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;

/**
 * Three balls bouncing one after another. Nothing is drawn until show(true); show(false) stops
 * the bounce and hides the view.
 */
public class BallLoading extends View {

    private static final int BALLS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * One value from 0 to 1 per cycle; onDraw turns it into each ball's sine offset.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;
    private boolean running;

    public BallLoading(Context context) {
        this(context, null);
    }

    public BallLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtil.dp2px(context, 4f);
        paint.setColor(context.getResources().getColor(R.color.text_ok));
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void show(boolean show) {
        running = show;
        if (show) {
            setVisibility(VISIBLE);
            // The isStarted check keeps a repeated show(true) from restarting the cycle at zero.
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            // With running false, onDraw draws nothing even if a frame is still pending.
            animator.cancel();
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three diameters plus two gaps of one diameter: 10 radii. For example, a radius of 8 px
        // gives 48 + 32 = 80 px wide and 6 × 8 = 48 px high, before padding.
        int w = (int) (radius * 2 * BALLS + radius * 2 * (BALLS - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        float cy = getHeight() / 2f;
        // The ball's top or bottom stays inside the view. At a height of 6 radii, cy is 3r, so the
        // amplitude is 2r and a ball at its peak just touches the top edge.
        float amplitude = Math.max(0, cy - radius);
        // Centres are 4 radii apart, which leaves a gap of one diameter between balls, as
        // onMeasure allows.
        float step = radius * 4;
        float startX = getWidth() / 2f - step * (BALLS - 1) / 2f;
        for (int i = 0; i < BALLS; i++) {
            // Each ball lags the previous by a third of the cycle.
            double angle = 2 * Math.PI * (phase - i / (float) BALLS);
            canvas.drawCircle(startX + step * i, cy - (float) Math.sin(angle) * amplitude, radius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a bounce that onDetachedFromWindow cancelled, but only while show(true) is in
        // force.
        if (running && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
