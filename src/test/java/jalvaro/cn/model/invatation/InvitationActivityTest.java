/*
 * Tests the invitation screen against two scripted answers: a successful shareMoney reward
 * alongside the user's profile, and a shareMoney failure with code 100001 that must log the user
 * out.
 */
package jalvaro.cn.model.invatation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import jalvaro.cn.R;
import jalvaro.cn.model.menu.MenuScreens;

/** J62: the invitation shows the reward; sharing needs WeChat, which the device lacks. */
public class InvitationActivityTest extends MenuScreens {

    @Test
    public void rewardIsShownAndShareAsksForWechat() throws Exception {
        backend("{'answers':{'shareMoney':[{'data':{'money':10}}],'me':[{'data':{'id':7,'nickname':'Lin','phone':'13812345678'}}]}}");
        signIn();
        InvitationActivity invitation = start(InvitationActivity.class, new Intent());
        // The money 10 is shown with a currency sign in front.
        assertEquals("￥10", text(invitation, R.id.tv_value));
        tap(invitation, R.id.iv_wechat_friend);
        assertEquals("未安装微信，请先安装微信", lastToast());
        // The share tap posts nothing: the request list holds only shareMoney, and the scripted me
        // answer is never asked for.
        assertEquals("[POST shareMoney]", backend.requests.toString());
    }

    @Test
    public void loginElsewhereForcesLogout() throws Exception {
        backend("{'answers':{'shareMoney':[{'code':100001,'message':'请重新登录'}]}}");
        signIn();
        start(InvitationActivity.class, new Intent());
        // Code 100001 answering shareMoney brings up the logged-elsewhere dialog and clears the
        // saved token.
        assertEquals("该账号已在其他设备上登录，当前设备已自动退出，请重新登录账号。",
                ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertEquals("", new jalvaro.cn.utils.SP(app).getString("token"));
    }
}
