/*
 * Glide bitmap transformation that paints the source into a same-sized ARGB_8888 bitmap with
 * corners rounded by a pixel radius, which the constructor derives from dp. Glide calls transform,
 * which delegates to roundCrop. getId adds the rounded radius to the cache key so that images with
 * different radii are cached apart.
 */
package jalvaro.cn.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 自定义glide圆角转换，带一个int的构造方法，参数表示圆角的大小（dp）
 */

public class GlideRoundRect extends BitmapTransformation {

    /**
     * Radius of this transformation, used for drawing and in the key.
     */
    private float radius;

    /**
     * @param context 上下文
     */
    public GlideRoundRect(Context context) {
        // Defaults to a 4dp radius.
        this(context,4);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // 按照目标图片大小参数创建bitmap（复用池取，没有的话，创建）
        Bitmap resultBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The pool gives null when it holds no reusable bitmap of this size and config, so a new
        // one is allocated.
        if (resultBitmap == null) {
            resultBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(resultBitmap);
        // 设置Paint参数（抗锯齿和Paint的来源）
        Paint paint = new Paint();
        //BitmapShader:使用着色器来进行bitmap的填充
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle spans the whole source, so the shader maps it one-to-one and the requested
        // outWidth/outHeight do not change the output size.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // 将bitmap画到了canvas上（圆角）
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return resultBitmap;
    }

    /**
     * Bitmap 缓存对象 key一部分，如果因为圆角变化，有必要给不同大小的圆角bitmap在缓存时加以区分(radius)
     */
    @Override
    public String getId() {
        // With a density of 3 and 4dp, the radius is 12 and the id ends in 12.
        return GlideRoundRect.class.getName() + Math.round(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    public GlideRoundRect(Context context,int dp) {
        super(context);
        float density = (float) Resources.getSystem().getDisplayMetrics().density;
        this.radius = density * dp;
    }
}
