/*
 * Exercises LoginActivity's sign-in paths against a scripted backend: the SMS code flow with its
 * phone, code and agreement checks, WeChat login driven through the open SDK's own channel into
 * WXEntryActivity, and the links to the agreement pages. Requests are checked as "METHOD path"
 * strings in backend.requests, and toasts and dialogs as their texts joined with " | ".
 * wechatAnswers must run after LoginActivity is started, since WeChat's answer arrives through
 * WXEntryActivity and its outcome is then read from the login screen.
 */
package jalvaro.cn.model.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import java.util.Arrays;

import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.menu.userinfo.bindphone.BindMobileActivity;
import jalvaro.cn.model.usertest.UserTestActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.SP;
import jalvaro.cn.wxapi.WXEntryActivity;

/** Signing in: SMS code (J50), WeChat through its open API to the token or the bind-phone screen (J51, J52), the agreement pages (J53). */
public class LoginActivityTest extends MapJobTest {
    /**
     * Sets a field's text directly, which also fires its text watchers, so the login button's
     * enabled state follows the typed values.
     */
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
        // Sending starts the resend countdown from about 60 seconds, and the button stays disabled
        // while it runs; the regex allows for a tick or two.
        assertTrue(resend.getText().toString(), resend.getText().toString().matches("(60|59|58)s"));
        assertFalse(resend.isEnabled());
        type(login, R.id.et_login_verficat, "123456");
        ((CheckBox) login.findViewById(R.id.cb_login_check)).setChecked(true);
        login.findViewById(R.id.tv_login_login).performClick();
        // The login POST only shows up once gps(3000) has run, so it is the second request, after
        // sendCode.
        gps(3000);
        assertEquals("POST login", backend.requests.get(1));
        assertEquals("stand-in-token-0001", new SP(app).getString("token"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksAgreementPhoneCodeAndTheServersAnswer() throws Exception {
        // sendCode fails with 101001, which is shown as a retry toast; login answers 100003, which
        // sends the user to UserTestActivity.
        backendWith("sendCode", "[{'code':101001,'message':'发送失败'}]", "login", "[{'code':100003,'message':'测试用户'}]");
        locatedBefore();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_phone, "12345678901");
        type(login, R.id.et_login_verficat, "12345");
        // An 11-digit number that fails the format check, together with a 5-digit code, keeps the
        // login button disabled.
        assertFalse(login.findViewById(R.id.tv_login_login).isEnabled());
        click(login, R.id.tv_verficat_time);
        assertEquals("手机号格式不正确 | ", toast());
        type(login, R.id.et_login_phone, "13800138000");
        click(login, R.id.tv_verficat_time);
        assertEquals("验证码发送失败，请稍后重试 | ", toast());
        type(login, R.id.et_login_verficat, "123456");
        // With the agreement box unchecked, the click only shows the agreement dialog.
        click(login, R.id.tv_login_login);
        assertEquals("请先阅读并同意用户协议 | 我知道了 | ", dialog());
        ((CheckBox) login.findViewById(R.id.cb_login_check)).setChecked(true);
        login.findViewById(R.id.tv_login_login).performClick();
        gps(3000);
        assertEquals(UserTestActivity.class.getName(), nextScreen(login));
    }

    /** WeChat's answer to the login, sent as the WeChat app sends it: over the SDK's channel, marked as WeChat's. */
    private void wechatAnswers(String code) {
        // Builds the auth response the way the SDK sends it: the code goes into a SendAuth.Resp
        // packed into the bundle, plus the token key that marks the message as WeChat's.
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = code;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.bundle = new Bundle();
        granted.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper reports WeChat's package as the sender; the activity that the SDK's send
        // starts in this app is picked up and started as WXEntryActivity.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, answer);
        start(WXEntryActivity.class, shadowOf(app).getNextStartedActivity());
        settle();
    }

    @Test
    public void wechatLoginWithAnAccountStoresTheToken() throws Exception {
        backendWith("wxlogin", "[{'data':{'first_login':0,'token':'stand-in-token-0003'}}]");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.iv_login_wechat);
        // The first tap only finds WeChat missing; the login itself comes through wechatAnswers.
        assertEquals("未安装微信，请先安装微信 | ", toast());
        // No WeChat app here: the user's consent in it gives the code that WeChat hands back.
        wechatAnswers(backend.wechat.consent(app.getString(R.string.APP_ID_WX)));
        // The code is exchanged for an access token, the user info is fetched, and only then is
        // wxlogin posted.
        assertEquals(Arrays.asList("GET sns/oauth2/access_token", "GET sns/userinfo", "POST wxlogin"), backend.requests);
        assertEquals("stand-in-token-0003", new SP(app).getString("token"));
        assertEquals("登录成功 | ", toast());
    }

    @Test
    public void wechatLoginWithoutAnAccountOpensBindPhoneWithTheWechatUser() throws Exception {
        backendWith();
        LoginActivity login = start(LoginActivity.class, null);
        wechatAnswers(backend.wechat.consent(app.getString(R.string.APP_ID_WX)));
        // wxlogin is the third request, after the two WeChat calls; with no account the user is
        // sent to bind a phone, and the WeChat user info stays cached for that screen.
        assertEquals("POST wxlogin", backend.requests.get(2));
        assertEquals(BindMobileActivity.class.getName(), nextScreen(login));
        assertEquals("张三", login.userRepository.getCachedWxUserInfo().getNickname());
    }

    @Test
    public void aStaleWechatCodeShowsWechatsErrorAndPostsNoLogin() throws Exception {
        backendWith();
        start(LoginActivity.class, null);
        wechatAnswers("stale-code");
        // An invalid code stops at the token exchange: WeChat's error code and message are shown,
        // and no user info or wxlogin request follows.
        assertEquals("code:40029mes:invalid code | ", toast());
        assertEquals(Arrays.asList("GET sns/oauth2/access_token"), backend.requests);
    }

    @Test
    public void agreementAndPrivacyPages() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_user_agreement);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), agreement.getComponent().getClassName());
        // Each link opens H5Activity with its H5Type in the H5_TYPE extra.
        assertEquals(H5Type.USER_AGREEMENT, agreement.getSerializableExtra("H5_TYPE"));
        click(login, R.id.tv_user_secret_agreement);
        assertEquals(H5Type.USER_SERCRET_AGREEMENT, shadowOf(login).getNextStartedActivity().getSerializableExtra("H5_TYPE"));
    }
}
