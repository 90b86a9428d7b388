/*
 * Drives phone-and-code login and WeChat login. onCreate calls presenter.clearLocalData, deletes
 * every LogListBean row and disconnects Bluetooth. It then enables the send-code and login buttons
 * as the two fields are typed into. Clicks go to LoginPresenter (login, sendVerifyCode,
 * wechatLogin), which reports back through LoginView callbacks such as showCountdown, showLoading
 * and goToBindPhone. The presenter is subscribed in onResume and unsubscribed in onPause, unless
 * the driver is already verified, in which case the screen leaves for the main screen.
 */
package jalvaro.cn.model.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.user.UserRepository;

import com.jakewharton.rxbinding.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.LogListBean;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.menu.userinfo.bindphone.BindMobileActivity;
import jalvaro.cn.model.usertest.UserTestActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.payutils.WechatPayUtils;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.RegUtils;
import jalvaro.cn.view.loadingview.BallLoading;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.litepal.LitePal;

/**
 * <p>描述：登录页面</p>
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView {

    @Inject
    LoginPresenter presenter;
    @Inject
    UserRepository userRepository;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_login_argment)
    TextView tvLoginArgment;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_verficat)
    EditText etLoginVerficat;
    @BindView(R.id.tv_verficat_time)
    TextView tvVerficatTime;
    @BindView(R.id.tv_login_login)
    TextView tvLoginLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_user_secret_agreement)
    TextView tvUserSecretAgreement;
    @BindView(R.id.ball_load)
    BallLoading ballLoad;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWechat;
    /**
     * True while a countdown above zero is showing; it stops the phone watcher from re-enabling
     * the send-code button mid-countdown.
     */
    private boolean isCountingDown = false;
    /**
     * Comes from the "isNeedJump" intent extra, defaulting to false, and is forwarded unchanged to
     * login, WeChat login and BindMobileActivity.
     */
    private boolean needJump = false;

    /**
     * Runs on each phone edit. Under 11 characters both buttons are disabled. At 11 or more,
     * send-code is enabled only when no countdown runs, and login also needs 6 or more code
     * characters. For example, 11 digits with code "1234" gives send enabled and login disabled.
     * Only length is checked here; the number format is checked on click.
     */
    @OnTextChanged(R.id.et_login_phone)
    public void onPhoneEditTextChanged(CharSequence s) {
        if (s.length() < 11) {
            tvVerficatTime.setEnabled(false);
            tvLoginLogin.setEnabled(false);
        } else {
            //检查倒计时是否正在执行
            if (!isCountingDown) {
                tvVerficatTime.setEnabled(true);
            }

            if (etLoginVerficat.getText().length() < 6) {
                tvLoginLogin.setEnabled(false);
            } else {
                tvLoginLogin.setEnabled(true);
            }
        }
    }

    /**
     * updateLoginButton first sets the state from non-emptiness alone, and the length rules below
     * then overwrite it. The final state is login enabled only with 6 or more code characters and
     * 11 or more phone characters.
     */
    @OnTextChanged(R.id.et_login_verficat)
    public void onEditTextChanged(CharSequence s) {
        updateLoginButton();
        if (s.length() < 6) {
            tvLoginLogin.setEnabled(false);
        } else if (etLoginPhone.getText().toString().length() < 11) {
            tvLoginLogin.setEnabled(false);
        } else {
            tvLoginLogin.setEnabled(true);
        }
    }

    private void updateLoginButton() {
        tvLoginLogin.setEnabled(isLoginInputValid());
    }


    /**
     * True when both fields are non-empty. This is weaker than the length rules; phone "1" with
     * code "2" passes here.
     */
    private boolean isLoginInputValid() {
        return !TextUtils.isEmpty(etLoginPhone.getText().toString()) && !TextUtils.isEmpty(etLoginVerficat.getText().toString());
    }

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        needJump = intent.getBooleanExtra("isNeedJump", false);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs on every creation of this screen, including recreation, before any listener is set
        // up.
        presenter.clearLocalData();
        LitePal.deleteAll(LogListBean.class);
        app.bluetooth.ViseBluetooth.getInstance().disconnect();
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap opens
        // one page. With no network a toast is shown instead.
        RxView.clicks(tvUserAgreement).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(t -> {
            if (NetUtil.isNetworkAvailable(this)) {
                H5Activity.start(this, H5Type.USER_AGREEMENT, "");
            } else {
                toast(R.string.network_error);
            }
        });
        RxView.clicks(tvUserSecretAgreement).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(t -> {
            if (NetUtil.isNetworkAvailable(this)) {
                H5Activity.start(this, H5Type.USER_SERCRET_AGREEMENT, "");
            } else {
                toast(R.string.network_error);
            }
        });
        // A transparent highlight colour hides the tap highlight on this text.
        tvLoginArgment.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a driver who becomes verified while away is sent to main.
        // Otherwise subscribe is paired with unsubscribe in onPause.
        if (userRepository.isDriverVerified()) {
            goToMain();
        } else {
            presenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, releaseResources runs before cleanUp.
        presenter.releaseResources();
        presenter.cleanUp();
    }

    /**
     * Back never returns to a previous screen; it goes to main exactly like the iv_back button.
     */
    @Override
    public void onBackPressed() {
        goToMain();
    }

    @Override
    public void initDagger2() {
        DaggerLoginComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .loginModule(new LoginModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(boolean b) {
        ballLoad.show(b);
    }

    /**
     * 显示验证码倒计时
     */
    @Override
    public void showCountdown(int i) {
        // Zero or a negative count ends the countdown: the label becomes re_send, the button is
        // re-enabled, and the flag is cleared so the phone watcher may enable it again. A positive
        // count, e.g. 42, shows the formatted second string and keeps the button disabled.
        if (i <= 0) {
            isCountingDown = false;
            tvVerficatTime.setText(R.string.re_send);
            tvVerficatTime.setEnabled(true);
            return;
        }
        tvVerficatTime.setText(getString(R.string.second, i));
        tvVerficatTime.setEnabled(false);
        isCountingDown = true;
    }

    /**
     * 跳转到首页
     * 判断mainactivity是否已经打开
     */
    private void goToMain() {
        // isInStack prevents a second MainActivity from starting when one exists; finish runs in
        // both cases.
        if (!MyApplication.getInstance().isInStack(MainActivity.class)) {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void skipTestThink() {
        startActivity(new Intent(this, UserTestActivity.class));
    }

    @OnClick({R.id.tv_login_login, R.id.tv_verficat_time, R.id.iv_back, R.id.iv_login_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_login:
                //进行登录流程
                if (!cbLoginCheck.isChecked()) {
                    showDialog("", getResources().getString(R.string.login_read_argument), "我知道了", "", null, null);
                    return;
                }
                presenter.login(etLoginPhone.getText().toString(), etLoginVerficat.getText().toString(), needJump);
                break;
            case R.id.tv_verficat_time:
                // An empty phone and a malformed phone get different toasts, so only a number that
                // RegUtils accepts reaches sendVerifyCode. The countdown then arrives through
                // showCountdown.
                if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                    toast(R.string.phone_number_empty);
                    return;
                }
                if (!RegUtils.isMobileNumber(etLoginPhone.getText().toString())) {
                    toast(R.string.phone_number_error);
                    return;
                }
                presenter.sendVerifyCode(etLoginPhone.getText().toString());
                break;
            case R.id.iv_back:
                goToMain();
                break;
            case R.id.iv_login_wechat:
                // The presenter is told about the WeChat login, with needJump, before wxLogin
                // starts it.
                presenter.wechatLogin(needJump);
                WechatPayUtils.getInstance(this).wxLogin();
                break;
        }
    }

    @Override
    public void goToBindPhone() {
        // The same "isNeedJump" key read in onCreate is used, so the next screen receives the flag
        // under that name.
        Intent intent = new Intent(this, BindMobileActivity.class);
        intent.putExtra("isNeedJump", needJump);
        startActivity(intent);
    }
}
