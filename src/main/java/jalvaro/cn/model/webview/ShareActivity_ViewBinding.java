/*
 * Butter Knife binding for ShareActivity. It looks up four required header views by id and casts
 * each to its field's type. unbind nulls those fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package jalvaro.cn.model.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jalvaro.cn.R;
import jalvaro.cn.view.HeadView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mImageLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImageLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tx_head_title, "field 'tvTitle'", TextView.class);
    target.mImageImageRight = Utils.findRequiredViewAsType(source, R.id.img_head_right, "field 'mImageImageRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A null target means unbind already ran, so the second call fails here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mImageLeft = null;
    target.tvTitle = null;
    target.mImageImageRight = null;
  }
}
