/*
 * Screen for replacing the account's phone number: it shows the current number passed in by the
 * caller, takes a new number and an SMS code, and enables its buttons from the input lengths and
 * the resend countdown. Taps are checked with RegUtils and handed to the injected presenter, which
 * calls back showCountdown to drive the resend label and close to return the new number. The
 * presenter is subscribed in onResume and unsubscribed in onPause, and onDestroy clears its stored
 * send time.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.utils.RegUtils;

import javax.inject.Inject;

public class ChangeMobileActivity extends BaseActivity implements ChangeMobileContract.View2 {

  @BindView(R.id.iv_left_back)
  ImageView ivLeftBack;
  @BindView(R.id.tv_mobilenum)
  TextView tvMobilenum;
  @BindView(R.id.et_new_mobilenum)
  EditText etNewMobilenum;
  @BindView(R.id.et_verficat)
  EditText etVerficat;
  @BindView(R.id.tv_verficat_time)
  TextView tvVerficatTime;
  @BindView(R.id.tv_change_comfire)
  TextView tvChangeComfire;
  @Inject
  ChangeMobilePresenter presenter;
  //当前手机号
  private String currentPhone;
  /**
   * Mirrors whether showCountdown last got a positive value; onEditTextChanged reads it so that
   * finishing the phone number does not re-enable resend during a countdown.
   */
  private boolean countingDown;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_mobile);
    // Must follow setContentView, since the binding looks up required views in the inflated layout
    // and throws if one is missing.
    ButterKnife.bind(this);
    // The key "currentPhone" must match the extra the caller puts on the intent.
    currentPhone = getIntent().getStringExtra("currentPhone");
    tvMobilenum.setText(currentPhone);
  }

  @Override
  public void setLoading(boolean loading) {

  }

  @Override
  public void onEmptyData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Lets the presenter rebuild a countdown left over from an earlier send, using the send time
    // stored in the repository.
    presenter.subscribe();
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.unsubscribe();
  }

  @Override
  public void initDagger2() {
    // Passes the activity as both view and context; presenter stays null until this inject runs,
    // and onResume needs it.
    DaggerChangeMobileActivityComponent.builder().setAppComponent(MyApplication.getAppComponent())
        .setModule(new ChangeMobileModule(this, this))
        .build().inject(this);
  }


  /**
   * 通过判断edittext中是否有被填充内容，从而设置确定按钮的状态
   * 当输入框的内容被填充，设置为可点击
   * <p>
   * 没有接口请求的状态
   */
  private void updateConfirmButton() {
    if (isInputFilled()) {
      tvChangeComfire.setEnabled(true);
    } else {
      tvChangeComfire.setEnabled(false);
    }
  }

  /**
   * Returns false if either field is empty; unlike the text handlers below, it checks no lengths.
   */
  private boolean isInputFilled() {
    if (TextUtils.isEmpty(etNewMobilenum.getText().toString()) || TextUtils
        .isEmpty(etVerficat.getText().toString())) {
      return false;
    }
    return true;
  }

  @Override
  public void showCountdown(int seconds) {
    // Example: 42 shows the formatted seconds and disables resend; 0 or -1 shows re_send and
    // enables it.
    countingDown = seconds > 0;
    if (seconds <= 0) {
      tvVerficatTime.setText(R.string.re_send);
      tvVerficatTime.setEnabled(true);
    } else {
      String remain = getString(R.string.second, seconds);
      tvVerficatTime.setText(remain);
      tvVerficatTime.setEnabled(false);
    }

  }

  @Override
  public void close() {
    Intent intent = new Intent();
    intent.putExtra("changePhone", etNewMobilenum.getText().toString());
    // Hands the new number back to the caller under "changePhone" with result code 998, then
    // finishes.
    setResult(998, intent);
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stores 0 as the send time, so a later subscribe finds no countdown to restore.
    presenter.stopCountdown();
  }


  /**
   * 手机号edittext的事件
   */

  @OnTextChanged(R.id.et_new_mobilenum)
  public void onEditTextChanged(CharSequence s) {
    // Confirm needs at least 11 phone characters and at least 6 code characters; for example, 11
    // and 5 leave it disabled.
    if (s.length() < 11) {
      tvVerficatTime.setEnabled(false);
      tvChangeComfire.setEnabled(false);
    } else {
      // Resend is enabled for a full-length number only while no countdown is running.
      tvVerficatTime.setEnabled(!countingDown);
      if (etVerficat.getText().length() < 6) {
        tvChangeComfire.setEnabled(false);
      } else {
        tvChangeComfire.setEnabled(true);
      }
    }
  }


  @OnTextChanged(R.id.et_verficat)
  public void onVerficatEditTextChanged(CharSequence verficat) {
    // The length checks below set the final state: a 6-character code with an 11-character phone
    // enables confirm, and a 5-character code disables it.
    updateConfirmButton();
    if (verficat.length() < 6) {
      tvChangeComfire.setEnabled(false);
    } else {

      String phone = etNewMobilenum.getText().toString();
      if (phone.length() < 11) {
        tvChangeComfire.setEnabled(false);
      } else {
        tvChangeComfire.setEnabled(true);
      }
    }
  }

  @OnClick({R.id.iv_left_back, R.id.tv_verficat_time, R.id.tv_change_comfire})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_left_back:
        finish();
        break;
        case R.id.tv_change_comfire://确定更改
        //检测手机号
        if(!RegUtils.isMobileNumber(etNewMobilenum.getText().toString())) {
          // An invalid number stops here with a toast, before any request is sent.
          toast(R.string.phone_number_error);
          return;
        }
        // This screen always passes false as the third argument.
        presenter.changeMobile(etNewMobilenum.getText().toString(),etVerficat.getText().toString(),false);
        break;
      case R.id.tv_verficat_time:
        //重新发送验证码
        if(!RegUtils.isMobileNumber(etNewMobilenum.getText().toString())) {
          toast(R.string.phone_number_error);
          return;
        }
        presenter.sendVerificationCode(etNewMobilenum.getText().toString());

        break;
    }
  }

}
