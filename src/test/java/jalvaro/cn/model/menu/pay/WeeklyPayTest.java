/*
 * Checks the weekly-rental prepayment on the shared pay screen, opened with fromType 3 for order
 * 88. One test walks the taps up to the pay call and checks that nothing else happens when the
 * payment stays unpaid. The other posts the paid event that the pay step posts and checks that the
 * reservation screen opens only once the pay screen resumes.
 */
package jalvaro.cn.model.menu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.messages.PayEvent;

import jalvaro.cn.R;
import jalvaro.cn.model.weekrent.WeekRentJob;
import jalvaro.cn.model.weekrent.reservecomplete.ReservCompleteActivity;

/** J46: paying the weekly order's prepayment; the pay apps are not installed, so it stays unpaid. */
public class WeeklyPayTest extends WeekRentJob {

    @Test
    public void weeklyPrepaymentAsksThePayAppAndStaysUnpaid() throws Exception {
        backend("{'answers':{'payImprest':[{'data':{'body':'app_id=1&biz_content=x&sign=y'}}]}}");
        signIn();
        // pay_money is shown exactly as given, unit and all, so the screen does no formatting of
        // it.
        PayActivity screen = start(PayActivity.class, new Intent(app, PayActivity.class).putExtra("fromType", 3)
                .putExtra("order_id", 88).putExtra("pay_money", "1500.00元"));
        assertEquals("1500.00元", ((TextView) screen.findViewById(R.id.tv_real_money)).getText().toString());
        // WeChat is selected first, so this tap stops at the not-installed toast; Alipay must be
        // chosen before the pay call goes out.
        tap(screen, R.id.tv_pay);
        settle();
        assertEquals("未安装微信，请先安装微信", lastToast());
        tap(screen, R.id.rl_alipay);
        tap(screen, R.id.tv_pay);
        assertNotNull(unpaidAnswer());
        // Exactly one request, no new screen and the pay screen still open: an unpaid answer
        // changes nothing.
        assertEquals("[POST payImprest]", backend.requests.toString());
        assertEquals(null, nextScreen(screen));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aPaidAnswerOpensTheReservationOnReturn() throws Exception {
        signIn();
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class)
                .putExtra("fromType", 3).putExtra("order_id", 88).putExtra("pay_money", "1500.00元")).setup();
        PayActivity screen = controller.get();
        // What AlipayUtils posts when the pay app answers 9000 (paid); back in the app the reservation shows.
        EventBus.getDefault().post(new PayEvent(2, 1));
        // The event on its own opens nothing while the screen stays in front.
        assertEquals(null, nextScreen(screen));
        // Pausing and resuming the screen opens the reservation and finishes the pay screen, with
        // order 88 passed on as the string "88".
        controller.pause().resume();
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReservCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("88", done.getStringExtra(ReservCompleteActivity.ORDER_ID_KEY));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
