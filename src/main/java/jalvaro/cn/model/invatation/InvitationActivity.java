/*
 * Shows the user's invitation reward and lets them share an invitation link to WeChat friends or
 * Moments. onCreate binds views, asks the injected presenter to load data and registers on the
 * event bus, whose share-result messages become toasts; onDestroy unregisters. A share click
 * fetches the user, local copy first and otherwise from the repository, then builds a web link
 * carrying that user's id and hands it to the share SDK. The presenter answers with
 * showInvitationInfo, or with onForceLogout, which resets session and order state, stops
 * background services and routes to login.
 */
package jalvaro.cn.model.invatation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import app.messages.NegativeCodeMessage;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.common.network.NetUrlConfig;
import jalvaro.cn.date.entity.InvitationInfoEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.payutils.WechatPayUtils;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.view.text.SpannableWrap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationActivity extends BaseActivity implements InvitationContract.ViewContract{

    @Inject
    InvitationPresenter presenter;
    @Inject
    UserRepository userRepository;
    @Inject
    HomeUIManager homeUIManager;
    @Inject
    OrderRepository orderRepository;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_wechat_friend)
    ImageView ivWechatFriend;
    @BindView(R.id.iv_wechat_cricle)
    ImageView ivWechatCricle;
    @BindView(R.id.tv_value)
    TextView tvValue;
    /**
     * Set together by doShare for channel "1" only, and cleared together in onRestart once its
     * conditions hold.
     */
    private boolean sharePending;
    boolean resumeAllowed=true;
    /**
     * When MainActivity is not in the app's tracked stack, LoginActivity is closed and
     * MainActivity started so that leaving here still lands on the home screen; this activity
     * finishes in either case.
     */
    private void backToMain(){
        if (!MyApplication.getInstance().isInStack(MainActivity.class)) {
            MyApplication.getInstance().finishActivity(LoginActivity.class);
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void onForceLogout() {
        // Puts the home and order state back to booking/go with order number and car id reset to
        // "0", so no stale order survives the logout.
        homeUIManager.setOrderStatus(OrderStatus.BOOKING);
        homeUIManager.setOrderAction(OrderAction.GO);
        userRepository.clearLogin();
        orderRepository.setOrder(null);
        orderRepository.setOrderNo("0");
        orderRepository.setCarId("0");
        userRepository.setUnreadCount(0);
        // Each service is stopped only if it reports itself running.
        if (PollingService.isStarted) {
            PollingService.stopPollingService(MyApplication.getInstance());
        }
        if (SocketService.isRunning()) {
            SocketService.stop(MyApplication.getInstance());
        }

        showDialog("提示", "该账号已在其他设备上登录，当前设备已自动退出，请重新登录账号。", "确定", "", (dialog, which) -> {
            // On confirm, every activity except MainActivity is finished and login opens with
            // isNeedJump set to true; the dialog has no second-button listener.
            MyApplication.getInstance().finishAllExcept(MainActivity.class);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isNeedJump", true);
            startActivity(intent);
        }, null);
    }

    public void shareInvitation(String channelId){
        if (WechatPayUtils.getInstance(this).isInstalled()){
            return;
        }
        // If no local user is stored, the local source completes empty and switchIfEmpty falls
        // back to getUser(); an error from either path shows the no-network state. For example, a
        // user with id 42 leads to doShare(channelId, "42").
        userRepository.getLocalUser()
                .switchIfEmpty(userRepository.getUser())
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    doShare(channelId,entity.getId()+"");
                },e->{
                        showNetNoWork();
                    });
    }

    @Override
    public void initDagger2() {
        // The component needs both the app-wide component and a module wrapping this activity as
        // the view, or build() throws.
        DaggerInvitationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .module(new InvitationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        // Relies on presenter having already been injected through initDagger2.
        presenter.loadData();
        // Registered after the first load request and unregistered in onDestroy, so share results
        // are received only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // All three conditions must hold; clearing both flags makes the log run at most once per
        // friend share.
        if (sharePending && resumeAllowed && !DisplayUtil.isAppForeground(this)) {
            resumeAllowed = false;
            sharePending = false;
            app.log.util.Logger.d("说明留在了微信，执行相关操作");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_wechat_friend, R.id.iv_wechat_cricle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backToMain();
                break;
            case R.id.iv_wechat_friend:
                // Channel ids "1" (friend) and "2" (Moments) are the only values doShare maps to a
                // platform.
                shareInvitation("1");
                break;
            case R.id.iv_wechat_cricle:
                shareInvitation("2");
                break;
        }
    }


    // Share result codes: -3 failed, -2 cancelled, 0 succeeded
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(NegativeCodeMessage message) {
        // Any code other than -3, -2 or 0 is ignored.
        switch (message.code) {
            case -3:
                toast("分享失败");
                break;
            case -2:
                toast("取消分享");
                break;
            case 0:
                toast("分享成功");
                break;
        }
    }

    public void doShare(String channelId,String driverId) {
        // Every "api/" in the base URL is removed before the image path is appended, so a base
        // ending in "api/" yields the site root plus "mobile/images/share.jpg".
        String localIconUrl = (NetUrlConfig.getUrlBase()).replace("api/","") + "mobile/images/share.jpg";
        UMImage image = new UMImage(this, localIconUrl);
        // The shared link is the invitation page URL with the user id as the driver_id query
        // parameter.
        UMWeb web = new UMWeb(H5Type.INVITATION.getUrl()+"?driver_id="+driverId);
        web.setTitle("出行的最好选择，应该让更多的朋友知道，我做到了，看你的了。");
        web.setThumb(image);
        web.setDescription("一元用车，现金券，新人礼包。你想要的，都在这里!");

        ShareAction shareAction =new ShareAction(this);
        // Only channel "1" arms sharePending and resumeAllowed; any channel other than "1" or "2"
        // leaves the platform unset.
        switch (channelId){
            case "1":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                resumeAllowed=true;
                sharePending=true;
                break;
            case "2":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
        shareAction.withMedia(web).share();
    }


    @Override
    public void showInvitationInfo(InvitationInfoEntity entity) {
        // Renders the currency sign at 20sp followed by the amount at 60sp, so an amount of 50
        // shows "￥" small and "50" large.
        SpannableWrap.setText("￥").sizeSp(20,this)
                .append(entity.getMoney()+"").sizeSp(60,this).into(tvValue);
    }

}
