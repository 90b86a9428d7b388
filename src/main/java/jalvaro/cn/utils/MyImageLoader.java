package jalvaro.cn.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载器：默认用 Glide 加载图片地址，页面可重写 displayImage 自定义加载方式。
 */
public abstract class MyImageLoader extends ImageLoader {

    /**
     * Glide loads whatever path object the banner gives, such as a URL string or a resource id,
     * into the view; pages may override this.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
