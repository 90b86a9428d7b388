/*
 * Connects BindMobileActivity's fields and handlers to views in its layout. The constructor finds
 * each view by id, casts it into the activity field, and attaches click listeners or text watchers
 * that forward to onViewClicked, onEditTextChanged and onVerficatEditTextChanged. The binding
 * keeps its own reference to every view that received a listener, so unbind can detach those
 * listeners and then null both the activity fields and its own references. A binding can be
 * unbound only once.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;
import jalvaro.cn.view.loadingview.BallLoading;

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private BindMobileActivity target;

  private View ivLeftBackView;

  private View etLoginPhoneView;

  /**
   * Kept so that unbind can remove this exact watcher, because removeTextChangedListener matches
   * by instance.
   */
  private TextWatcher phoneTextWatcher;

  private View etLoginVerficatView;

  private TextWatcher verficatTextWatcher;

  private View tvVerficatTimeView;

  private View tvNoacceptVerView;

  private View tvBindLoginView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an exception that names the field when the id is
    // missing, so a layout without any of these ids fails at bind time.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone' and method 'onEditTextChanged'");
    target.etLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    etLoginPhoneView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything: it passes the full current text p0 to the activity
        // on every edit, while the before and after hooks do nothing.
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_login_verficat, "field 'etLoginVerficat' and method 'onVerficatEditTextChanged'");
    target.etLoginVerficat = Utils.castView(view, R.id.et_login_verficat, "field 'etLoginVerficat'", EditText.class);
    etLoginVerficatView = view;
    verficatTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVerficatEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(verficatTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_verficat_time, "field 'tvVerficatTime' and method 'onViewClicked'");
    target.tvVerficatTime = Utils.castView(view, R.id.tv_verficat_time, "field 'tvVerficatTime'", TextView.class);
    tvVerficatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llGetver gets no listener, so no view reference is kept for it and unbind has nothing to
    // detach.
    target.llGetver = Utils.findRequiredViewAsType(source, R.id.ll_getver, "field 'llGetver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_noaccept_ver, "field 'tvNoacceptVer' and method 'onViewClicked'");
    target.tvNoacceptVer = Utils.castView(view, R.id.tv_noaccept_ver, "field 'tvNoacceptVer'", TextView.class);
    tvNoacceptVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_login, "field 'tvBindLogin' and method 'onViewClicked'");
    target.tvBindLogin = Utils.castView(view, R.id.tv_bind_login, "field 'tvBindLogin'", TextView.class);
    tvBindLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ballLoading = Utils.findRequiredViewAsType(source, R.id.bind_load, "field 'ballLoading'", BallLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first, so the activity stops holding views; then the
    // listeners are detached through the references this binding kept.
    target.tvHeadTitle = null;
    target.ivLeftBack = null;
    target.etLoginPhone = null;
    target.etLoginVerficat = null;
    target.tvVerficatTime = null;
    target.llGetver = null;
    target.tvNoacceptVer = null;
    target.tvBindLogin = null;
    target.ballLoading = null;

    // Click listeners are set to null and text watchers are removed using the instances stored by
    // the constructor, after which each view reference is dropped.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    ((TextView) etLoginPhoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    etLoginPhoneView = null;
    ((TextView) etLoginVerficatView).removeTextChangedListener(verficatTextWatcher);
    verficatTextWatcher = null;
    etLoginVerficatView = null;
    tvVerficatTimeView.setOnClickListener(null);
    tvVerficatTimeView = null;
    tvNoacceptVerView.setOnClickListener(null);
    tvNoacceptVerView = null;
    tvBindLoginView.setOnClickListener(null);
    tvBindLoginView = null;
  }
}
