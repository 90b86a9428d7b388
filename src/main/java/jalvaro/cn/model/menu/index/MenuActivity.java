/*
 * Drives a side-menu screen showing the user's profile summary, order, violation and certification
 * hints, an unread-message dot and an ad banner. It is the view side of an MVP pair: Dagger fills
 * presenter and messageService, onCreate subscribes the presenter, and onResume asks it for user
 * info and ads every time the screen returns. The MenuContract.View2 methods it implements, such
 * as showUserInfo and showAds, put data on screen. showUserInfo stores the certification bean that
 * the click handler forwards, and showAds keeps the ad list that banner taps and autoplay read.
 * Most rows open their screen only after a network check.
 */
package jalvaro.cn.model.menu.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.user.UserRepository;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.AdEntitys;
import jalvaro.cn.date.entity.AdEntitys.AdEntity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.coupon.CouponActivity;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.model.menu.certification.index.CertificationActivity;
import jalvaro.cn.model.menu.message.MessageInfoActivity;
import jalvaro.cn.model.menu.order.OrderListActivity;
import jalvaro.cn.model.menu.setting.SettingActivity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;
import jalvaro.cn.model.menu.userinfo.userinfodetail.UserInfoActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.ImmersiveModeUtil;
import jalvaro.cn.utils.MyImageLoader;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.StatusBarUtil;
import jalvaro.cn.view.GlideRoundRect;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MenuActivity extends BaseActivity implements MenuContract.View2 {

    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_certification_state)
    TextView tvCertificationState;
    @BindView(R.id.cl_message)
    ConstraintLayout cl_message;
    @BindView(R.id.tv_illegal_state)
    TextView tvIllegalState;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    RelativeLayout rl_3;
    @BindView(R.id.rl_4)
    RelativeLayout rl_4;
    @BindView(R.id.rl_5)
    RelativeLayout rl_5;
    @BindView(R.id.rl_6)
    LinearLayout rl_6;
    @BindView(R.id.tv_menu_contact_service)
    TextView tvMenuContactService;
    @BindView(R.id.iv_message_remind)
    ImageView iv_message_remind;

    @Inject
    MenuPresenter presenter;
    @Inject
    UserRepository messageService;

    /**
     * Replaced on each showUserInfo and null until user info first arrives.
     */
    private UserEntity.MeOrderBean order;
    /**
     * Forwarded to CertificationActivity as the verf_State extra, so that screen gets null if the
     * user taps before user info has loaded.
     */
    private UserEntity.CertificatBean certificate;
    @BindView(R.id.banner_coupon)
    Banner banner_coupon;
    /**
     * Starts empty and is never set to null. showAds replaces it and compares new lists against
     * it, and banner taps index into it by position.
     */
    private List<AdEntity> adEntities = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu_coupon)
    TextView tvMenuCoupon;

    /**
     * 系统不支持修改状态栏文字颜色时，调整返回按钮和头像的位置
     */
    private void adjustHeaderMargins() {
        // Views are moved only when neither Flyme nor MIUI 6+ is detected and the API level is
        // below 23 (Marshmallow); otherwise the layout's own bias is kept.
        if (!StatusBarUtil.isMeizuFlymeOS() && !StatusBarUtil.isMIUI6Later()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConstraintLayout.LayoutParams ivBackLp = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
            // A bias of 0.08 puts the back button 8% of the way down its constraint span, and the
            // avatar below is set to 35%.
            ivBackLp.verticalBias = 0.08f;
            ivBack.setLayoutParams(ivBackLp);

            ConstraintLayout.LayoutParams ivHeadLp = (ConstraintLayout.LayoutParams) ivHead.getLayoutParams();
            ivHeadLp.verticalBias = 0.35f;
            ivHead.setLayoutParams(ivHeadLp);
        }
    }

    /**
     * 防止连续短时间点击多次
     */
    private static long lastClickTime;

    /**
     * Returns true when called within 2000 ms of the previous call; with lastClickTime starting at
     * 0, the first call returns false. The timestamp is updated on every call, including rejected
     * ones, so steady tapping keeps extending the block: calls at 10000, 11500 and 13000 ms return
     * false, true, true. Being static and synchronized, the window is shared by all instances and
     * threads.
     */
    public synchronized static boolean isDoubExecute() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime < 2000;
        lastClickTime = System.currentTimeMillis();
        return flag;
    }

    /**
     * 无网络监测
     *
     * @return false:有网络  true：无网络
     */
    private boolean ensureNetwork() {
        // checkNetWorkState is inherited from BaseActivity, and the toast is the only feedback the
        // user gets before the caller returns early.
        if (!checkNetWorkState()) {
            toast(R.string.network_error);
            return true;
        }
        return false;
    }

    @Override
    public void showMessageRemind() {
        iv_message_remind.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshMessages() {
        // Offers to call the help number. The positive button dials it through PhoneUtil.skip, and
        // the negative listener is empty.
        showB2Dialog(getString(R.string.menu_help), getString(R.string.menu_help_phone), getString(R.string.dialog_call), getString(R.string.dialog_cancle), (dialog, which) -> {
            PhoneUtil.skip(this, getString(R.string.menu_help_phone));
        }, (dialog, which) -> {

        });

    }

    @Override
    public void showUserInfo(UserEntity userEntity) {
        // The unread count is fetched separately from the passed entity. The dot shows only for a
        // count above zero and is hidden on zero or on any error.
        messageService.fetchUnreadCount().compose(RxUtil.applySchedulers()).subscribe(count -> {
            if (count.getCount() > 0) {
                iv_message_remind.setVisibility(View.VISIBLE);
            } else {
                iv_message_remind.setVisibility(View.GONE);
            }
        }, e -> {
            iv_message_remind.setVisibility(View.GONE);
        });
        // A nickname that is blank after trimming falls back to the masked phone number from
        // PhoneUtil.hideHelfPhone; getNickname() must be non-null here.
        if (!TextUtils.isEmpty(userEntity.getNickname().toString().trim())) {
            tvTel.setText(userEntity.getNickname().toString());
        } else {
            tvTel.setText(PhoneUtil.hideHelfPhone(userEntity.getPhone()));
        }

        // With an avatar URL, Glide loads a center-cropped bitmap and the custom target wraps it
        // in a circular RoundedBitmapDrawable. The default avatar covers both loading and failure.
        if (!TextUtils.isEmpty(userEntity.getHeadimgurl())) {
            Glide.with(this).
                    load(userEntity.getHeadimgurl()).
                    asBitmap().centerCrop().
                    placeholder(R.drawable.avatar_default).
                    error(R.drawable.avatar_default).
                    into(new com.bumptech.glide.request.target.BitmapImageViewTarget(ivHead) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MenuActivity.this.getResources(), resource);
                            drawable.setCircular(true);
                            ivHead.setImageDrawable(drawable);

                        }
                    });
        } else {
            // Without a URL, the default avatar resource is loaded as is, not made circular.
            Glide.with(this).
                    load(Integer.valueOf(R.drawable.avatar_default)).
                    placeholder(R.drawable.avatar_default).
                    into(ivHead);
        }
        //订单信息
        order = userEntity.getOrder();
        //认证信息
        certificate = userEntity.getVerf();
        // Starts empty, so the violation label is cleared when getViolate().getHas() is 0;
        // getViolate() must be non-null.
        String state = "";
        if (order != null) {
            // Statuses -4 to -1 and 20 show the unpaid-order hint only when pay_status is 0, and
            // status 0 clears the label. Any other status, or a paid order, leaves whatever text
            // the label already had.
            switch (order.getOrder_status()) {
                case -4:
                case -3:
                case -2:
                case -1:
                    if (order.getPay_status() == 0) {
                        tvOrderState.setText("有未支付订单");

                    }
                    break;
                case 20:
                    if (order.getPay_status() == 0) {
                        tvOrderState.setText("有未支付订单");

                    }
                    break;
                case 0:
                    tvOrderState.setText("");
                    break;
                default:
                    break;
            }
        }

        //违章信息
        state = userEntity.getViolate().getHas() != 0 ? "有违章信息" : state;
        tvIllegalState.setText(state);
        // Checks run in priority order over the real-name and driver flags, which are parsed from
        // strings and so must be numeric. A 3 in either means rejected; otherwise a 0 in either
        // means not certified; otherwise a 1 in either means under review. For example, name 2 and
        // driver 1 gives under review, and name 3 with driver 0 gives rejected. A null certificate
        // leaves the label unchanged.
        if (certificate != null) {
            if (Integer.parseInt(certificate.getIs_really_name()) == 3 || Integer.parseInt(certificate.getIs_really_driver()) == 3) {
                tvCertificationState.setText("被驳回");
            } else if (Integer.parseInt(certificate.getIs_really_name()) == 0 || Integer.parseInt(certificate.getIs_really_driver()) == 0) {
                tvCertificationState.setText("未认证");
            } else if (Integer.parseInt(certificate.getIs_really_name()) == 1 || Integer.parseInt(certificate.getIs_really_driver()) == 1) {
                tvCertificationState.setText("审核中");
            } else {
                // Both flags are past review here. With is_pldege 0, the user counts as certified
                // only if is_capital or is_credit is 1; any other is_pldege value counts as
                // certified.
                if (Integer.parseInt(certificate.getIs_pldege()) == 0) {
                    if (certificate.getIs_capital() == 1 || certificate.getIs_credit() == 1) {
                        tvCertificationState.setText("已认证");
                    } else {
                        tvCertificationState.setText("未认证");
                    }

                } else {
                    tvCertificationState.setText("已认证");
                }
            }
        }

    }

    @Override
    public void showUserInfoError() {
        // Clears only the name/phone line; the other labels keep their earlier values.
        tvTel.setText("");
    }

    @Override
    public void finish() {
        // The exit animation applies to every finish, including the back button and showLoginPage.
        super.finish();
        overridePendingTransition(R.anim.menu_out_left, R.anim.menu_in_left);
    }

    @Override
    public void initDagger2() {
        // Builds the menu component from the application component and injects presenter and
        // messageService; both fields stay null until this runs.
        MenuComponentImpl.builder().setAppComponent(MyApplication.getAppComponent())
                .setModule(new MenuModule(this, this))
                .build().inject(this);
    }

    @Override
    public void onTokenExpired() {
        // Responds only by requesting ads again; user info is not reloaded here.
        presenter.loadAds();
    }

    @Override
    public void showToast(String ad_url) {
        // Opens the given URL in H5Activity as an ad-detail page with a fixed title.
        H5Activity.start(this, H5Type.AD_DETAIL.setName("HONEY GO"), ad_url);
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5,
            R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6,
            R.id.tv_certification_state, R.id.tv_illegal_state, R.id.tv_order_state, R.id.tv_tel, R.id.cl_message,
            R.id.tv_menu_contact_service, R.id.tv_menu_coupon})
    public void onClick(View view) {
        // Each case groups the text, row and status views of one menu entry, so any of them opens
        // the same screen. Entries 1 to 5 exit with return when ensureNetwork reports no
        // connection. Back, avatar/phone, settings (rl_6) and messages do not check the network.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
            case R.id.tv_tel:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.tv1:
            case R.id.tv_certification_state:
            case R.id.rl_1:
                if (ensureNetwork()) {
                    return;
                }
                Intent intent = new Intent(this, CertificationActivity.class);
                intent.putExtra("verf_State", certificate);
                startActivity(intent);
                break;
            case R.id.tv2:
            case R.id.tv_order_state:
            case R.id.rl_2:
                if (ensureNetwork()) {
                    return;
                }
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.tv3:
            case R.id.tv_illegal_state:
            case R.id.rl_3:
                if (ensureNetwork()) {
                    return;
                }
                startActivity(new Intent(this, TrafficViolationsActivity.class));
                break;
            case R.id.tv4:
            case R.id.tv_menu_contact_service:
            case R.id.rl_4:
                if (ensureNetwork()) {
                    return;
                }
                H5Activity.start(this, H5Type.SERVER, "");
                break;
            case R.id.tv5:
            case R.id.rl_5:
            case R.id.tv_menu_coupon:
                if (ensureNetwork()) {
                    return;
                }
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case R.id.rl_6:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.cl_message:
                startActivity(new Intent(this, MessageInfoActivity.class));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before ButterKnife binds its views, and
        // binding must happen before adjustHeaderMargins touches ivBack and ivHead.
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        adjustHeaderMargins();
        // The presenter is subscribed after view setup; onDestroy undoes this with unsubscribe.
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopBannerAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the ad list is still empty, so autoplay starts here only when the
        // screen returns with more than one ad already shown.
        startBannerAutoPlay();
        // User info and ads are reloaded on every resume, so changes made in screens opened from
        // the menu appear on return.
        presenter.loadUserInfo();
        presenter.loadAds();

    }

    public void startBannerAutoPlay() {
        // A single ad is not rotated; autoplay needs at least two entries.
        if (banner_coupon != null && adEntities != null && adEntities.size() > 1) {
            banner_coupon.startAutoPlay();
        }
    }

    public void stopBannerAutoPlay() {
        // Called from onPause, so the banner stops rotating while the screen is not in the
        // foreground.
        banner_coupon.stopAutoPlay();
    }

    /**
     * 设置状态栏透明，并将状态栏文字颜色设为白色
     */
    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersiveModeUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusTextColorWhite(this);
    }

    @Override
    public void showLoginPage() {
        finish();
    }

    @Override
    public void showAds(AdEntitys entitys) {
        // A null response, null list or empty list hides the banner and resets adEntities to
        // empty. After that, the next non-empty list never matches the old one and is always
        // rebuilt.
        if (entitys != null && entitys.getAd() != null && entitys.getAd().size() > 0) {
            // An unchanged list (same ids in the same order) returns early, so the repeated loads
            // from onResume do not restart the banner.
            if (isSameAdList(adEntities, entitys.getAd())) {
                return;
            }
            adEntities = entitys.getAd();
            banner_coupon.setVisibility(View.VISIBLE);
            // Glide loads each image from the entry's img with rounded corners of radius 10 and a
            // default ad placeholder.
            banner_coupon.setImageLoader(new MyImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(MenuActivity.this).
                            load(((AdEntity) path).getImg()).
                            transform(new BitmapTransformation[]{new GlideRoundRect(MenuActivity.this, 10)}).
                            placeholder(R.drawable.img_user_ad_default).
                            into(imageView);
                }
            }).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER).setImages(adEntities).setOnBannerListener(position -> {
                // Banner taps share the 2-second debounce window of isDoubExecute with any other
                // caller.
                if (isDoubExecute()) {
                    return;
                }
                // Reads adEntities at tap time, so it uses the list most recently installed by
                // showAds. A link_url of "-99" opens InvitationActivity, and any other value goes
                // to presenter.loadItemDetail with the ad id; link_url must be non-null.
                String link_url = adEntities.get(position).getLink_url();
                if (link_url.equals("-99")) {
                    startActivity(new Intent(this, InvitationActivity.class));
                } else {
                    presenter.loadItemDetail(adEntities.get(position).getId(), link_url);
                }
            }).isAutoPlay(true).start();
        } else {
            adEntities = new ArrayList<>();
            banner_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * Compares only ids, pairwise by position: old [5, 7] matches new [5, 7], but not [7, 5] or
     * [5, 7, 9]. Other fields such as the image or link are ignored, so an ad whose picture
     * changes but keeps its id does not refresh the banner.
     */
    private boolean isSameAdList(List<AdEntity> oldE, List<AdEntity> newEntities) {
        if (oldE.size() == newEntities.size()) {
            for (int i = 0; i < oldE.size(); i++) {
                if (oldE.get(i).getId() == newEntities.get(i).getId()) {
                    continue;
                }
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

}
