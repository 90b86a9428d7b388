/*
 * Calls an H5 screen's weekrent JavaScript interface directly from Java and checks how each
 * account answer from the me call decides the outcome. The outcome is the weekly order screen, the
 * login screen, a dialog or a toast. The ME template fills, in order, the real-name status, a
 * pending order id, a weekly order id and the violation flag.
 */
package jalvaro.cn.model.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.weekrent.WeekRentJob;

/** J43: an H5 page's weekrent bridge starts a weekly rental after the account checks. */
public class WeekRentBridgeTest extends WeekRentJob {
    private static final String ME = "{'data':{'id':3001,'phone':'13800138000','verf':{'is_really_name':'%s','is_really_driver':'2',"
            + "'is_pldege':'1','is_credit':0,'is_capital':0},'order':{'order_id':%s,'order_status':-1,'pay_status':0,'order_type':2},"
            + "'weekly':{'order_id':%s},'violate':{'has':%s,'out_time':0}}}";

    private H5Activity page() {
        Intent intent = new Intent(app, H5Activity.class).putExtra("H5_TYPE", H5Type.AD_DETAIL.setName("周租"))
                .putExtra("URL", "http://127.0.0.1:1/weekly");
        return start(H5Activity.class, intent);
    }

    /** What the page's script calls: window.weekrent.onWeekRentClicked(n). */
    private void clickWeekRent(H5Activity page, int cars) {
        ((H5Activity) shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("weekrent"))
                .onWeekRentClicked(cars);
        settle();
    }

    @Test
    public void certifiedUserWithNothingPendingGoesToTheWeeklyOrder() throws Exception {
        // Real name 2 with no pending order, no weekly order and no violation is the case that
        // passes every check.
        backend("{'answers':{'me':[" + String.format(ME, 2, 0, 0, 0) + "]}}");
        signIn();
        H5Activity page = page();
        clickWeekRent(page, 3);
        assertEquals("POST me", backend.requests.get(backend.requests.size() - 1));
        assertEquals("jalvaro.cn.model.weekrent.ordercar.OrderCarActivity", nextScreen(page));
    }

    @Test
    public void eachCheckStopsTheRentalWithItsOwnPrompt() throws Exception {
        // The taps after signing in use these answers in order: unverified name, unpaid order 55,
        // a violation, an existing weekly order 77, a clean account and finally a token error.
        backend("{'answers':{'me':[" + String.format(ME, 0, 0, 0, 0) + "," + String.format(ME, 2, 55, 0, 0) + ","
                + String.format(ME, 2, 0, 0, 1) + "," + String.format(ME, 2, 0, 77, 0) + "," + String.format(ME, 2, 0, 0, 0)
                + ",{'code':100001,'message':'token'}]}}");
        H5Activity page = page();
        clickWeekRent(page, 3);
        assertEquals("jalvaro.cn.model.login.LoginActivity", nextScreen(page));
        signIn();
        clickWeekRent(page, 3);
        assertTrue(dialogText(), dialogText().contains("完成认证后即可用车|身份认证|未认证"));
        clickWeekRent(page, 3);
        assertTrue(dialogText(), dialogText().contains("有未支付订单"));
        clickWeekRent(page, 3);
        assertTrue(dialogText(), dialogText().contains("有未处理违章"));
        clickWeekRent(page, 3);
        assertEquals("你已预定车辆，请前往“个人中心-订单消息-已预订“中进行查看", lastToast());
        // With zero cars the clean account answer is still used up, so the car count is checked
        // after the account checks; otherwise the next tap would not meet the token error.
        clickWeekRent(page, 0);
        assertEquals("没有车辆", lastToast());
        clickWeekRent(page, 3);
        assertEquals("账户登录失效，请重新登录", lastToast());
        // None of the stopped taps is expected to have opened a screen.
        assertEquals(null, nextScreen(page));
    }
}
