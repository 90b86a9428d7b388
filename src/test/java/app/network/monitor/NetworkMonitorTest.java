/*
 * Starts MainActivity against canned backend answers and drops the network while the screen is
 * paused. On resume it expects a MessageXDialog, which is dismissed once the network returns and
 * CONNECTIVITY_ACTION is broadcast. A second drop while the screen is in the foreground must
 * produce the disconnection toast.
 */
package app.network.monitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jalvaro.cn.JobTest;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.service.socket.SocketServiceTest;
import jalvaro.cn.view.dialog.MessageXDialog;

/** J74: the network monitor tells the home screen when the network goes and comes back. */
public class NetworkMonitorTest extends JobTest {

    @Test
    public void theHomeScreenHearsTheNetworkGoAndComeBack() throws Exception {
        // Canned answers for the version and ad calls that the home screen makes when it starts.
        backend("{'answers':{'version':[{'data':{'id':'0'}}],'ad/getAd':[{'data':{'ad':[]}}]}}");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the live network info so the same value can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            settle();
            home.pause();                                   // the user leaves the app, the network drops
            shadowOf(connectivity).setActiveNetworkInfo(null);
            home.resume();
            settle();
            Dialog help = null;
            // Keeps the last MessageXDialog among all the dialogs shown so far.
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof MessageXDialog) help = shown;
            assertTrue(help.isShowing());
            shadowOf(connectivity).setActiveNetworkInfo(online);  // ... and comes back
            // The shadow setter changes only what getActiveNetworkInfo returns, so the change is
            // announced by an explicit broadcast.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            settle();
            assertFalse(help.isShowing());
            shadowOf(connectivity).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            settle();
            assertTrue(SocketServiceTest.toasts(app).contains("网络断开，请检查网络"));
        } finally {
            // Runs in finally so the activity is torn down even when an assertion fails.
            home.pause().stop().destroy();
        }
    }
}
