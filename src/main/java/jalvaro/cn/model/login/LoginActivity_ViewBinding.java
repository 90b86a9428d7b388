/*
 * Connects LoginActivity's layout to its fields and handlers. The constructor looks up each
 * required view by id and casts it into the matching field. It wires clicks on four views to
 * onClick through DebouncingOnClickListener, and text changes on the two EditTexts to the two
 * change handlers. Every view that gets a listener is also kept here, so unbind can detach that
 * listener after nulling all target fields. unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package jalvaro.cn.model.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;
import jalvaro.cn.view.loadingview.BallLoading;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivBackView;

  private TextWatcher phoneTextWatcher;

  private View etLoginPhoneView;

  private TextWatcher verficatTextWatcher;

  private View etLoginVerficatView;

  private View tvVerficatTimeView;

  private View tvLoginLoginView;

  private View ivLoginWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set;
    // LoginActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Repeated rapid clicks are filtered before doClick forwards to the shared onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone' and method 'onPhoneEditTextChanged'");
    target.etLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    etLoginPhoneView = view;
    // Only onTextChanged forwards, passing the whole current text; the before and after callbacks
    // are empty. The watcher is kept in a field because removeTextChangedListener needs the same
    // instance in unbind.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_login_verficat, "field 'etLoginVerficat' and method 'onEditTextChanged'");
    target.etLoginVerficat = Utils.castView(view, R.id.et_login_verficat, "field 'etLoginVerficat'", EditText.class);
    etLoginVerficatView = view;
    // This watcher mirrors the phone watcher but calls onEditTextChanged, and it is stored
    // separately for removal.
    verficatTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(verficatTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_verficat_time, "field 'tvVerficatTime' and method 'onClick'");
    target.tvVerficatTime = Utils.castView(view, R.id.tv_verficat_time, "field 'tvVerficatTime'", TextView.class);
    tvVerficatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tvLoginLogin' and method 'onClick'");
    target.tvLoginLogin = Utils.castView(view, R.id.tv_login_login, "field 'tvLoginLogin'", TextView.class);
    tvLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so only the field is set and no view reference is kept for
    // unbind.
    target.cbLoginCheck = Utils.findRequiredViewAsType(source, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLoginArgment = Utils.findRequiredViewAsType(source, R.id.tv_login_argment, "field 'tvLoginArgment'", TextView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvUserSecretAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_secret_agreement, "field 'tvUserSecretAgreement'", TextView.class);
    target.ballLoad = Utils.findRequiredViewAsType(source, R.id.ball_load, "field 'ballLoad'", BallLoading.class);
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
    ivLoginWechatView = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.etLoginPhone = null;
    target.etLoginVerficat = null;
    target.tvVerficatTime = null;
    target.tvLoginLogin = null;
    target.cbLoginCheck = null;
    target.ivLogo = null;
    target.tvLoginArgment = null;
    target.tvUserAgreement = null;
    target.tvUserSecretAgreement = null;
    target.ballLoad = null;
    target.ivLoginWechat = null;

    // Listeners are removed through the saved view references, because the target's fields have
    // already been nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((TextView) etLoginPhoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    etLoginPhoneView = null;
    ((TextView) etLoginVerficatView).removeTextChangedListener(verficatTextWatcher);
    verficatTextWatcher = null;
    etLoginVerficatView = null;
    tvVerficatTimeView.setOnClickListener(null);
    tvVerficatTimeView = null;
    tvLoginLoginView.setOnClickListener(null);
    tvLoginLoginView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
  }
}
