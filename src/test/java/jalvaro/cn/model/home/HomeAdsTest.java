/*
 * Exercises the home screen's ad pop-up and the first-login coupon gift through a scripted backend
 * whose answers are keyed by request name. HOME and ADS are answer fragments joined into each
 * backend script, and ADS offers two ads, one with a web link and one with '-99' as its link. The
 * static AdManager.isShowing flag is reset before every test because it outlives the screens.
 * tapAd reaches into the carousel's pager to click a page directly.
 */
package jalvaro.cn.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.utils.SP;
import jalvaro.cn.view.addialog.AdManager;
import jalvaro.cn.view.dialog.FristLoginDialog;

/** J68 home ads (pop-up carousel, entry icon) and J69 the first-login coupon gift, from the home screen. */
public class HomeAdsTest extends MapJobTest {
    /**
     * Answers for the calls home makes anyway: no unread messages, a version answer with id '0'
     * and no open order or violation, so no other dialog covers the ads.
     */
    static final String HOME = "'message/getUnRead':[{'data':{'count':0}}],'version':[{'data':{'id':'0'}}],"
            + "'me':[{'data':{'order':{'order_id':0},'violate':{'has':0}}}]";
    /**
     * Ad 8 links to a web page and ad 9 carries '-99' as its link; tapAd positions 0 and 1 reach
     * them in that order.
     */
    static final String ADS = "'ad/getAd':[{'data':{'floatads':'','ad':[{'id':8,'name':'a','type':1,'link_url':'https://ad.example/8','img':''},"
            + "{'id':9,'name':'b','type':1,'link_url':'-99','img':''}]}}]";

    @Before
    public void noAdShowing() {
        AdManager.isShowing = false;   // static, so a screen of an earlier test may have left it set
    }

    /** Taps the page at the given position of the ad carousel. */
    static void tapAd(MainActivity home, int position) {
        // The carousel is searched from the window's decor view rather than the content view, and
        // its first child is cast to ViewPager, so a change to banner_slide's layout breaks this
        // cast.
        ViewPager pages = (ViewPager) ((ViewGroup) home.getWindow().getDecorView().findViewById(R.id.banner_slide)).getChildAt(0);
        pages.getChildAt(position).performClick();
    }

    @Test
    public void adsPopUpOnHomeAndATapOpensTheAdPage() throws Exception {
        backend("{'answers':{" + HOME + "," + ADS + ",'ad/isAdEnd':[{'data':'ok'}]}}");
        signIn();
        MainActivity home = start(MainActivity.class, new Intent());
        // Starting home as a signed-in user makes the ads appear by themselves, with the entry
        // icon visible.
        assertTrue(home.adShown && AdManager.isShowing);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_home_adentry).getVisibility());
        home.getWindow().getDecorView().findViewById(R.id.iv_close).performClick();
        assertFalse(AdManager.isShowing);
        home.findViewById(R.id.iv_home_adentry).performClick();        // the entry icon brings the ads back
        settle(500);
        assertTrue(AdManager.isShowing);
        tapAd(home, 0);
        settle(500);
        // Tapping ad 8 first asks ad/isAdEnd, and the 'ok' answer lets it go on to the web page.
        assertTrue(backend.requests.contains("POST ad/isAdEnd"));
        assertEquals("jalvaro.cn.model.webview.H5Activity", nextScreen(home));
    }

    @Test
    public void anEndedAdReloadsTheAdsAndTheInvitationAdAsksAGuestToLogIn() throws Exception {
        // isAdEnd now answers code 207042, so a tapped ad counts as ended.
        backend("{'answers':{" + HOME + "," + ADS + ",'ad/isAdEnd':[{'code':207042,'message':'ended'}]}}");
        MainActivity home = start(MainActivity.class, new Intent());   // a guest: the ads still pop up
        tapAd(home, 1);
        // Ad 9 is tapped without signing in, so the next screen is login rather than the ad.
        Intent login = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("jalvaro.cn.model.login.LoginActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isNeedJump", false));
        settle(2100);   // taps within 2 s of each other are dropped
        // Counting getAd posts before and after the tap on ad 0 shows that the ended answer
        // triggers exactly one reload and opens no screen.
        int loads = java.util.Collections.frequency(backend.requests, "POST ad/getAd");
        tapAd(home, 0);
        settle();
        assertEquals(loads + 1, java.util.Collections.frequency(backend.requests, "POST ad/getAd"));
        assertEquals(null, nextScreen(home));
    }

    @Test
    public void aFirstSmsLoginShowsTheCouponGiftOnce() throws Exception {
        // login answers first_login 1, and allDiscount holds one coupon line; the expected gift
        // text contains 20, so money 2000 is shown divided by 100.
        backend("{'answers':{" + HOME + "," + ADS + ",'login':[{'data':{'first_login':1,'token':'t1'}}],"
                + "'allDiscount':[{'data':{'money':2000,'list':[{'type':1,'discounts_money':1000,'num':2}]}}]}}");
        locatedBefore();
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_verficat)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_login_check)).setChecked(true);
        login.findViewById(R.id.tv_login_login).performClick();
        gps(3000);
        start(MainActivity.class, new Intent());
        Dialog gift = null;
        // Shown dialogs are scanned and the last FristLoginDialog kept, since other dialogs such
        // as the ads can sit above it.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof FristLoginDialog) gift = d;
        assertTrue(gift.isShowing());
        assertTrue(((TextView) gift.findViewById(R.id.tv_content)).getText().toString().contains("新人专享20元优惠券"));
        // The single entry in allDiscount's list gives a single row in ll_coupon.
        assertEquals(1, ((ViewGroup) gift.findViewById(R.id.ll_coupon)).getChildCount());
        // Showing the gift clears first_login and sets coupon_state to 0, which is what keeps it
        // from showing again.
        assertFalse(new SP(app).getBoolean("first_login", true));
        assertEquals(0, (int) new SP(app).getInt("coupon_state", 1));
    }
}
