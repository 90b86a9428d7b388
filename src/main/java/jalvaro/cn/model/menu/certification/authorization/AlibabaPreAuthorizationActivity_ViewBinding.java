/*
 * Binds the activity's checkbox field and routes clicks on the back, question, go and agreement
 * views to onViewClicked, keeping each clicked view so unbind can detach its listener.
 * ButterKnife.bind in the activity builds it against the window's decor view, and unbind undoes
 * every assignment and may run only once.
 */
package jalvaro.cn.model.menu.certification.authorization;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;

public class AlibabaPreAuthorizationActivity_ViewBinding implements Unbinder {
  private AlibabaPreAuthorizationActivity target;

  private View viewBack;

  private View viewQuestion;

  private View viewGoAuthorization;

  private View viewAggrement;

  @UiThread
  public AlibabaPreAuthorizationActivity_ViewBinding(AlibabaPreAuthorizationActivity target) {
    // The whole decor view is the search root, so the ids must be in the content layout the
    // activity set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlibabaPreAuthorizationActivity_ViewBinding(final AlibabaPreAuthorizationActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing, naming the field or method in the
    // message, so a layout lacking any of these five ids fails at bind time rather than on a
    // click.
    target.cbAuthorition = Utils.findRequiredViewAsType(source, R.id.cb_authorition, "field 'cbAuthorition'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the shared
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhimaxinyong_question, "method 'onViewClicked'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_authorization, "method 'onViewClicked'");
    viewGoAuthorization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorization_aggrement, "method 'onViewClicked'");
    viewAggrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlibabaPreAuthorizationActivity target = this.target;
    // The target is read into a local and the field nulled first, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAuthorition = null;

    // Removing each listener drops the anonymous class that holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewGoAuthorization.setOnClickListener(null);
    viewGoAuthorization = null;
    viewAggrement.setOnClickListener(null);
    viewAggrement = null;
  }
}
