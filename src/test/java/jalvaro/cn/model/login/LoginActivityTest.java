package jalvaro.cn.model.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.messages.CountedMessage;
import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.usertest.UserTestActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.SP;
import jalvaro.cn.wxapi.WXEntryActivity;

/** Signing in: SMS code (J50), WeChat up to its SDK (J51), the agreement pages (J53). */
public class LoginActivityTest extends MapJobTest {
    private final List<CountedMessage> posted = new ArrayList<>();

    private void type(LoginActivity login, int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        backendWith();
        locatedBefore();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, "13800138000");
        click(login, R.id.tv_verficat_time);
        assertEquals("POST sendCode", backend.requests.get(0));
        assertEquals("验证码已发送 | ", toast());
        TextView resend = login.findViewById(R.id.tv_verficat_time);
        assertTrue(resend.getText().toString(), resend.getText().toString().matches("(60|59|58)s"));
        assertFalse(resend.isEnabled());
        type(login, R.id.et_login_verficat, "123456");
        ((CheckBox) login.findViewById(R.id.cb_login_check)).setChecked(true);
        login.findViewById(R.id.tv_login_login).performClick();
        gps(3000);
        assertEquals("POST login", backend.requests.get(1));
        assertEquals("stand-in-token-0001", new SP(app).getString("token"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksAgreementPhoneCodeAndTheServersAnswer() throws Exception {
        backendWith("sendCode", "[{'code':101001,'message':'发送失败'}]", "login", "[{'code':100003,'message':'测试用户'}]");
        locatedBefore();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, "12345678901");
        type(login, R.id.et_login_verficat, "12345");
        assertFalse(login.findViewById(R.id.tv_login_login).isEnabled());
        click(login, R.id.tv_verficat_time);
        assertEquals("手机号格式不正确 | ", toast());
        type(login, R.id.et_login_phone, "13800138000");
        click(login, R.id.tv_verficat_time);
        assertEquals("验证码发送失败，请稍后重试 | ", toast());
        type(login, R.id.et_login_verficat, "123456");
        click(login, R.id.tv_login_login);
        assertEquals("请先阅读并同意用户协议 | 我知道了 | ", dialog());
        ((CheckBox) login.findViewById(R.id.cb_login_check)).setChecked(true);
        login.findViewById(R.id.tv_login_login).performClick();
        gps(3000);
        assertEquals(UserTestActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void wechatLoginStopsAtTheMissingAppAndItsAnswerReachesLogin() {
        ActivityController<LoginActivity> login = startControlled(LoginActivity.class);
        click(login.get(), R.id.iv_login_wechat);
        assertEquals("未安装微信，请先安装微信 | ", toast());
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(CountedMessage.class));
        // WeChat's open API (the code's exchange for a token) is out of reach: the screen closes before the answer.
        login.pause().stop().destroy();
        EventBus.getDefault().register(this);
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "wx-auth-code";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(granted);
        EventBus.getDefault().unregister(this);
        assertEquals(1, posted.size());
        assertEquals(CountedMessage.FLAG_THREE, posted.get(0).code);
        assertEquals("wx-auth-code", posted.get(0).payload);
    }

    @Subscribe
    public void onLoginAnswer(CountedMessage message) {
        posted.add(message);
    }

    @Test
    public void agreementAndPrivacyPages() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_user_agreement);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(H5Type.USER_AGREEMENT, agreement.getSerializableExtra("H5_TYPE"));
        click(login, R.id.tv_user_secret_agreement);
        assertEquals(H5Type.USER_SERCRET_AGREEMENT, shadowOf(login).getNextStartedActivity().getSerializableExtra("H5_TYPE"));
    }
}
