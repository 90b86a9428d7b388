/*
 * Runs the home screen. It hosts a map fragment and a controls fragment, and decides which single
 * popup to show each time the screen comes back: the first-login coupon, an unpaid-order prompt, a
 * traffic-violation prompt, or the ad dialog. loadUserInfo fetches the user, and handleUserOrder
 * routes on the current order to an unpaid dialog, a violation check, an ongoing-rental screen or
 * ads. Ad data is cached in pendingAdEntity by every successful loadAds, and adShown keeps the ad
 * dialog from being opened again. The version check, when present, ends in loadUserInfo on most
 * paths. EventBus messages, received only between onResume and onPause, trigger user reloads,
 * certification dialogs, order details and violation prompts.
 */
package jalvaro.cn.model.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import app.messages.CountedMessage;
import app.messages.FlaggedMessage;
import app.messages.SocketEvent;
import app.messages.TwoFlagMessage;
import app.core.util.common.AppInfoUtil;

import app.log.util.Logger;

import jalvaro.cn.R;
import jalvaro.cn.appupdata.manager.UpdateAppBean;
import jalvaro.cn.appupdata.manager.UpdateAppManager;
import jalvaro.cn.appupdata.manager.UpdateHandler;
import jalvaro.cn.appupdata.service.DownloadService;
import jalvaro.cn.appupdata.view.ProgressDialogHelper;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.AdEntitys;
import jalvaro.cn.date.entity.CancleOrderNum;
import jalvaro.cn.date.entity.FristLoginCouponEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.fragment.HomeControlFragment;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.map.MapFragment;
import jalvaro.cn.model.menu.certification.drive.DrivingLicenseActivity;
import jalvaro.cn.model.menu.certification.id.IDCardCertificationActivity;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;
import jalvaro.cn.model.ongoing.weekrent.WeekRentOnGoingActivity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.model.weekrent.resverorderdetail.ReservOrderDetailActivity;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.ImmersiveModeUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.view.addialog.AdManager;
import jalvaro.cn.view.dialog.FristLoginDialog;
import jalvaro.cn.view.text.SpannableWrap;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AdManager.OnImageClickListener so that taps on images inside the ad dialog built in
 * showAdDialog come back to onImageClick.
 */
public class MainActivity extends BaseActivity implements AdManager.OnImageClickListener {


    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.tx_head_right)
    TextView txHeadRight;
    @BindView(R.id.img_head_right)
    ImageView imgHeadRight;
    @BindView(R.id.tx_head_title)
    TextView txHeadTitle;
    @BindView(R.id.iv_title_logo)
    ImageView ivTitleLogo;

    /**
     * The injected fields below are filled by initDagger2 from the application component; none of
     * them may be used before that injection runs.
     */
    @Inject
    OrderRepository orderRepo;
    @Inject
    HomeUIManager rentStatusProvider;
    @Inject
    UserRepository userManager;
    @Inject
    LocationServiceImpl configManager;
    @Inject
    SP sp;

    /**
     * Set either by onAttachFragment, when the system re-attaches restored fragments, or by
     * onCreate when nothing was restored; loadAds dereferences controlsFragment without a null
     * check.
     */
    private MapFragment mapFragment;
    private HomeControlFragment controlsFragment;
    @BindView(R.id.rl_home_titlebar)
    RelativeLayout rl_home_titlebar;




    private CancleOrderNum cancelOrderNum;

    /**
     * Holds the last entity passed to showAdDialog, recorded even when the state check there stops
     * the dialog from appearing.
     */
    private AdEntitys adEntity;                 //广告位数据
    private AdManager adManager;
    private Subscription adSubscription;

    /**
     * Becomes true once an update dialog is shown; nothing in this class clears it, so later
     * checkAppVersion calls return at once.
     */
    private boolean updateShowing = false;
    /**
     * SharedPreferences key under which an ignored UpdateAppBean is saved together with the time
     * it was ignored.
     */
    private String lastCatchVersionKey = "LAST_CATCH_VERSION";
    private boolean reserved = false;

    @BindView(R.id.iv_message_remind)
    ImageView iv_message_remind;

    /**
     * Set to 1 when the user taps pay in the unpaid-order dialog; the next onResume consumes it,
     * resets it to 0 and re-checks the user.
     */
    private int violationCheckState = 0;  // 支付跳转返回后查询用户状态
    /**
     * Both buttons of the violation dialog set this; once true, showViolationDialog no longer
     * opens, and onResume shows ads instead.
     */
    private boolean violationDialogShown = false;  // 已主动弹出过违章弹窗，防止重复弹出

    /**
     * Written on every successful loadAds, so the fallback paths can show ads without a new
     * request; it stays null until one succeeds.
     */
    private AdEntitys pendingAdEntity;  // 缓存的广告数据
    /**
     * Set only by showAdDialog after the dialog is actually shown and never reset here, so ads pop
     * up at most once per activity instance.
     */
    public boolean adShown = false;  // 广告弹窗是否已显示

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // While the order status is WAITING, no user refresh and no popups happen at all.
        if (rentStatusProvider.getOrderStatus() == OrderStatus.WAITING
                ) {
            return;
        }
        if (userManager.isLoggedIn()) {
            // On success the fresh user is cached first, then handleUserOrder picks which popup
            // follows from that same entity.
            userManager.getUser().compose(RxUtil.applySchedulers())
                    .subscribe(userEntity -> {
                        userManager.saveUser(userEntity);  // 更新用户信息缓存
                        handleUserOrder(userEntity);
                    }, e -> {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            // Error code 100001 forces a logout, 201002 offers the
                            // customer-service phone number, and any other RequestError is shown
                            // as a toast; other exceptions are only logged.
                            if (error.getCode() == 100001) {
                                forceLogoutOnOtherDevice();
                            } else if (error.getCode() == 201002) {
                                showB2Dialog("", getResources().getString(R.string.menu_help_phone) +"", "联系客服", "返回", (di, i) -> {
                                    PhoneUtil.skip(this, getString(R.string.menu_help_phone));
                                }, (di, i) -> {
                                });
                            } else {
                                toast(error.getMessage());
                            }
                        } else {
                            Logger.d("homegetUserInfo error:" + e.getMessage());
                        }
                        // API 失败时降级弹广告，避免广告永远不出现
                        if (!adShown) {
                            AdEntitys cached = pendingAdEntity;
                            if (cached != null) {
                                showAdDialog(cached);
                            } else {
                                loadAds(true);
                            }
                        }
                    });
        } else {
            // Logged-out users get no user request; ads are shown only when the order action is GO
            // and no ad dialog has appeared yet.
            if (!adShown && rentStatusProvider.getOrderAction() == OrderAction.GO) {
                AdEntitys cached = pendingAdEntity;
                if (cached != null) {
                    showAdDialog(cached);
                } else {
                    loadAds(true);
                }
            }
        }
    }

    /**
     * Stops the socket service, clears the stored order number, login and order, then shows a
     * notice; confirming closes every other activity, keeps this one, and goes to login.
     */
    private void forceLogoutOnOtherDevice() {
        if (SocketService.isRunning()) {
            SocketService.stop(MyApplication.getInstance());
        }
        orderRepo.setOrderNo("");
        userManager.clearLogin();
        orderRepo.setOrder((OrderEntity) null);

        showDialog("提示", "该账号已在其他设备上登录，当前设备已自动退出，请重新登录账号。", "确定", "", (di, i) -> {
            MyApplication.getInstance().finishAllExcept(MainActivity.class);
            skipLogin();
        }, null);
    }


    /**
     * The menu button needs a login and then a network connection; the help button offers to call
     * the service number.
     */
    @OnClick({R.id.img_head_left, R.id.img_head_right, R.id.iv_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left://设置
                // Logged-out users are sent to login instead of the menu, and the network check is
                // skipped for them.
                if (!userManager.isLoggedIn()) {
                    LoginActivity.start(this);
                    return;
                }

                if (!checkNetWorkState()) {
                    toast(R.string.network_error);
                    return;
                }
                startActivity(new Intent(this, MenuActivity.class));
                // The menu slides in from the left to match the button's position in the title
                // bar.
                overridePendingTransition(R.anim.menu_in_from_left, R.anim.menu_out_to_right);
                break;
            case R.id.img_head_right://帮助
                showB2Dialog(getString(R.string.menu_help), getString(R.string.menu_help_phone),
                        getString(R.string.dialog_call), getString(R.string.dialog_cancle), (di, i) -> {
                            PhoneUtil.skip(this, getString(R.string.menu_help_phone));
                        }, (di, i) -> {
                        });
                break;
        }
    }

    /**
     * 收到新消息事件时显示消息提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageinfoEvent(FlaggedMessage reserveSuccess) {
        // Only code 1 from a logged-in user turns the badge on; the next onResume may hide it
        // again from the server's unread count.
        if (reserveSuccess.code == 1
                && userManager.isLoggedIn()
                ) { //message信息
            iv_message_remind.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The system calls this for restored fragments during super.onCreate, before the null
        // checks in onCreate, so those checks then skip creating duplicates.
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
        if (fragment instanceof HomeControlFragment) {
            controlsFragment = (HomeControlFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming stops the socket service if it runs, finishes the activity and ends the whole
        // process with System.exit(0); the other button just closes the dialog.
        showB2Dialog("", getResources().getString(R.string.honeygo) + "",  "", "", (di, i) -> {
            // socket 退出时关闭
            if (SocketService.isRunning()) {
                SocketService.stop(MainActivity.this);
            }
            finish();
            System.exit(0);
        }, (di, i) -> {
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The title bar height is adjusted by 25dp, converted to pixels for this screen, through
        // resetViewHeight.
        resetViewHeight(rl_home_titlebar, DisplayUtil.dp2px(this, 25));

        //初始化地图相关
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
        if (controlsFragment == null) {
            controlsFragment = HomeControlFragment.newInstance();
            addFragment(R.id.fl_home_controls_container, controlsFragment);
        }
        // The home title shows the logo image in place of the text title.
        ivTitleLogo.setVisibility(View.VISIBLE);
        txHeadTitle.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onImageClick(AdEntitys.AdEntity adBean) {
        // 判断跳转类型

        if (adBean.getLink_url().equals("-99")){
            if (userManager.isLoggedIn()){
                startActivity(new Intent(this,InvitationActivity.class));
            }else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isNeedJump",true);
                startActivity(intent);
            }
        } else {
            userManager.getTextByCode(adBean.getId())
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> {
                        showLoadingView(true);
                    })
                    .doAfterTerminate(() -> {
                        hideLoadingView();
                    })
                    .subscribe(result -> {
                        // The request's result is not read; success only opens the ad's link_url
                        // in the H5 page with the AD_DETAIL type.
                        H5Activity.start(this, H5Type.AD_DETAIL.setName("DEMO CAR"), adBean.getLink_url());
                    }, e -> {
                        if (e instanceof RequestError) {
                            RequestError error = (RequestError) e;
                            // Error 207042 refreshes the ad data and shows the dialog again; other
                            // errors end silently after the loading view hides.
                            if (error.getCode() == 207042 ) {
                                // 重新调用查询广告接口
                                loadAds(true);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the ad carousel while hidden; onResume resumes it. Unregistering here means
        // events posted while paused never reach this activity.
        if (adManager != null && adManager.isShowing) {
            adManager.adOnPause();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //注册Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 首次登录时查询并显示优惠券
        if (userManager.isFirstLogin()) {
            userManager.setFirstLogin(false);
            if (userManager.getCouponState() == 1) {
                userManager.setCouponState(0);
                userManager.getFirstLoginCoupon().compose(RxUtil.applySchedulers())
                        .subscribe(couponData -> showFirstLoginCoupon(couponData), e -> {
                        });
            }
        } else if (violationCheckState == 1) {
            // Coming back from payment: the user is fetched again. getUnreadCount returns the
            // order id stored by showUnpaidOrderDialog, so a stored 512 reopens the unpaid dialog
            // for order 512. Otherwise the violation check runs next.
            violationCheckState = 0;
            userManager.getUser().compose(RxUtil.applySchedulers()).subscribe(userEntity -> {
                if (userManager.getUnreadCount() != 0) {
                    showUnpaidOrderDialog(userManager.getUnreadCount(), userEntity);
                } else if (userEntity != null && userEntity.getViolate() != null) {
                    handleViolation(userEntity.getViolate());
                }
            }, e -> {});
        } else if (violationDialogShown && !adShown && rentStatusProvider.getOrderAction() == OrderAction.GO) {
            loadAds(true);
        }

        //调用获取未读消息接口

        if (userManager.isLoggedIn()) {
            userManager.fetchUnreadCount().compose(RxUtil.applySchedulers())
                    .subscribe(unReadMessageCountEntity -> {
                        if (unReadMessageCountEntity.getCount() > 0) {
                            iv_message_remind.setVisibility(View.VISIBLE);
                        } else {
                            iv_message_remind.setVisibility(View.GONE);
                        }
                    }, e -> {
                        iv_message_remind.setVisibility(View.GONE);
                    });
        } else {
            iv_message_remind.setVisibility(View.GONE);
        }


        // Refreshes the ad data and the controls fragment without opening the dialog; the popup
        // paths above decide separately whether it appears.
        if (!userManager.isFirstLogin() && !violationDialogShown && rentStatusProvider.getOrderAction() == OrderAction.GO) {
            loadAds(false);
        }

        // Restarts the carousel paused in onPause if the ad dialog is still open.
        if (adManager != null && adManager.isShowing) {
            adManager.adOnResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void initDagger2() {
        MyApplication.getAppComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketEvent(SocketEvent socketEvent) {
        if (socketEvent.code == 201) {
            if (socketEvent.payload != null) {
                int socketStatus = (int) socketEvent.payload;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(CountedMessage userEvent) {
        // Code 1 reloads the user and its popup chain; code 2 needs a UserEntity.CertificatBean
        // payload, or the cast throws.
        switch (userEvent.code) {
            case 1:
                loadUserInfo();
                break;
            case 2:
                handleCertificationStatus((UserEntity.CertificatBean) userEvent.payload);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(TwoFlagMessage uievent) {
        // Code 2 needs an Integer order id as payload, and code 3 a UserEntity.ViolateBean whose
        // out_time is forwarded to the violation dialog.
        switch (uievent.code) {
            case 2:
                OrderDetailActivity.start(this, (int) uievent.payload);
                break;
            case 3:
                // 收到违章数据，弹出违章缴纳弹窗
                showViolationDialog(((UserEntity.ViolateBean) uievent.payload).getOut_time());
                break;
        }
    }

    /**
     * The context must be an Activity, because the cast used to turn off the transition animation
     * would otherwise throw after the start call.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }


    /**
     * Stores the order id on the shared HomeUIManager so the other home components can see the
     * active order.
     */
    private void setCurrentOrderId(String orderId) {
        rentStatusProvider.setOrderId(orderId);
    }

    /**
     * 处理用户当前订单状态，弹出对应弹窗
     */
    private void handleUserOrder(UserEntity userEntity) {
        // No order leads to ads. An order id of 0 leads to the violation check. Otherwise the
        // status decides: -4 to -1 and 20 show the unpaid dialog when pay_status is 0, 1 and 2
        // only record the id, 10 and 11 open the ongoing screens, and other statuses do nothing.
        // For example, status -3 with pay_status 0 and id 77 shows the dialog for order 77.
        UserEntity.MeOrderBean order = userEntity.getOrder();
        if (order == null) {
            // 无订单，显示广告
            if (!adShown && rentStatusProvider.getOrderAction() == OrderAction.GO) {
                AdEntitys cached = pendingAdEntity;
                if (cached != null) {
                    showAdDialog(cached);
                } else {
                    loadAds(true);
                }
            }
        }else {
            if (order.getOrder_id() == 0) {
                handleViolation(userEntity.getViolate());
            } else {
                switch (order.getOrder_status()) {
                    case -4:
                    case -3:
                    case -2:
                        if (order.getPay_status() == 0) {
                            showUnpaidOrderDialog(order.getOrder_id(), userEntity);
                        }
                        break;
                    case -1:
                        if (order.getPay_status() == 0) {
                            showUnpaidOrderDialog(order.getOrder_id(), userEntity);
                        }
                        break;
                    case 20:
                        if (order.getPay_status() == 0) {
                            showUnpaidOrderDialog(order.getOrder_id(), userEntity);
                        }
                        break;
                    case 1:
                        setCurrentOrderId(order.getOrder_id() + "");
                        break;

                    case 2:
                        setCurrentOrderId(order.getOrder_id() + "");
                        break;

                    case 10:    //计时
                        openTimeRentOrder(order.getOrder_id() + "");
                        break;

                    case 11:    //周租
                        openWeekRentOrder(order.getOrder_id() + "");
                        break;
                }
            }
        }


    }

    /**
     * 启动计时用车页面
     */
    private void openTimeRentOrder(String orderId){
        // The order number is stored before the ongoing screen opens, so that screen's repository
        // state matches the order it shows.
        orderRepo.setOrderNo(orderId);
        TimeRentOnGoingActivity.start(this, orderId);
    }

    /**
     * 启动周租用车页面
     */
    private void openWeekRentOrder(String orderId){
        orderRepo.setOrderNo(orderId);
        WeekRentOnGoingActivity.start(this, orderId);
    }

    /**
     * 应用升级
     */
    private void startAppDownload(UpdateAppBean appBean){
        // Builds a non-silent update download. The progress dialog opens in onStart and closes in
        // onFinish or onError; an error also toasts the message, or a fallback text when it is
        // empty, and then continues with loadUserInfo.
        new UpdateAppManager.UpdateBuilder()
                .setActivity(this)
                .setUpdateAppBean(appBean)
                .setSilent(false)
                .setUpdateHandler(new UpdateHandler())
                .build()
                .download(new DownloadService.DownloadCallback() {
                    @Override
                    public void onProgress(float progress, long total) {
                        // The cast to int applies to the product before the division: progress 0.5
                        // of a total of 20000000 gives 10000000 / 1000000 = 10.
                        ProgressDialogHelper.updateProgress((int) (progress * total) / 1000000);
                    }

                    @Override
                    public void onStart() {
                        ProgressDialogHelper.show(MainActivity.this, "", true);
                    }

                    @Override
                    public void onError(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            toast("应用下载失败，请重启应用后重试");
                        } else {
                            toast(msg);
                        }
                        ProgressDialogHelper.dismiss();
                        loadUserInfo();
                    }

                    @Override
                    public void onTotal(long total) {
                        ProgressDialogHelper.setMaxMb(total);
                    }

                    @Override
                    public boolean onFinish(File file) {
                        ProgressDialogHelper.dismiss();
                        return true;
                    }

                });
    }

    /**
     * 显示广告弹窗
     */
    public void showAdDialog(AdEntitys adsEntitys) {
        // The entity is recorded before the checks. The dialog opens only when the status is
        // BOOKING and the action is GO, and not for an empty ad list; each call builds a new
        // AdManager.
        this.adEntity = adsEntitys;
        // 弹窗前校验当前状态
        if (rentStatusProvider.getOrderStatus() != OrderStatus.BOOKING ||
                rentStatusProvider.getOrderAction() != OrderAction.GO) {
            return;
        }
        // 检测广告为0时，return
        if (adsEntitys.getAd() != null && 0 == adsEntitys.getAd().size()) {
            return;
        }
        adManager = new AdManager(this, adsEntitys.getAd());
        adManager.setOnImageClickListener(this);
        adManager.setAutoPlay(true);
        adManager.show();
        adShown = true;
    }

    /**
     * 显示未支付订单弹窗
     */
    private void showUnpaidOrderDialog(int orderId, UserEntity userEntity) {
        // The order id is saved through setUnreadCount so that onResume can detect an unpaid order
        // after returning from payment.
        userManager.setUnreadCount(orderId);
        showB2Dialog("有未支付订单", "您有未支付订单，支付后可恢复使用", "去支付", "返回", (di, i) -> {
            // 跳转到订单详情支付页
            if (userEntity.getOrder().getOrder_type() == 1) {
                OrderDetailActivity.start(this, orderId);
            } else if (userEntity.getOrder().getOrder_type() == 2) {
                ReservOrderDetailActivity.start(this, userEntity.getOrder().getOrder_id());
            }
            violationCheckState = 1;  // 支付跳转返回后查询违章
        }, (di, i) -> {
            // 不支付，检查违章
            handleViolation(userEntity.getViolate());
        });
    }

    /**
     * 处理用户违章数据并弹窗
     */
    private void handleViolation(UserEntity.ViolateBean violate) {
        // A null violation or has == 0 counts as none; the ad request then shows the dialog only
        // if no ad appeared yet and the action is GO.
        if (violate != null && violate.getHas() != 0) {
            showViolationDialog(violate.getOut_time());
        } else if (!adShown && rentStatusProvider.getOrderAction() == OrderAction.GO) {
            // 无违章，直接显示广告
            loadAds(true);
        }
    }

    /**
     * 显示违章弹窗
     */
    private void showViolationDialog(int outTime) {
        // Shown at most once per activity instance: both buttons set violationDialogShown, and
        // later calls are skipped. An outTime of 1 is passed on to the violation list as the extra
        // out_time.
        if (!violationDialogShown) {
            showSpannableDialogGravityLeft("有未处理违章", "查看详情",
                    "联系客服", SpannableWrap.setText("您有违章未处理订单,处理后可恢复用车")
                            .size(12, true)
                            .append("\n注：违章超过处理期限会产生滞纳金，请您在限期内尽快处理")
                            .textColor(getResources().getColor(R.color.text_ok))
                            .size(12, true).getmSpannableStringList(),
                    (di, i) -> {
                        violationDialogShown = true;
                        // 跳转到违章列表
                        Intent intent = new Intent(this, TrafficViolationsActivity.class);
                        if (outTime == 1) {
                            intent.putExtra("out_time", 1);
                        }
                        startActivity(intent);
                    }, (di, i) -> {
                        // 标记已弹过，拨打客服电话
                        violationDialogShown = true;
                        PhoneUtil.skip(this, getString(R.string.menu_help_phone));
                    });
        }
    }

    /**
     * 审核中弹窗
     */
    public void showCertificationReviewDialog() {
        // Both button labels and listeners are empty, so the dialog only informs the user.
        showB2Dialog("", "您的认证信息在审核中,审核通过后可用车,您可前往个人中心-认证信息查看认证审核进度", "", "",null,null);
    }

    /**
     * 处理首次登录优惠券
     */
    private void showFirstLoginCoupon(FristLoginCouponEntity couponData) {
        // Closing the coupon dialog continues into the ad dialog, from cached data if any, or else
        // from a new request.
        FristLoginDialog dialog = new FristLoginDialog(this);
        dialog.showData(couponData);
        dialog.setmCancelListener((di, i) -> {
            AdEntitys cached = pendingAdEntity;
            if (cached != null) {
                showAdDialog(cached);
            } else {
                loadAds(true);
            }
        });
        dialog.show();
    }

    /**
     * 请求版本信息，检查是否需要更新
     */
    public void checkAppVersion() {
        // Only one update dialog per activity instance; the request sends the installed version
        // and "0".
        if (updateShowing) {
            return;
        }
        userManager.checkAppUpdate(AppInfoUtil.getAppVersion(this), "0").compose(RxUtil.applySchedulers())
                .subscribe(appBean -> {
                    checkAppUpdate(appBean);
                }, e -> {
                    Logger.d("" + e.toString());
                    loadUserInfo();
                });
    }

    /**
     * 检查App 更新
     */
    private void checkAppUpdate(UpdateAppBean appBean) {
        // An id of "0" means no update, and the flow goes on to loadUserInfo; the id must be
        // numeric, or parseInt throws. Optional updates the user ignored before are skipped until
        // remind_interval minutes have passed.
        if (appBean != null && Integer.parseInt(appBean.getId()) != 0) {
            if (!appBean.getUpdate_install().equals("1")) {
                // 此处判断已取消的 ID
                UpdateAppBean saveAppbean = sp.getObject(lastCatchVersionKey, UpdateAppBean.class);
                if (saveAppbean != null) {
                    String catchVesionId = saveAppbean.getId();
                    if (appBean.getId().equals(catchVesionId)) {
                        // 判断距上次忽略是否超过提醒间隔（分钟）
                        long spcae = (System.currentTimeMillis() - saveAppbean.getLastIgnoreTime()) / 1000 / 60;

                        if (spcae < Long.parseLong(appBean.getRemind_interval())) {
                            loadUserInfo();
                            return;
                        }
                    }
                }
            }
            updateShowing = true;

            // The update log splits on ASCII ";" when present, else on the full-width "；", one
            // line per part. "Fix A;Fix B" becomes "Fix A\nFix B\n"; with both separators, only
            // the ASCII one splits.
            String strLines = appBean.getUpdate_log();
            String mainTips = "发现了一个新版本：" + appBean.getClient_version() + "";
            StringBuffer stringBuffer = new StringBuffer();
            if (strLines.contains(";")) {
                String[] arrLine = strLines.split(";");
                for (String line : arrLine) {
                    stringBuffer.append(line + "\n");
                }
            } else if (strLines.contains("；")) {
                String[] arrLine = strLines.split("；");
                for (String line : arrLine) {
                    stringBuffer.append(line + "\n");
                }
            } else {
                stringBuffer.append(strLines + "\n");
            }

            //那些版本强制更新(1开启 0或者其他关闭)
            showUpdataDialog(stringBuffer.toString(), "确定", appBean.getUpdate_install().equals("1") ? "" : "取消",
                    (di, i) -> startAppDownload(appBean),
                    (di, i) -> {
                        // Cancelling saves the bean with the current time, which the interval
                        // check above reads on the next version check.
                        appBean.setLastIgnoreTime(System.currentTimeMillis());
                        sp.putObject(lastCatchVersionKey, appBean);
                        loadUserInfo();
                    });
        } else {
            // 版本升级接口个人信息接口
            Logger.d("版本升级接口个人信息接口");
            loadUserInfo();
        }
    }

    /**
     * 显示广告位
     */
    public void loadAds(boolean showAd) {
        // Cancels any ad request still running, so only the newest result updates the cache, the
        // banner and the dialog.
        if (adSubscription != null && !adSubscription.isUnsubscribed()) {
            adSubscription.unsubscribe();
        }
        adSubscription = userManager.getHomeAds()
                .compose(RxUtil.applySchedulers())
                .subscribe(adsEntitys -> {
                    // 广告数据和弹窗解耦：始终缓存，showAd=true 才显示
                    pendingAdEntity = adsEntitys;
                    // The controls fragment gets the ads every time; showAd only decides whether
                    // the popup dialog also opens.
                    controlsFragment.showAd(adsEntitys);
                    Logger.d("" + showAd + "，hasShowAd=" + adShown);
                    if (showAd) {
                        showAdDialog(adsEntitys);
                    }
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError requestError = (RequestError) e;
                        // Error code 12 clears the fragment's ad display by passing null; other
                        // errors are only logged.
                        if (requestError.getCode() == 12 ) {
                            controlsFragment.showAd((AdEntitys) null);
                        }
                    }
                    Logger.d("" + e.getMessage());
                });
    }

    /**
     * 认证流程
     */
    public void handleCertificationStatus(UserEntity.CertificatBean certificationUIModel) {
        // The flags arrive as strings and are parsed, so non-numeric values throw. The review
        // dialog appears only when one of pledge, deposit or credit is 1 and the pair (rName,
        // rCar) is (1,1), (1,2) or (2,1); for example (2,2) with pledge 1 falls through to the
        // certification dialog.
        int rName = Integer.parseInt(certificationUIModel.getIs_really_name());
        int rCar = Integer.parseInt(certificationUIModel.getIs_really_driver());

        int pledge = Integer.parseInt(certificationUIModel.getIs_pldege());
        int deposit = certificationUIModel.getIs_capital();
        int depositFree = certificationUIModel.getIs_credit();
        if(pledge == 1 || deposit == 1 || depositFree == 1){
            if(rName == 1 && rCar == 1) {
                showCertificationReviewDialog();
                return;
            }

            if(rName == 1 && rCar == 2){
                showCertificationReviewDialog();
                return;
            }
            if(rName == 2 && rCar == 1){
                showCertificationReviewDialog();
                return;
            }
        }

        // 其他情况显示认证弹窗
        showCertificationDialog(certificationUIModel, vid -> {
            // Each button of the certification dialog opens the matching step: ID card, driving
            // licence, or the payment page.
            switch (vid) {
                case R.id.btn_certification_idcard: {
                    startActivity(new Intent(this, IDCardCertificationActivity.class));
                    break;
                }
                case R.id.btn_certification_carcard: {
                    startActivity(new Intent(this, DrivingLicenseActivity.class));
                    break;
                }
                case R.id.btn_certification_deposit: {
                    Intent intent = new Intent(this, PayActivity.class);
                    // PayActivity receives backTo 1 and fromType 1 with the deposit button.
                    intent.putExtra("backTo", 1);
                    intent.putExtra("fromType", 1);
                    startActivity(intent);
                    break;
                }
            }
        });
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // After the base setup, the status bar is made transparent and switched to dark mode.
        ImmersiveModeUtil.setStatusBarTransparent(this);
        ImmersiveModeUtil.setStatusBarDarkMode(this, true);
    }
}
