/*
 * Tests the deposit screen in its two modes: with a paid deposit it refunds through
 * payBackDeposit, and in MODE_ZHIMA it revokes the credit authorization through aopAuth/relieve.
 * Each server refusal is checked by the dialog or toast it brings up and by where confirming it
 * leads, with answerDialog reading and confirming the latest dialog.
 */
package jalvaro.cn.model.menu.certification.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.certification.index.CertificationActivity;
import jalvaro.cn.model.menu.order.OrderListActivity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;

/** J41: the deposit's state, refunding it or revoking the authorization, and the server's refusals. */
public class CashPledgeTest extends JobTest {

    /** The shown dialog's message; its first button is tapped. */
    static String answerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        // Only the yes button is pressed, so each test follows the confirming path.
        dialog.findViewById(R.id.dialog_btn_yes).performClick();
        return message;
    }

    @Test
    public void depositRefundedAfterAnUnpaidOrderIsPointedOut() throws Exception {
        // A paid deposit ('1') whose money authorization can be released shows a withdraw button;
        // the first refund is refused for an unpaid order, and the second succeeds.
        backend("{'answers':{'me':[{'data':{'id':1,'verf':{'is_really_name':'2','is_really_driver':'2','is_pldege':'1','is_credit':0,'is_capital':0}}}],"
                + "'aopAuth/canRelieve':[{'data':{'money':{'is_auth':1,'can':1}}}],"
                + "'payBackDeposit':[{'code':203008,'message':'您有未支付订单，请先支付'},{'data':'ok'}]}}");
        signIn();
        CertificationActivity overview = start(CertificationActivity.class, new Intent());
        assertEquals("已交纳", ((TextView) overview.findViewById(R.id.tv_cash_pledge_state)).getText().toString());
        overview.findViewById(R.id.fl_cash_pledge).performClick();
        CashPledgeActivity deposit = start(CashPledgeActivity.class, shadowOf(overview).getNextStartedActivity());
        assertEquals("提现", ((TextView) deposit.findViewById(R.id.tv_confirm_id_info)).getText().toString());
        deposit.findViewById(R.id.tv_confirm_id_info).performClick();
        settle();
        assertEquals("您有未支付订单，请先支付", answerDialog());
        // Confirming the unpaid-order dialog opens the order list, while the deposit screen stays
        // open for the retry.
        assertEquals(OrderListActivity.class.getName(), nextScreen(deposit));
        deposit.findViewById(R.id.tv_confirm_id_info).performClick();
        settle();
        assertEquals("已将押金退还到您的原支付账户上", answerDialog());
        assertTrue(deposit.isFinishing());
        // me and canRelieve are each fetched once, and payBackDeposit twice, once per tap.
        assertEquals(Arrays.asList("POST me", "POST aopAuth/canRelieve", "POST payBackDeposit", "POST payBackDeposit"), backend.requests);
    }

    @Test
    public void revokingTheCreditAuthorizationIsRefusedUntilItMayBe() throws Exception {
        // Four relieve answers are used in order: 203009 and 203010 each bring a dialog, 500 shows
        // its message as a toast, and the last one succeeds.
        backend("{'answers':{'aopAuth/canRelieve':[{'data':{'credit':{'is_auth':1,'can':1}}}],'aopAuth/relieve':[{'code':203009,'message':'x'},"
                + "{'code':203010,'message':'有违章'},{'code':500,'message':'系统繁忙'},{'data':'ok'}]}}");
        signIn();
        CashPledgeActivity deposit = start(CashPledgeActivity.class, new Intent().putExtra("deposit", CashPledgeActivity.MODE_ZHIMA));
        String[] answers = new String[3];
        // Each of the four taps first asks for confirmation; answers holds the three refusals, the
        // first two read from dialogs and the third from a toast.
        for (int i = 0; i < 4; i++) {
            deposit.findViewById(R.id.tv_un_authorization).performClick();
            settle(100);
            assertEquals("确定要解除信用授权吗？", answerDialog());
            settle();
            if (i < 2) answers[i] = answerDialog();
            if (i == 2) answers[i] = lastToast();
        }
        // For 203009 the app shows its own text about twenty working days, not the server's
        // message.
        assertEquals(Arrays.asList("距离您最后一次订单时间小于20个工作日，无法为您解除授权！", "您有违章未处理，请联系客服进行违章处理", "系统繁忙"), Arrays.asList(answers));
        // Confirming the violations dialog opened the traffic violations screen; the fourth tap's
        // success then toasts and finishes the screen.
        assertEquals(TrafficViolationsActivity.class.getName(), nextScreen(deposit));
        assertEquals("解除成功", lastToast());
        assertTrue(deposit.isFinishing());
    }
}
