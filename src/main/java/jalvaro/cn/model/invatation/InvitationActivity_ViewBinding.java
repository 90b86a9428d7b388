/*
 * Binds InvitationActivity's views and click handlers from its layout, and undoes that binding.
 * The two-argument constructor looks up the back, friend-share and Moments-share images, stores
 * them on the activity and routes their debounced clicks to onViewClicked; the value text view is
 * only looked up. unbind() clears the activity's view fields and listeners, and may be called only
 * once.
 */
package jalvaro.cn.model.invatation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners.
   */
  private View viewBack;

  private View viewWechatFriend;

  private View viewWechatCircle;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivWechatFriend = null;
    target.ivWechatCricle = null;
    target.tvValue = null;

    // Listeners are removed so the views stop holding references back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWechatFriend.setOnClickListener(null);
    viewWechatFriend = null;
    viewWechatCircle.setOnClickListener(null);
    viewWechatCircle = null;
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener forwards a click only when it is not part of a rapid repeat, so fast
    // double taps do not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_friend, "field 'ivWechatFriend' and method 'onViewClicked'");
    target.ivWechatFriend = Utils.castView(view, R.id.iv_wechat_friend, "field 'ivWechatFriend'", ImageView.class);
    viewWechatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_cricle, "field 'ivWechatCricle' and method 'onViewClicked'");
    target.ivWechatCricle = Utils.castView(view, R.id.iv_wechat_cricle, "field 'ivWechatCricle'", ImageView.class);
    viewWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The value text view takes no click listener, so unbind() only nulls its field.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }
}
