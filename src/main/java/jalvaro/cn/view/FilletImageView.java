/*
 * Clips the normal image drawing in onDraw to a rounded rectangle the size of the view. When the
 * flag set by setDrawStroke is on, it then draws a rounded outline on top with the same 6 dp
 * radius. The path, rectangle and paint are reused fields rebuilt on each draw, so a size change
 * needs no extra handling.
 */
package jalvaro.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;

/**
 * Image clipped to rounded corners. With the stroke on it also draws a highlighted rounded border,
 * which marks the photo slot to be taken next.
 */
public class FilletImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean drawStroke;

    public FilletImageView(Context context) {
        this(context, null);
    }

    public FilletImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtil.dp2px(context, 6f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2f));
        strokePaint.setColor(context.getResources().getColor(R.color.text_ok));
    }

    public void setDrawStroke(boolean drawStroke) {
        this.drawStroke = drawStroke;
        invalidate();
    }

    /**
     * Redraws the corners and, when on, the border.
     */
    public void doDrawRoundRect() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after super.onDraw keeps the clip from cutting the
        // border drawn afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (drawStroke) {
            // A stroke is centred on its path, so insetting by half its width (1 dp for the 2 dp
            // stroke) keeps the whole border inside the view instead of losing its outer half at
            // the edges.
            float half = strokePaint.getStrokeWidth() / 2;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }
    }
}
