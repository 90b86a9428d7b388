/*
 * Draws a spinner of two arcs that a 1000 ms endless animator turns through 360° by setting angle
 * and invalidating. showLoading and hideLoading flip the loading flag that onDraw checks. The
 * attach and detach hooks pause the animator while the view is off screen and resume it on return
 * if loading is still set.
 */
package jalvaro.cn.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;

/**
 * Spinner of two opposite arcs turning around the centre. It draws only between showLoading and
 * hideLoading.
 */
public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private final int defaultSize;
    private float angle;
    private boolean loading;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size used when the parent leaves the size open: 40 dp for each side.
        defaultSize = DisplayUtil.dp2px(context, 40f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DisplayUtil.dp2px(context, 3f));
        paint.setColor(context.getResources().getColor(R.color.text_ok));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void showLoading() {
        loading = true;
        setVisibility(VISIBLE);
        // The isStarted check stops a repeated showLoading from restarting the rotation at 0°.
        if (!animator.isStarted()) {
            animator.start();
        }
        invalidate();
    }

    /**
     * Visibility is left as it is: the view stays in the layout but draws nothing once loading is
     * false.
     */
    public void hideLoading() {
        loading = false;
        animator.cancel();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!loading) {
            return;
        }
        // The oval is inset by the stroke width so the round-capped stroke is not clipped at the
        // edges.
        float inset = paint.getStrokeWidth();
        // For example, a 100 × 80 px view with a 6 px stroke gives size 80, left 16 and top 6, so
        // the oval runs from 16 to 84 across and from 6 to 74 down.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        // Two 100° arcs half a turn apart leave two 80° gaps, and both turn with angle.
        canvas.drawArc(oval, angle, 100, false, paint);
        canvas.drawArc(oval, angle + 180, 100, false, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the rotation cancelled on detach, if loading is still set.
        if (loading && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
