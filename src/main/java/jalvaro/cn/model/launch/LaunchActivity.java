/*
 * Runs the splash screen. onCreate either goes straight to the main screen when the intent URI
 * contains launchHwFlags, or shows the launch layout, asks the presenter for an ad and requests
 * permissions two seconds later. navigateNext, passed as the permission callback, sends a
 * first-time user to the guide and a user flagged by onSkipReady to main. Everyone else gets a
 * three-second countdown that ends at main. showAd sets adReady and loads the ad image, preferring
 * a URL cached in SP. The countdown, the permission timer and the ad click subscriptions are
 * shared state that goToMain and onDestroy stop together.
 */
package jalvaro.cn.model.launch;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding.view.RxView;
import app.log.util.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.LaunchAdEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.ImmersiveModeUtil;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.utils.TimeHelper;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LaunchActivity extends BaseActivity implements LaunchContract.LaunchView {
    /**
     * Read with a default of true; GuideActivity writes false, so only the first launch opens the
     * guide.
     */
    public static final String FIRST_OPEN_APP_KEY = "LaunchActivity#FIRST_OPEN_APP";
    /**
     * Stores an ad image URL, written when a fresh image loads or when the cached one fails and
     * the fresh URL is retried.
     */
    public static final String LAUNCH_AD_URL_KEY = "LaunchActivity#LAUNCH_AD_URL";

    @BindView(R.id.iv_launch)
    ImageView ivLaunch;
    @Inject
    SP sp;
    @Inject
    LaunchPresenter presenter;
    @Inject
    UserRepository loginManager;
    private LaunchAdEntity launchAd;
    private LaunchAdEntity.AdBean adBean;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    /**
     * Set only by showAd. Until then, countdown ticks leave the launch image showing.
     */
    private boolean adReady;
    @BindView(R.id.colltime)
    TextView time;
    @BindView(R.id.ll_colltime)
    LinearLayout ll_colltime;
    private Subscription countdown;
    private Subscription permissionTimer;
    private final CompositeSubscription adClicks = new CompositeSubscription();
    /**
     * Set by onSkipReady and read only when navigateNext runs, so it has no effect on a countdown
     * that has already started.
     */
    private boolean skipRequested = false;

    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
        };
        // navigateNext is passed to requestPermission as the callback.
        requestPermission(permissions, this::navigateNext, R.string.base_permission_needed);
    }

    private void navigateNext() {
        boolean firstOpenApp = sp.getBoolean(FIRST_OPEN_APP_KEY, true);
        if (firstOpenApp) {
            GuideActivity.start(this);
            finish();
        } else if (skipRequested) {
            goToMain();
        } else {
            // interval(0, 1s).take(4) emits 0..3, which map to 3, 2, 1, 0. The label shows 3s down
            // to 0s over about three seconds, and on completion goToMain runs.
            countdown = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .take(3 + 1)
                    .map(integer -> 3 - integer)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(integer -> {
                        // Ticks that arrive before showAd change nothing on screen.
                        if (adReady) {
                            ll_colltime.setVisibility(View.VISIBLE);
                            time.setText(String.valueOf(integer) + "s");
                            ivLaunch.setVisibility(View.GONE);
                            // Each tick with adReady adds another click subscription to adClicks;
                            // stopTimers clears all of them.
                            adClicks.add(RxView.clicks(ivAd)
                               .throttleFirst(3000, TimeUnit.MILLISECONDS)
                               .subscribe(click -> {
                                   if (NetUtil.isNetworkAvailable(this)) {
                                       // Stopping the countdown here keeps its completion from
                                       // opening main on top of the ad's target.
                                       if (countdown != null && !countdown.isUnsubscribed()) {
                                           countdown.unsubscribe();
                                       }
                                       Log.e("timeStamp", "" + TimeHelper.getSecondTimestampTwo(new Date()));
                                       if (adBean != null) {
                                           // A link of "-99" opens the invitation screen when
                                           // logged in, otherwise the login screen with isNeedJump
                                           // true, instead of a web page.
                                           if (adBean.getLink_url().equals("-99")) {
                                               if (loginManager.isLoggedIn()) {
                                                   startActivity(new Intent(this, InvitationActivity.class));
                                               } else {
                                                   Intent intent = new Intent(this, LoginActivity.class);
                                                   intent.putExtra("isNeedJump", true);
                                                   startActivity(intent);
                                               }
                                               finish();
                                           } else {
                                               // Compares the current time in seconds with
                                               // end_time, inclusive. For example, now 1000 and end
                                               // 1000 still opens the page, while now 1001 shows
                                               // the "event has ended" toast and goes to main.
                                               if (TimeHelper.getSecondTimestamp(new Date()) <= adBean.getEnd_time()) {
                                                   H5Activity.start(this, H5Type.MSG_DETAIL.setName("ACME RIDE"), adBean.getLink_url());
                                                   finish();
                                               } else {
                                                   toast("活动已结束");
                                                   goToMain();
                                               }
                                           }
                                       }
                                   } else {
                                       toast(R.string.network_error);
                                   }
                               }));
                        }
                    }, Logger::d, () -> {
                        goToMain();
                    });
        }
    }

    /**
     * Cuts the string at the first '?'. For example, "a.png?v=2" becomes "a.png", and a string
     * without '?' is returned unchanged.
     */
    private String stripQuery(String url) {
        int index = url.indexOf("?");
        if (index < 0) {
            return url;
        }
        return url.substring(0, index);
    }

    private void goToMain() {
        // The timers are stopped first, so a countdown or permission timer still running cannot
        // open main a second time.
        stopTimers();
        MainActivity.start(this);
        finish();
    }

    /**
     * Each subscription may still be null if its step never ran. clear() empties adClicks but
     * leaves it able to accept new subscriptions.
     */
    private void stopTimers() {
        if (countdown != null) {
            countdown.unsubscribe();
        }
        if (permissionTimer != null) {
            permissionTimer.unsubscribe();
        }
        adClicks.clear();
    }

    @Override
    public void onSkipReady() {
        skipRequested = true;
    }

    @Override
    public void initDagger2() {
        // Builds a fresh component for each activity, and the module receives this activity as
        // both view and context.
        LaunchComponentImpl.builder()
                           .setAppComponent(MyApplication.getAppComponent())
                           .setModule(new LaunchModule(this, this))
                           .build()
                           .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On API 26 and 27 Xiaomi devices whose ro.miui.notch property reads 1, calls the hidden
        // addExtraFlags by reflection. If that method is missing, the failure is only logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            if ("Xiaomi".equals(Build.MANUFACTURER)) {
                if (hasSystemPropertyFlag("ro.miui.notch", 0)) {
                    try {
                        Method addExtraFlags = Window.class.getMethod("addExtraFlags", int.class);
                        addExtraFlags.invoke(getWindow(), 0x00000100 | 0x00000200 | 0x00000400);
                    } catch (Exception e) {
                        Log.i("LaunchActivity.class", "addExtraFlags not found.");
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, the short-edges cutout mode lets the fullscreen window extend
            // into the display cutout.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // The whole intent URI string is searched. A match skips the layout, view binding, ad load
        // and permission request entirely.
        if (getIntent().toUri(Intent.URI_INTENT_SCHEME).contains("launchHwFlags")) {
            goToMain();
        } else {
            setContentView(R.layout.activity_launch);
            ButterKnife.bind(this);
            // The ad request starts before the two-second delay, so it can finish before
            // navigateNext checks adReady.
            presenter.loadLaunchAd();
            // interval(2, 1).take(1) fires once, after two seconds; errors are ignored.
            permissionTimer = Observable.interval(2, 1, TimeUnit.SECONDS)
               .take(1)
               .compose(RxUtil.applySchedulers())
               .subscribe(integer -> {
                   requestPermissions();
               }, error -> {
               });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending callbacks so none of them can open a screen after destruction.
        stopTimers();
        super.onDestroy();
    }

    /**
     * The empty body disables back on the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onRequestPermissionFailed(String[] permissions) {
        super.onRequestPermissionFailed(permissions);
        // The confirm button finishes the activity, and the other button's handler does nothing.
        showDialog("提示", "获取权限失败，退出应用？", "确定", "",
                (dialog, which) -> finish(),
                (dialog, which) -> {
                });
    }

    @OnClick(R.id.ll_colltime)
    public void onViewClicked(View view) {
        // goToMain stops the countdown, so the countdown's completion cannot open main a second
        // time.
        if (view.getId() == R.id.ll_colltime) {
            // goToMain stops the countdown, which is still null if this click arrives before
            // navigateNext has built it.
            goToMain();
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersiveModeUtil.setStatusBarTransparent(this);
        ImmersiveModeUtil.setStatusBarDarkMode(this, true);
    }

    /**
     * Calls the static android.os.SystemProperties.getInt by reflection and returns true only when
     * the value is exactly 1. Any failure, including the class or method being absent, yields
     * false.
     */
    public static boolean hasSystemPropertyFlag(String key, int defaultValue) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("getInt", String.class, int.class);
            int result = (int) get.invoke(systemProperties, key, defaultValue);
            return result == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public void showAd(LaunchAdEntity ad) {
        // adReady is set before the image is checked, so later countdown ticks show the ad UI even
        // while the image is still loading.
        adReady = true;
        this.launchAd = ad;
        // Only the first ad in the list is used.
        adBean = ad.getAd().get(0);
        if (adBean.getImg() != null && !adBean.getImg().isEmpty()) {
            String picName = stripQuery(adBean.getImg());
            // Reuses the cached URL when it contains the new URL minus its query. For example,
            // cache "a.png?v=1" and new "a.png?v=2" strip to "a.png", so the cached URL loads. If
            // that load fails, the fresh URL is loaded and stored.
            if (sp.getString(LAUNCH_AD_URL_KEY).contains(picName)) {
                Glide.with(this)
                            .load(sp.getString(LAUNCH_AD_URL_KEY))
                            .dontAnimate()
                            .placeholder(R.drawable.image_launch_ad_bg)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    Glide.with(LaunchActivity.this)
                                                .load(adBean.getImg())
                                                .dontAnimate()
                                                .placeholder(R.drawable.image_launch_ad_bg)
                                                .into(ivAd);
                                    sp.putString(LAUNCH_AD_URL_KEY, adBean.getImg());
                                    // Returning false lets Glide handle the failure on ivAd as it
                                    // normally would.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(ivAd);
            } else {
                Glide.with(this)
                            .load(adBean.getImg())
                            .dontAnimate()
                            .placeholder(R.drawable.image_launch_ad_bg)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // If a fresh ad image fails to load, the splash goes straight
                                    // to main.
                                    goToMain();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // The URL is stored only after a successful load, so the next
                                    // launch can reuse it.
                                    sp.putString(LAUNCH_AD_URL_KEY, adBean.getImg());
                                    return false;
                                }
                            })
                            .into(ivAd);
            }
        } else {
            // An empty or null image URL skips the ad and goes to main.
            goToMain();
        }
    }

}
