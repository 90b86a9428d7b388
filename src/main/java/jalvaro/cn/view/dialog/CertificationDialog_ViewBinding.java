/*
 * Connects CertificationDialog's annotated fields and click handler to views found under a source
 * view, and implements ButterKnife's Unbinder. The constructor looks up each required view, casts
 * it to the field's type and stores it on the target. The four clickable views also get a
 * debouncing listener that calls target.onClick, and are kept in private fields. unbind later
 * clears both the target's fields and those listeners, and it may run only once.
 */
package jalvaro.cn.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class CertificationDialog_ViewBinding implements Unbinder {
  private CertificationDialog target;

  private View viewRightClose;

  private View viewIdcard;

  private View viewCarcard;

  private View viewDeposit;

  @UiThread
  public CertificationDialog_ViewBinding(CertificationDialog target) {
    // Uses the dialog window's decor view as the search root, so this constructor only finds the
    // views once the dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
    this.target = target;

    View view;
    // If the view is missing, findRequiredView throws an error whose message uses this description
    // string; if the view has the wrong type, castView fails the same way.
    view = Utils.findRequiredView(source, R.id.right_close, "field 'colse' and method 'onClick'");
    target.colse = Utils.castView(view, R.id.right_close, "field 'colse'", ImageView.class);
    // Kept so that unbind can detach this listener after the target's field has been cleared.
    viewRightClose = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_certification_idcard, "field 'btnCertificationIdcard' and method 'onClick'");
    target.btnCertificationIdcard = Utils.castView(view, R.id.btn_certification_idcard, "field 'btnCertificationIdcard'", Button.class);
    viewIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarcard = Utils.findRequiredViewAsType(source, R.id.tv_carcard, "field 'tvCarcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_certification_carcard, "field 'btnCertificationCarcard' and method 'onClick'");
    target.btnCertificationCarcard = Utils.castView(view, R.id.btn_certification_carcard, "field 'btnCertificationCarcard'", Button.class);
    viewCarcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_certification_deposit, "field 'btnCertificationDeposit' and method 'onClick'");
    target.btnCertificationDeposit = Utils.castView(view, R.id.btn_certification_deposit, "field 'btnCertificationDeposit'", Button.class);
    viewDeposit = view;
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
    CertificationDialog target = this.target;
    // A second call to unbind throws here instead of reaching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colse = null;
    target.tvIdcard = null;
    target.btnCertificationIdcard = null;
    target.tvCarcard = null;
    target.btnCertificationCarcard = null;
    target.tvDeposit = null;
    target.btnCertificationDeposit = null;

    // Detaching the listeners removes each view's reference back to the dialog through its
    // anonymous listener.
    viewRightClose.setOnClickListener(null);
    viewRightClose = null;
    viewIdcard.setOnClickListener(null);
    viewIdcard = null;
    viewCarcard.setOnClickListener(null);
    viewCarcard = null;
    viewDeposit.setOnClickListener(null);
    viewDeposit = null;
  }
}
