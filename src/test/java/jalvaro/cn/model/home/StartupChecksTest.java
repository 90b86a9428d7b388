/*
 * Tests what home does on resume before it can be used: the version check runs first and, when no
 * update dialog holds it, the me request follows and its answer decides whether a trip is resumed
 * or an unpaid order, violations, a frozen account or a lost session is shown. home() joins the
 * HOME answers with the test's own, signs in and starts MainActivity. shown() finds the last
 * dialog of a class because other dialogs can sit above it. The update tests bind DownloadService
 * directly and check the installer intent, and the last test drives ProgressDialogHelper's static
 * dialog without the app.
 */
package jalvaro.cn.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.messages.CountedMessage;
import jalvaro.cn.JobTest;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.R;
import jalvaro.cn.appupdata.manager.UpdateAppBean;
import jalvaro.cn.appupdata.view.ProgressDialogHelper;
import jalvaro.cn.appupdata.service.DownloadService;
import jalvaro.cn.utils.SP;
import jalvaro.cn.view.dialog.AppUpdataDialog;

/**
 * J70 start-up checks and J71 version check/update, reached from the home screen's resume
 * (HomeControlFragment → MainActivity.checkAppVersion → version → me); J75's forced logout on Main.
 */
public class StartupChecksTest extends JobTest {
    /**
     * No unread messages and no ads, so no pop-up competes with the dialogs under test.
     */
    static final String HOME = "'message/getUnRead':[{'data':{'count':0}}],'ad/getAd':[{'data':{'floatads':'','ad':[]}}]";
    /**
     * A version answer with id '0', under which home goes straight on to me without an update
     * dialog.
     */
    static final String NO_UPDATE = "'version':[{'data':{'id':'0'}}]";

    MainActivity home(String answers) throws Exception {
        backend("{'answers':{" + HOME + "," + answers + "}}");
        signIn();
        return start(MainActivity.class, new Intent());
    }

    /** The last dialog of this kind shown (the map may put its own dialog above it). */
    static Dialog shown(Class<? extends Dialog> kind) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d)) last = d;
        return last;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aTripInUseIsResumedAtStart() throws Exception {
        MainActivity home = home(NO_UPDATE + ",'me':[{'data':{'order':{'order_id':1001,'order_status':10,'order_type':1},'violate':{'has':0}}}]");
        // If me were never posted its index would be -1, and this check would fail.
        assertTrue(backend.requests.indexOf("POST version") < backend.requests.indexOf("POST me"));
        Intent trip = shadowOf(home).getNextStartedActivity();
        // order_status 10 with order_type 1 leads to the time-rent trip screen, with the order id
        // passed as 'ongoing_flag'.
        assertEquals("jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity", trip.getComponent().getClassName());
        assertEquals("1001", trip.getStringExtra("ongoing_flag"));
    }

    @Test
    public void anUnpaidOrderAndViolationsStopTheUserWithDialogs() throws Exception {
        // order_status -1 with pay_status 0 gives the unpaid-order dialog, and violate.has 1
        // queues the violations dialog behind it.
        MainActivity home = home(NO_UPDATE + ",'me':[{'data':{'order':{'order_id':77,'order_status':-1,'pay_status':0,'order_type':1},'violate':{'has':1,'out_time':1}}}]");
        Dialog unpaid = ShadowDialog.getLatestDialog();
        assertEquals("有未支付订单", text(unpaid, R.id.title));
        unpaid.findViewById(R.id.dialog_btn_no).performClick();         // not now: the violations come next
        Dialog violations = ShadowDialog.getLatestDialog();
        assertEquals("有未处理违章", text(violations, R.id.title));
        violations.findViewById(R.id.dialog_btn_yes).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals("jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity", list.getComponent().getClassName());
        // out_time 1 from the me answer is passed on as the extra.
        assertEquals(1, list.getIntExtra("out_time", 0));
    }

    /** J75 on the home screen; a frozen account first (the dialogs are checked before the map's location timeout). */
    @Test
    public void aFrozenAccountOffersTheHotlineAndASessionTakenElsewhereLogsOut() throws Exception {
        // me answers 201002 on the first call and 100001 on the next.
        MainActivity home = home(NO_UPDATE + ",'me':[{'code':201002,'message':'frozen'},{'code':100001,'message':'kicked'}]");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The frozen-account dialog shows the help phone number from resources as its message.
        assertEquals(home.getString(R.string.menu_help_phone), text(dialog, R.id.message));
        assertEquals("联系客服", text(dialog, R.id.dialog_btn_yes));
        EventBus.getDefault().post(new CountedMessage(1));              // the re-check the cancel dialogs ask for
        settle(500);
        // The same dialog object is reused: its message changes rather than a new dialog
        // appearing.
        assertEquals("该账号已在其他设备上登录，当前设备已自动退出，请重新登录账号。", text(dialog, R.id.message));
        // The 100001 answer also ends the login.
        assertFalse(MyApplication.getAppComponent().getHttpService().isLoggedIn());
        dialog.findViewById(R.id.dialog_btn_yes).performClick();
        assertEquals("jalvaro.cn.model.login.LoginActivity", nextScreen(home));
    }

    @Test
    public void aNewVersionIsOfferedAndDownloadedToTheInstaller() throws Exception {
        // Binds to DownloadService get the binder of a service Robolectric sets up, so the
        // download runs inside the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
        // Robolectric keeps the app's external files apart from external storage, the file provider's root
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null).toPath());
        // The apk URL is on the configured host, so the scripted backend serves the file and
        // records 'GET app.apk'.
        String apk = app.getString(R.string.app_config_host) + "app.apk";
        // update_install '0' leaves the update optional; the log is split at its full-width
        // semicolon, and each entry is shown on its own line ending in a newline.
        MainActivity home = home("'version':[{'data':{'id':'5','client_version':'2.5.0','update_install':'0','update_log':'修复问题；提升速度',"
                + "'remind_interval':'60','apk_url':'" + apk + "'}}],'me':[{'data':{'order':{'order_id':0},'violate':{'has':0}}}]");
        Dialog update = shown(AppUpdataDialog.class);
        assertEquals("修复问题\n提升速度\n", text(update, R.id.tv_updatalog));
        // While the update dialog is open, me is not requested yet.
        assertFalse(backend.requests.contains("POST me"));
        update.findViewById(R.id.dialog_btn_yes).performClick();
        // The download finishes asynchronously, so the test settles until some activity has been
        // started, for at most 10000 ms.
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        assertTrue(backend.requests.contains("GET app.apk"));
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void aForcedUpdateCannotBeRefusedAndAnIgnoredOneWaitsItsInterval() throws Exception {
        UpdateAppBean ignored = new UpdateAppBean();
        ignored.setId("6");
        // 30 * 60000 ms is 30 minutes, half of remind_interval '60', so the ignored version 6 is
        // still inside its quiet interval.
        ignored.setLastIgnoreTime(System.currentTimeMillis() - 30 * 60000);  // ignored 30 min ago
        new SP(app).putObject("LAST_CATCH_VERSION", ignored);
        // Two version answers: the first start gets id 6, which matches the ignored one, and the
        // second start gets id 7 with update_install '1'.
        home("'version':[{'data':{'id':'6','update_install':'0','update_log':'x','remind_interval':'60'}},"
                + "{'data':{'id':'7','update_install':'1','update_log':'x','remind_interval':'60'}}],'me':[{'data':{'order':{'order_id':0},'violate':{'has':0}}}]");
        assertTrue(backend.requests.contains("POST me"));               // within 60 min: no dialog, straight on
        assertNull(shown(AppUpdataDialog.class));
        MainActivity again = start(MainActivity.class, new Intent());
        Dialog forced = shown(AppUpdataDialog.class);
        // The forced update hides the refuse button, and no screen opens behind it.
        assertEquals(View.GONE, forced.findViewById(R.id.dialog_btn_no).getVisibility());
        assertNull(nextScreen(again));
    }

    @Test
    public void theDownloadProgressClosesWhenTheBytesReachTheTotal() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ProgressDialogHelper.show(screen, "", true);
        // With the max and the progress both 5_000_000, the progress reaches the total and the
        // dialog closes.
        ProgressDialogHelper.setMaxMb(5_000_000);
        ProgressDialogHelper.updateProgressBytes(5_000_000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ProgressDialogHelper.show(screen, "", true);
        // 1 << 20 out of 5 << 20 is one fifth of the way, so the dialog stays; 5 << 20 equals the
        // max and closes it.
        ProgressDialogHelper.updateProgressAndMax(1 << 20, 5 << 20);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ProgressDialogHelper.updateProgressAndMax(5 << 20, 5 << 20);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
