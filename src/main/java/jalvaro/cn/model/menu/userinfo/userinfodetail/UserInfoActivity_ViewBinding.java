/*
 * Connects UserInfoActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id and casts it to the field's type. For the four clickable
 * ids it also installs a listener that forwards to target.onClick and keeps the view so unbind can
 * detach that listener. unbind reverses all of this once: it clears the fields and listeners, and
 * it throws if called again.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131296561;

  private View view2131296683;

  private View view2131296685;

  private View view2131296684;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // When only the activity is given, views are searched under its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onClick'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131296561 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main looper
    // re-enables clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.ivUserinfoIcon = Utils.findRequiredViewAsType(source, R.id.iv_userinfo_icon, "field 'ivUserinfoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo_icon, "field 'llUserinfoIcon' and method 'onClick'");
    target.llUserinfoIcon = Utils.castView(view, R.id.ll_userinfo_icon, "field 'llUserinfoIcon'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserinfoNickname = Utils.findRequiredViewAsType(source, R.id.iv_userinfo_nickname, "field 'ivUserinfoNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo_nick, "field 'llUserinfoNick' and method 'onClick'");
    target.llUserinfoNick = Utils.castView(view, R.id.ll_userinfo_nick, "field 'llUserinfoNick'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUserinfoPhone = Utils.findRequiredViewAsType(source, R.id.iv_userinfo_phone, "field 'ivUserinfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo_phone, "field 'llUserinfoPhone' and method 'onClick'");
    target.llUserinfoPhone = Utils.castView(view, R.id.ll_userinfo_phone, "field 'llUserinfoPhone'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.ivUserinfoIcon = null;
    target.llUserinfoIcon = null;
    target.ivUserinfoNickname = null;
    target.llUserinfoNick = null;
    target.ivUserinfoPhone = null;
    target.llUserinfoPhone = null;

    // Each stored clickable view drops its listener, so the view no longer reaches the activity
    // through the listener's captured target.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
