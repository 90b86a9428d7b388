/*
 * Checks the settings screen reached from the menu. Logging out after confirmation clears the
 * stored token and the service's login state and closes both the menu and settings. Without a
 * sign-in, the log-out row and the server switch row stay hidden, while the debug button still
 * stores a baseurl value. The version row opens a screen showing 2.4.7.
 */
package jalvaro.cn.model.menu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.model.menu.MenuScreens;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.utils.SP;

/** J63-J65: settings log out, show the app's version and keep the hidden server switch. */
public class SettingActivityTest extends MenuScreens {

    @Test
    public void logoutFromTheMenuEndsTheSession() throws Exception {
        backend("{'answers':{'me':[{'data':{'nickname':'Lin','phone':'13812345678','violate':{'has':0}}}],"
                + "'message/getUnRead':[{'data':{'count':0}}],'ad/getPerCenterAd':[{'data':{'ad':[]}}],'logout':[{'data':'ok'}]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        tap(menu, R.id.rl_6);
        SettingActivity setting = start(SettingActivity.class, shadowOf(menu).getNextStartedActivity());
        // The log-out row asks for confirmation in a dialog, and only its yes button sends the
        // logout request.
        tap(setting, R.id.tv_log_out);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes));
        settle();
        assertEquals("退出登录成功", lastToast());
        assertTrue(menu.isFinishing() && setting.isFinishing());
        // The token is left as an empty string, and the HTTP service also reports the user as
        // signed out.
        assertEquals("", new SP(app).getString("token"));
        assertFalse(MyApplication.getAppComponent().getHttpService().isLoggedIn());
        assertTrue(backend.requests.contains("POST logout"));
    }

    @Test
    public void versionIsShownAndTheServerSwitchStaysHidden() {
        // There is no signIn here, and in this state the log-out row is hidden.
        SettingActivity setting = start(SettingActivity.class, new Intent());
        assertEquals(View.GONE, setting.findViewById(R.id.tv_log_out).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.ll_base_change).getVisibility());
        tap(setting, R.id.btn_debug);
        assertEquals(1, (int) new SP(app).getInt("baseurl"));
        tap(setting, R.id.ll_setting_verson);
        AppVersonActivity version = start(AppVersonActivity.class, shadowOf(setting).getNextStartedActivity());
        assertEquals("2.4.7", text(version, R.id.tv_appverson));
    }
}
