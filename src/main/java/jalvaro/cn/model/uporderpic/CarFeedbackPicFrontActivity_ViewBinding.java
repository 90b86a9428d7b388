/*
 * Connects CarFeedbackPicFrontActivity's fields to the views of its layout and routes every click
 * to the activity's single onViewClicked(View) handler. The two-argument constructor looks up each
 * view by resource id and assigns it to the activity's field where one exists. It also keeps its
 * own reference to each clickable view and installs a debouncing listener on it. unbind() reverses
 * this: it clears the activity's fields, detaches every listener and drops its own references.
 * unbind() may run only once per binding; a second call throws.
 */
package jalvaro.cn.model.uporderpic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalvaro.cn.R;
import jalvaro.cn.view.FilletImageView;

import io.fotoapparat.view.CameraView;

public class CarFeedbackPicFrontActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CarFeedbackPicFrontActivity target;

  /**
   * Each View field from here to ivBlack mirrors one clickable view so unbind() can remove its
   * listener. The twelve from ivInCarFrontRow to ivBlack have no matching field on the activity
   * and are reached only through clicks.
   */
  private View imgShow;

  private View imgClose;

  private View ivTakePhotos;

  private View photoFlashSet;

  private View tvCommitPhotos;

  private View tvSkipCommitPhotos;

  private View ivPhotoRemake;

  private View ivPhotoDone;

  private View ivInCarFrontRow;

  private View ivInCarRearRow;

  private View ivMainDrivingSide;

  private View ivBackSide;

  private View ivCopilotSide;

  private View ivFrontSide;

  private View ivVehicleDamage1;

  private View ivVehicleDamage2;

  private View ivVehicleDamage3;

  private View ivVehicleDamage4;

  private View ivVehicleDamage5;

  private View ivBlack;

  @UiThread
  public CarFeedbackPicFrontActivity_ViewBinding(CarFeedbackPicFrontActivity target) {
    // Uses the window's decor view as the root for every id lookup, so views anywhere in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    CarFeedbackPicFrontActivity target = this.target;
    // Throws on a second call. Because target is nulled just below, it doubles as the
    // already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the sixteen views the binding constructor assigned to its
    // fields, so no bound view stays reachable through the activity.
    target.cameraView = null;
    target.tvOverallVehicleCondition = null;
    target.tvVehicleDamageSite = null;
    target.imgShow = null;
    target.imgClose = null;
    target.ivTakePhotos = null;
    target.photoFlashSet = null;
    target.tvTips = null;
    target.tvCommitPhotos = null;
    target.tvSkipCommitPhotos = null;
    target.clShow = null;
    target.imgShow1 = null;
    target.ivPhotoRemake = null;
    target.ivPhotoDone = null;
    target.clVehicle = null;
    target.clVehicleDamage = null;

    // Each anonymous listener captures the target activity, so the listener is removed before its
    // view reference is dropped. All twenty views received a listener in the constructor, so none
    // of these calls meets a null.
    imgShow.setOnClickListener(null);
    imgShow = null;
    imgClose.setOnClickListener(null);
    imgClose = null;
    ivTakePhotos.setOnClickListener(null);
    ivTakePhotos = null;
    photoFlashSet.setOnClickListener(null);
    photoFlashSet = null;
    tvCommitPhotos.setOnClickListener(null);
    tvCommitPhotos = null;
    tvSkipCommitPhotos.setOnClickListener(null);
    tvSkipCommitPhotos = null;
    ivPhotoRemake.setOnClickListener(null);
    ivPhotoRemake = null;
    ivPhotoDone.setOnClickListener(null);
    ivPhotoDone = null;
    ivInCarFrontRow.setOnClickListener(null);
    ivInCarFrontRow = null;
    ivInCarRearRow.setOnClickListener(null);
    ivInCarRearRow = null;
    ivMainDrivingSide.setOnClickListener(null);
    ivMainDrivingSide = null;
    ivBackSide.setOnClickListener(null);
    ivBackSide = null;
    ivCopilotSide.setOnClickListener(null);
    ivCopilotSide = null;
    ivFrontSide.setOnClickListener(null);
    ivFrontSide = null;
    ivVehicleDamage1.setOnClickListener(null);
    ivVehicleDamage1 = null;
    ivVehicleDamage2.setOnClickListener(null);
    ivVehicleDamage2 = null;
    ivVehicleDamage3.setOnClickListener(null);
    ivVehicleDamage3 = null;
    ivVehicleDamage4.setOnClickListener(null);
    ivVehicleDamage4 = null;
    ivVehicleDamage5.setOnClickListener(null);
    ivVehicleDamage5 = null;
    ivBlack.setOnClickListener(null);
    ivBlack = null;
  }

  /**
   * Lookups run in layout order. A required id missing from source, or a view of the wrong class,
   * makes construction fail, so the layout and these ids must change together.
   */
  @UiThread
  public CarFeedbackPicFrontActivity_ViewBinding(final CarFeedbackPicFrontActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view. It holds the raw View so the view can be stored and given a
    // listener after the typed cast to the activity field.
    View view;
    // Views that the activity only reads, and never receives clicks from, are fetched and cast in
    // one step and get no listener or local reference.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.tvOverallVehicleCondition = Utils.findRequiredViewAsType(source, R.id.tv_overall_vehicle_condition, "field 'tvOverallVehicleCondition'", TextView.class);
    target.tvVehicleDamageSite = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_damage_site, "field 'tvVehicleDamageSite'", TextView.class);
    // The description names both the field and the click method, so a missing id reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onViewClicked'");
    // The same view is cast to FilletImageView for the activity field, while the uncast View is
    // kept locally.
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", FilletImageView.class);
    imgShow = view;
    // The debouncing listener swallows rapid repeat clicks. Every clickable view forwards to the
    // same onViewClicked, which has to tell the views apart from the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgClose follows the same three steps as imgShow: find the view with a combined description,
    // cast it for the activity field, then keep the raw View and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photos, "field 'ivTakePhotos' and method 'onViewClicked'");
    target.ivTakePhotos = Utils.castView(view, R.id.iv_take_photos, "field 'ivTakePhotos'", ImageView.class);
    ivTakePhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_flash_set, "field 'photoFlashSet' and method 'onViewClicked'");
    // photoFlashSet is a CheckBox, so the CheckBox toggles its checked state before the click
    // reaches onViewClicked.
    target.photoFlashSet = Utils.castView(view, R.id.photo_flash_set, "field 'photoFlashSet'", CheckBox.class);
    photoFlashSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_photos, "field 'tvCommitPhotos' and method 'onViewClicked'");
    target.tvCommitPhotos = Utils.castView(view, R.id.tv_commit_photos, "field 'tvCommitPhotos'", TextView.class);
    tvCommitPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_commit_photos, "field 'tvSkipCommitPhotos' and method 'onViewClicked'");
    target.tvSkipCommitPhotos = Utils.castView(view, R.id.tv_skip_commit_photos, "field 'tvSkipCommitPhotos'", TextView.class);
    tvSkipCommitPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clShow and imgShow1 are display-only. imgShow1 is a second FilletImageView, separate from
    // the clickable imgShow.
    target.clShow = Utils.findRequiredViewAsType(source, R.id.cl_show, "field 'clShow'", ConstraintLayout.class);
    target.imgShow1 = Utils.findRequiredViewAsType(source, R.id.img_show1, "field 'imgShow1'", FilletImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_remake, "field 'ivPhotoRemake' and method 'onViewClicked'");
    target.ivPhotoRemake = Utils.castView(view, R.id.iv_photo_remake, "field 'ivPhotoRemake'", ImageView.class);
    ivPhotoRemake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_done, "field 'ivPhotoDone' and method 'onViewClicked'");
    target.ivPhotoDone = Utils.castView(view, R.id.iv_photo_done, "field 'ivPhotoDone'", ImageView.class);
    ivPhotoDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clVehicle = Utils.findRequiredViewAsType(source, R.id.cl_vehicle, "field 'clVehicle'", ConstraintLayout.class);
    target.clVehicleDamage = Utils.findRequiredViewAsType(source, R.id.cl_vehicle_damage, "field 'clVehicleDamage'", ConstraintLayout.class);
    // From here on the views are clickable only. The description names just the method, no
    // activity field is set, and the View is kept solely for unbind().
    view = Utils.findRequiredView(source, R.id.iv_in_car_front_row, "method 'onViewClicked'");
    ivInCarFrontRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_in_car_rear_row, "method 'onViewClicked'");
    ivInCarRearRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_driving_side, "method 'onViewClicked'");
    ivMainDrivingSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_side, "method 'onViewClicked'");
    ivBackSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copilot_side, "method 'onViewClicked'");
    ivCopilotSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front_side, "method 'onViewClicked'");
    ivFrontSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_damage1, "method 'onViewClicked'");
    ivVehicleDamage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_damage2, "method 'onViewClicked'");
    ivVehicleDamage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_damage3, "method 'onViewClicked'");
    ivVehicleDamage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_damage4, "method 'onViewClicked'");
    ivVehicleDamage4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_damage5, "method 'onViewClicked'");
    ivVehicleDamage5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivBlack is bound last, so if any earlier lookup throws, this view never receives a listener.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
    ivBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
