/*
 * Checks the side menu built from three answers: me fills the name or masked phone and the state
 * rows, message/getUnRead drives the unread dot, and ad/getPerCenterAd fills the banner. A banner
 * tap also posts ad/isAdEnd. An open ad starts its URL, while an ended one toasts and reloads the
 * banner.
 */
package jalvaro.cn.model.menu.index;

import jalvaro.cn.model.invatation.InvitationActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import jalvaro.cn.model.menu.MenuScreens;
import jalvaro.cn.R;
import jalvaro.cn.date.type.H5Type;

/** J54: the side menu shows the user, the states, the unread dot and the banner, whose tap opens the ad. */
public class MenuActivityTest extends MenuScreens {

    @Test
    public void menuShowsUserStatesDotAndBanner() throws Exception {
        // Order status -1 with pay status 0 reads as an unpaid order, violate.has 1 as pending
        // violations, and a count of 2 shows the unread dot.
        backend("{'answers':{'me':[{'data':{'id':7,'nickname':'Lin','phone':'13812345678','headimgurl':'',"
                + "'verf':{'is_really_name':'2','is_really_driver':'1','is_pldege':'1'},"
                + "'order':{'order_id':5,'order_status':-1,'pay_status':0},'violate':{'has':1}}}],"
                + "'message/getUnRead':[{'data':{'count':2}}],"
                + "'ad/getPerCenterAd':[{'data':{'ad':[{'id':3,'link_url':'http://ad.test/a','img':'http://ad.test/a.png'}]}}],"
                + "'ad/isAdEnd':[{'data':'ok'}]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        // With a nickname present, the top line shows it instead of the phone.
        assertEquals("Lin", ((TextView) menu.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("审核中", ((TextView) menu.findViewById(R.id.tv_certification_state)).getText().toString());
        assertEquals("有未支付订单", ((TextView) menu.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("有违章信息", ((TextView) menu.findViewById(R.id.tv_illegal_state)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_message_remind).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.banner_coupon).getVisibility());
        // The banner's first child is its pager, and the pager's children are the pages tapped
        // below.
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) menu.findViewById(R.id.banner_coupon)).getChildAt(0);
        pager.getChildAt(0).performClick();
        settle();
        Intent ad = org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals("http://ad.test/a", ad.getStringExtra("URL"));
        // The tap posts ad/isAdEnd as well as opening the ad's URL.
        assertTrue(backend.requests.contains("POST ad/isAdEnd"));
    }

    @Test
    public void serviceRowOpensTheServicePage() throws Exception {
        backend("{'answers':{'me':[{'data':{'nickname':'Lin','phone':'13812345678','violate':{'has':0}}}],"
                + "'message/getUnRead':[{'data':{'count':0}}],'ad/getPerCenterAd':[{'data':{'ad':[]}}]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        // An empty ad list hides the banner.
        assertEquals(View.GONE, menu.findViewById(R.id.banner_coupon).getVisibility());
        tap(menu, R.id.tv_menu_contact_service);
        Intent page = org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(H5Type.SERVER, page.getSerializableExtra("H5_TYPE"));
        // The service row opens the SERVER page type.
        assertTrue(H5Type.SERVER.getUrl().endsWith("api/service"));
    }

    @Test
    public void endedAdReloadsTheBannerAndInvitationLinkOpensInvitation() throws Exception {
        backend("{'answers':{'me':[{'data':{'nickname':'','phone':'13812345678','violate':{'has':0},"
                + "'verf':{'is_really_name':'3','is_really_driver':'1','is_pldege':'0'}}}],'message/getUnRead':[{'data':{'count':0}}],"
                + "'ad/getPerCenterAd':[{'data':{'ad':[{'id':3,'link_url':'http://ad.test/a'},{'id':4,'link_url':'-99'}]}}],"
                + "'ad/isAdEnd':[{'code':207042,'message':'活动已结束'}]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        // An empty nickname falls back to the phone, with its middle four digits masked.
        assertEquals("138****5678", text(menu, R.id.tv_tel));
        assertEquals("被驳回", text(menu, R.id.tv_certification_state));
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) menu.findViewById(R.id.banner_coupon)).getChildAt(0);
        pager.getChildAt(0).performClick();
        settle();
        assertEquals("活动已结束", lastToast());
        // Requests 3 and 4, after the menu's first three, are the isAdEnd check and the banner
        // reload that the 207042 answer triggers.
        assertEquals("[POST ad/isAdEnd, POST ad/getPerCenterAd]", backend.requests.subList(3, 5).toString());
        // The wait lets the reloaded banner settle before its second page, the '-99' link, is
        // tapped to open the invitation screen.
        settle(2100);
        pager.getChildAt(1).performClick();
        assertEquals(InvitationActivity.class.getName(), org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
