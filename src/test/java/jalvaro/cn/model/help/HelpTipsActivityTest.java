/*
 * Checks one offline path from the reservation-complete screen: with the active network cleared,
 * tapping start use shows a help dialog whose confirm button opens the tips screen, and the tips'
 * call row starts a dial intent to the phone number from resources.
 */
package jalvaro.cn.model.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import jalvaro.cn.R;
import jalvaro.cn.model.menu.MenuScreens;
import jalvaro.cn.model.weekrent.reservecomplete.ReservCompleteActivity;

/** J67 (and J66's dial): offline, the network-help dialog opens the tips, whose last row dials customer service. */
public class HelpTipsActivityTest extends MenuScreens {

    @Test
    public void offlineHelpDialogOpensTipsThatDialService() throws Exception {
        backend("{'answers':{}}");
        signIn();
        ReservCompleteActivity reserved = start(ReservCompleteActivity.class, new Intent().putExtra(ReservCompleteActivity.ORDER_ID_KEY, "5"));
        // Setting the active network info to null makes the connectivity check see no connection,
        // so the start tap shows the dialog instead of going on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(reserved, R.id.tv_start_use);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes));
        HelpTipsActivity tips = start(HelpTipsActivity.class, shadowOf(reserved).getNextStartedActivity());
        tap(tips, R.id.tv_help_call);
        Intent dial = shadowOf(tips).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI is built from the same string resource the screen uses, so changing the
        // number needs no change here.
        assertEquals(Uri.parse("tel:" + app.getString(R.string.menu_help_phone)), dial.getData());
    }
}
