/*
 * Settings screen offering back navigation, a link to the version screen, a confirmed logout
 * handled by SettingPresenter, and five buttons that each write an int under the key "baseurl"
 * through sp. initDagger2 builds DaggerSettingComponent with this activity as both view and
 * context, which fills presenter, userRepository and sp. onCreate hides the logout entry when no
 * user is logged in and always hides llBaseChange.
 */
package jalvaro.cn.model.menu.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.utils.SP;

import app.messages.OrderEvent;
import app.user.UserRepository;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/***
 * Description :设置界面
 */
public class SettingActivity extends BaseActivity implements SettingContract.View2 {

    @Inject
    SettingPresenter presenter;
    @Inject
    UserRepository userRepository;
    @Inject
    SP sp;

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.ll_setting_verson)
    LinearLayout llSettingVerson;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.btn_prepare)
    Button btnPrepare;
    @BindView(R.id.btn_debug)
    Button btnDebug;
    @BindView(R.id.btn_common)
    Button btnCommon;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.ll_base_change)
    LinearLayout llBaseChange;

    /**
     * One handler serves all eight bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_left_back, R.id.ll_setting_verson, R.id.tv_log_out, R.id.btn_release, R.id.btn_prepare, R.id.btn_debug, R.id.btn_common, R.id.btn_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ll_setting_verson:
                startActivity(new Intent(this, AppVersonActivity.class));
                break;
            case R.id.tv_log_out:
                // Logout runs only from the dialog's confirm callback; the presenter then handles
                // loading, cleanup and errors.
                showDialog("退出登录", "是否要退出登录？", "退出", "取消", (dialog, which) -> presenter.logout(), null);
                break;
            case R.id.btn_release:
                // Each of these buttons writes a different value, and btn_cancle writes -1;
                // nothing on this screen reads the value back.
                sp.putInt("baseurl", 0);
                break;
            case R.id.btn_prepare:
                sp.putInt("baseurl", 3);
                break;
            case R.id.btn_debug:
                sp.putInt("baseurl", 1);
                break;
            case R.id.btn_common:
                sp.putInt("baseurl", 2);
                break;
            case R.id.btn_cancle:
                sp.putInt("baseurl", -1);
                break;
        }
    }

    @Override
    public void initDagger2() {
        DaggerSettingComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .settingModule(new SettingModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // userRepository is read right after binding, so injection through initDagger2 must
        // already have happened or this dereferences null.
        if (!userRepository.isLoggedIn()) {
            hideLogoutButton();
        }
        // llBaseChange is hidden on every launch, whatever the login state.
        llBaseChange.setVisibility(View.GONE);
    }

    @Override
    public void hideLogoutButton() {
        // GONE also removes the entry's space from the layout.
        tvLogOut.setVisibility(View.GONE);
    }

    @Override
    public void onLogoutSuccess() {
        //退出登陆成功,发送事件并关闭当前界面
        EventBus.getDefault().post(new OrderEvent(11));
        finish();
    }
}
