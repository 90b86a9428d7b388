/*
 * Drives the splash screen through its launch ad against a scripted backend, then checks which
 * screen it starts next. Each test queues answers for ad/getScreenAd and starts LaunchActivity
 * with the first-open flag cleared. The countdown and skip lead home, and a tap on the ad image
 * routes by its link_url. An ended ad, a missing ad, a failed image load or a refused permission
 * each take a fall-back path.
 */
package jalvaro.cn.model.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.SP;

/** The splash screen's launch ad (J1): countdown, skip, its links and the fall-backs to home. */
public class LaunchActivityTest extends MapJobTest {
    /**
     * Template for one getScreenAd answer: the %s fills link_url and the %d fills end_time, so one
     * string yields the invitation link, a page link or an ended ad.
     */
    private static final String AD = "{'data':{'ad':[{'id':7,'name':'邀请好友','type':1,'link_url':'%s','img':'android.resource://jalvaro.cn/mipmap/logo','start_time':1735689600,'end_time':%d}]}}";

    /** A later start of the app: the splash once the guide has been seen, the ad up and counting. */
    private LaunchActivity launch() {
        // Marking the guide as already seen makes the splash show the ad rather than the first-run
        // path; settle(1000) lets the ad request answer and the countdown start.
        new SP(app).putBoolean(LaunchActivity.FIRST_OPEN_APP_KEY, false);
        LaunchActivity launch = start(LaunchActivity.class, null);
        settle(1000);
        return launch;
    }

    @Test
    public void adCountsDownAndSkipGoesHome() throws Exception {
        backendWith();
        LaunchActivity launch = launch();
        assertEquals("POST ad/getScreenAd", backend.requests.get(0));
        assertEquals(View.VISIBLE, launch.findViewById(R.id.ll_colltime).getVisibility());
        // After one settled second the counter reads 3s or 2s, which allows for where the tick
        // falls.
        assertTrue(((TextView) launch.findViewById(R.id.colltime)).getText().toString().matches("[23]s"));
        click(launch, R.id.ll_colltime);
        assertEquals(MainActivity.class.getName(), nextScreen(launch));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void adLinksOpenLoginForInvitationTheAdPageOrHomeWhenEnded() throws Exception {
        long future = 1893456000L, past = 1500000000L;
        // The three queued answers are used one per launch, in order: the '-99' link, a page link,
        // then the same page link with an end_time in the past.
        backendWith("ad/getScreenAd", "[" + String.format(AD, "-99", future) + "," + String.format(AD, "http://127.0.0.1:18080/mobile/ad.html", future)
                + "," + String.format(AD, "http://127.0.0.1:18080/mobile/ad.html", past) + "]");
        LaunchActivity launch = launch();
        click(launch, R.id.iv_ad);
        Intent login = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isNeedJump", false));
        launch = launch();
        click(launch, R.id.iv_ad);
        Intent page = shadowOf(launch).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/mobile/ad.html", page.getStringExtra("URL"));
        launch = launch();
        click(launch, R.id.iv_ad);
        // The ended ad shows its toast and still goes home.
        assertEquals("活动已结束 | ", toast());
        assertEquals(MainActivity.class.getName(), nextScreen(launch));
    }

    @Test
    public void noAdGoesHomeAndARefusedPermissionAsksForSettings() throws Exception {
        backendWith("ad/getScreenAd", "[{'code':500,'message':'无广告'}]");
        LaunchActivity launch = launch();
        assertEquals(MainActivity.class.getName(), nextScreen(launch));
        // With CAMERA denied, the next launch asks for it; answering request 1001 with -1 (denied)
        // brings up the settings dialog, and no screen is started.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        launch = launch();
        assertEquals(Manifest.permission.CAMERA, shadowOf(launch).getLastRequestedPermission().requestedPermissions[0]);
        launch.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(dialog(), dialog().startsWith("权限申请失败"));
        assertEquals(null, nextScreen(launch));
    }

    @Test
    public void anAdImageThatFailsToLoadGoesHomeOnlyOnce() throws Exception {
        backendWith("ad/getScreenAd", "[" + String.format(AD, "-99", 1893456000L).replace("mipmap/logo", "mipmap/missing") + "]");
        LaunchActivity launch = launch();
        // Waits well past the countdown, so that a second start of home, from both the failed load
        // and the countdown, would be caught by the second nextScreen.
        settle(5000);
        assertEquals(MainActivity.class.getName(), nextScreen(launch));
        assertEquals(null, nextScreen(launch));
    }
}
