/*
 * Connects ChangeMobileActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view, casts it into the matching field, and attaches
 * debounced click listeners or text watchers that forward to onClick, onEditTextChanged and
 * onVerficatEditTextChanged. The views and watchers are kept in fields so that unbind can detach
 * exactly what was attached and null the activity's view fields.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private ChangeMobileActivity target;

  private View view2131296561;

  private TextWatcher view2131296425TextWatcher;

  private View view2131296425;

  private TextWatcher view2131296428TextWatcher;

  private View view2131296428;

  private View view2131297158;

  private View view2131296959;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onClick'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    view2131296561 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, then calls doClick, which forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMobilenum = Utils.findRequiredViewAsType(source, R.id.tv_mobilenum, "field 'tvMobilenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_new_mobilenum, "field 'etNewMobilenum' and method 'onEditTextChanged'");
    target.etNewMobilenum = Utils.castView(view, R.id.et_new_mobilenum, "field 'etNewMobilenum'", EditText.class);
    // The view and its watcher are both kept so that unbind can remove this exact watcher
    // instance.
    view2131296425 = view;
    // Only onTextChanged forwards anything; the before and after callbacks are empty, so the
    // handler receives the new text without start or count.
    view2131296425TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296425TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_verficat, "field 'etVerficat' and method 'onVerficatEditTextChanged'");
    target.etVerficat = Utils.castView(view, R.id.et_verficat, "field 'etVerficat'", EditText.class);
    view2131296428 = view;
    view2131296428TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296428TextWatcher);
    // The resend label is both a click target and a field whose enabled state the activity toggles
    // during the countdown.
    view = Utils.findRequiredView(source, R.id.tv_verficat_time, "field 'tvVerficatTime' and method 'onClick'");
    target.tvVerficatTime = Utils.castView(view, R.id.tv_verficat_time, "field 'tvVerficatTime'", TextView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_comfire, "field 'tvChangeComfire' and method 'onClick'");
    target.tvChangeComfire = Utils.castView(view, R.id.tv_change_comfire, "field 'tvChangeComfire'", TextView.class);
    view2131296959 = view;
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
    ChangeMobileActivity target = this.target;
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.ivLeftBack = null;
    target.tvMobilenum = null;
    target.etNewMobilenum = null;
    target.etVerficat = null;
    target.tvVerficatTime = null;
    target.tvChangeComfire = null;

    // Listeners are removed through the stored views, because the activity fields were nulled just
    // above.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    ((TextView) view2131296425).removeTextChangedListener(view2131296425TextWatcher);
    view2131296425TextWatcher = null;
    view2131296425 = null;
    ((TextView) view2131296428).removeTextChangedListener(view2131296428TextWatcher);
    view2131296428TextWatcher = null;
    view2131296428 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
  }
}
