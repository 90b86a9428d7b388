/*
 * Screen where the user enters a phone number and a verification code to bind that number; the
 * send-code and bind requests are delegated to BindMobilePresenter. Text-change handlers enable
 * the send and bind buttons once the inputs are long enough. The presenter drives the resend label
 * through showCountdown, and the lifecycle callbacks subscribe, unsubscribe and stop the countdown
 * on the presenter. The isNeedJump extra decides whether a successful bind also opens
 * InvitationActivity, by way of onEmptyData.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileContract;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.view.loadingview.BallLoading;

import javax.inject.Inject;

public class BindMobileActivity extends BaseActivity implements ChangeMobileContract.View2 {
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_verficat)
    EditText etLoginVerficat;
    @BindView(R.id.tv_verficat_time)
    TextView tvVerficatTime;
    @BindView(R.id.ll_getver)
    LinearLayout llGetver;
    @BindView(R.id.tv_noaccept_ver)
    TextView tvNoacceptVer;
    @BindView(R.id.tv_bind_login)
    TextView tvBindLogin;
    @BindView(R.id.bind_load)
    BallLoading ballLoading;

    @Inject
    BindMobilePresenter presenter;
    /**
     * Read once in onCreate from the isNeedJump extra, with false as the default, and passed along
     * with every bind request.
     */
    boolean needJump;

    /**
     * Tracks whether the last countdown value was above zero, so that editing the phone number
     * cannot re-enable the send button during a countdown.
     */
    private boolean countingDown;

    @OnTextChanged(R.id.et_login_phone)
    public void onEditTextChanged(CharSequence s) {
        // This screen treats 11 characters as a full number. Below that, both buttons are off; for
        // example, 10 digits disables send and bind even when a code is present.
        if (s.length() < 11) {
            tvVerficatTime.setEnabled(false);
            tvBindLogin.setEnabled(false);
        } else {
            tvVerficatTime.setEnabled(!countingDown);
            // With a full number, bind is enabled only when the code field also holds at least 6
            // characters.
            if (etLoginVerficat.getText().length() >= 6) {
                tvBindLogin.setEnabled(true);
            } else {
                tvBindLogin.setEnabled(false);
            }
        }
    }

    @OnTextChanged(R.id.et_login_verficat)
    public void onVerficatEditTextChanged(CharSequence s) {
        // This sets a provisional state from emptiness alone. The branches below always overwrite
        // it, so the final state requires a code of at least 6 characters and a phone number of at
        // least 11.
        updateLoginButtonState();
        if (s.length() < 6) {
            tvBindLogin.setEnabled(false);
        } else if (etLoginPhone.getText().toString().length() < 11) {
            tvBindLogin.setEnabled(false);
        } else {
            tvBindLogin.setEnabled(true);
        }
    }

    private void updateLoginButtonState() {
        tvBindLogin.setEnabled(isInputValid());
    }

    private boolean isInputValid() {
        return !TextUtils.isEmpty(etLoginPhone.getText().toString()) &&
                !TextUtils.isEmpty(etLoginVerficat.getText().toString());
    }

    @OnClick({R.id.iv_left_back, R.id.tv_verficat_time, R.id.tv_noaccept_ver, R.id.tv_bind_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_verficat_time:
                // The trimmed number goes to the presenter, which checks its format and shows a
                // toast instead of sending when the format is wrong.
                presenter.sendVerificationCode(etLoginPhone.getText().toString().trim());
                break;
            case R.id.tv_noaccept_ver:
                // Only the call button has an action, dialling the help number through PhoneUtil.
                // The cancel handler does nothing extra.
                showB2Dialog(getString(R.string.menu_help), getString(R.string.menu_help_phone), getString(R.string.dialog_call),
                        getString(R.string.dialog_cancle), (dialog, which) -> PhoneUtil.skip(this, getString(R.string.menu_help_phone)),
                        (dialog, which) -> {
                        });
                break;
            case R.id.tv_bind_login:
                // Both inputs are trimmed. The presenter checks again for an empty number, the
                // number format and an exact code length of 6 before it sends anything.
                presenter.changeMobile(etLoginPhone.getText().toString().trim(), etLoginVerficat.getText().toString().trim(),
                        needJump);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCountdown(int second) {
        // Any value at or below zero, including the -1 that the presenter sends for an expired
        // countdown, ends counting and enables the resend text.
        countingDown = second > 0;
        if (second <= 0) {
            tvVerficatTime.setText(R.string.re_send);
            tvVerficatTime.setEnabled(true);
        } else {
            tvVerficatTime.setText(getString(R.string.second, second));
            tvVerficatTime.setEnabled(false);
        }
    }

    @Override
    public void onEmptyData() {
        // The presenter calls this after a successful bind only when needJump is true. It opens
        // InvitationActivity and asks MyApplication to finish LoginActivity.
        startActivity(new Intent(this, InvitationActivity.class));
        MyApplication.getInstance().finishActivity(LoginActivity.class);
    }

    @Override
    public void setLoading(boolean isShow) {
        ballLoading.show(isShow);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void initDagger2() {
        // The module receives this activity twice: once as the View2 and once as the Context that
        // the presenter is built with.
        DaggerBindPhoneComponent.builder().appComponent(MyApplication.getAppComponent()).
                bindMobileModule(new BindMobileModule(this, this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before the layout is set. ButterKnife.bind must come after
        // setContentView because it looks up views in the inflated layout.
        needJump = getIntent().getBooleanExtra("isNeedJump", false);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopCountdown resets the stored start time to 0, so reopening the screen does not resume
        // an old countdown.
        hideLoadingView();
        presenter.stopCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Presenter subscriptions are released on pause. The countdown is not lost, because
        // subscribe recomputes it from the saved timestamp.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // subscribe works out the remaining seconds from the saved start time, so the label
        // catches up with time spent paused.
        presenter.subscribe();
    }
}
