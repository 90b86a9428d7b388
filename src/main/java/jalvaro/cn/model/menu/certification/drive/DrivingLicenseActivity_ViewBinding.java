/*
 * Binds the driving-licence screen's views into DrivingLicenseActivity fields and wires their
 * events, then undoes both in unbind(). The constructor looks up each id under a source view,
 * casts it and stores it in the target. For each view with a handler, it also keeps a private
 * reference so the listener can be detached later. Clicks on four views route to
 * target.onViewClicked, and each text change in the licence-name field goes to onEditTextChanged.
 * unbind() may run only once; a second call throws.
 */
package jalvaro.cn.model.menu.certification.drive;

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

/**
 * <p>
 * 行驶证页面
 */
public class DrivingLicenseActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null value marks the bindings as already cleared.
   */
  private DrivingLicenseActivity target;

  /**
   * These views are kept only so unbind() can remove the listeners set on them; the target's own
   * fields are cleared separately.
   */
  private View ivFrontView;
  private View ivBackView;
  /**
   * The watcher is kept so unbind() can remove the very same instance that was added to the field.
   */
  private TextWatcher etDriveLicenseNameTextWatcher;
  private View etDriveLicenseNameView;
  private View tvConfirmIdInfoView;
  private View ivIdBackView;

  @UiThread
  public DrivingLicenseActivity_ViewBinding(DrivingLicenseActivity target) {
    // Given only the activity, the lookup starts from the window's decor view, so any id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingLicenseActivity_ViewBinding(final DrivingLicenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method so the error shows which binding failed.
    view =
        Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a handler are only stored in the target, and no private reference is kept
    // because there is nothing to detach later.
    target.tvIdName = Utils.findRequiredViewAsType(source, R.id.tv_id_name, "field 'tvIdName'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.et_drive_license_name,
        "field 'etDriveLicenseName' and method 'onEditTextChanged'");
    target.etDriveLicenseName = Utils.castView(view, R.id.et_drive_license_name,
        "field 'etDriveLicenseName'", EditText.class);
    etDriveLicenseNameView = view;
    // Only onTextChanged forwards, and it passes the whole current text: typing "C" after "AB"
    // gives onEditTextChanged "ABC", not just "C".
    etDriveLicenseNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDriveLicenseNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_confirm_id_info,
        "field 'tvConfirmIdInfo' and method 'onViewClicked'");
    target.tvConfirmIdInfo = Utils.castView(view, R.id.tv_confirm_id_info, "field 'tvConfirmIdInfo'",
        TextView.class);
    tvConfirmIdInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title,
        "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_back,
        "field 'ivIdBack' and method 'onViewClicked'");
    target.ivIdBack = Utils.castView(view, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    ivIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFrontUp = Utils.findRequiredViewAsType(source, R.id.iv_front_up, "field 'ivFrontUp'",
        ImageView.class);
    target.ivBackUp = Utils.findRequiredViewAsType(source, R.id.iv_back_up, "field 'ivBackUp'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first, so the null check and the clearing below act on the
    // same reference.
    DrivingLicenseActivity target = this.target;
    // A second call throws here instead of failing later on listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields means the activity no longer points at views after unbinding.
    target.ivBack = null;
    target.ivFront = null;
    target.tvIdName = null;
    target.etDriveLicenseName = null;
    target.tvConfirmIdInfo = null;
    target.tvHeadTitle = null;
    target.ivIdBack = null;
    target.ivFrontUp = null;
    target.ivBackUp = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // left holding one would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ((TextView) etDriveLicenseNameView).removeTextChangedListener(etDriveLicenseNameTextWatcher);
    etDriveLicenseNameTextWatcher = null;
    etDriveLicenseNameView = null;
    tvConfirmIdInfoView.setOnClickListener(null);
    tvConfirmIdInfoView = null;
    ivIdBackView.setOnClickListener(null);
    ivIdBackView = null;
  }
}
