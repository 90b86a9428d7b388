/*
 * Checks binding a phone number after a WeChat sign-in found no account. The WeChat user and token
 * are stored first, as that sign-in leaves them, then a code is requested for the number and the
 * bind is confirmed. The bind answer's token is saved and its first_login flag marks a first
 * login. The screen then hands over to the invitation screen and finishes.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import app.user.UserRepository;
import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.date.entity.WxGetAccessTokenEntity;
import jalvaro.cn.date.entity.WxGetUserInfoEntity;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.utils.SP;

/** Binding a phone after a WeChat sign-in that found no account (J52). */
public class BindMobileActivityTest extends MapJobTest {

    @Test
    public void bindPhoneSignsInAndOpensTheInvitation() throws Exception {
        backendWith("bindmobile", "[{'data':[]}]", "verfbind", "[{'data':{'first_login':1,'token':'stand-in-token-0002'}}]");
        locatedBefore();
        // What the WeChat sign-in kept: its user and token.
        UserRepository users = MyApplication.getAppComponent().getHttpService();
        WxGetUserInfoEntity wxUser = new WxGetUserInfoEntity();
        wxUser.setOpenid("wx-open-id");
        wxUser.setUnionid("wx-union-id");
        wxUser.setNickname("张三");
        wxUser.setHeadimgurl("");
        users.saveWxUserInfo(wxUser);
        WxGetAccessTokenEntity wxToken = new WxGetAccessTokenEntity();
        wxToken.setAccess_token("wx-access");
        wxToken.setRefresh_token("wx-refresh");
        users.saveWxAccessToken(wxToken);
        BindMobileActivity bind = start(BindMobileActivity.class, new Intent(app, BindMobileActivity.class).putExtra("isNeedJump", true));
        ((EditText) bind.findViewById(R.id.et_login_phone)).setText("13800138000");
        // Asking for a code is the first request, and it starts the resend countdown on the same
        // view.
        click(bind, R.id.tv_verficat_time);
        assertEquals("POST bindmobile", backend.requests.get(0));
        // The countdown may already have ticked once, so both 60s and 59s pass.
        assertTrue(((TextView) bind.findViewById(R.id.tv_verficat_time)).getText().toString().matches("(60|59)s"));
        ((EditText) bind.findViewById(R.id.et_login_verficat)).setText("123456");
        bind.findViewById(R.id.tv_bind_login).performClick();
        gps(3000);
        // verfbind comes second, after bindmobile, and its token replaces the stored one.
        assertEquals("POST verfbind", backend.requests.get(1));
        assertEquals("stand-in-token-0002", new SP(app).getString("token"));
        assertTrue(users.isFirstLogin());
        assertEquals(InvitationActivity.class.getName(), nextScreen(bind));
        assertTrue(bind.isFinishing());
    }
}
