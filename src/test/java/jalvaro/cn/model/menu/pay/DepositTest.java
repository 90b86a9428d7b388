/*
 * Covers the deposit flows: paying the deposit from the certification screen by WeChat or Alipay,
 * starting Alipay pre-authorization from the deposit screen or the pay screen, and the countdown
 * on the success screen. Payments go through the Alipay SDK against scripted backend answers.
 * alipayFresh has to run before each SDK call, and alipayLinksResolve decides whether Alipay
 * appears to be installed. Each pay test ends by comparing the full request list, which shows
 * which taps reached the backend and which were stopped on the phone.
 */
package jalvaro.cn.model.menu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.certification.authorization.AlibabaPreAuthorizationActivity;
import jalvaro.cn.model.menu.certification.cash.CashPledgeActivity;
import jalvaro.cn.model.menu.certification.index.CertificationActivity;

/** J39, J40 and J42: paying the deposit, Alipay pre-authorization instead, and the pay-success screen. */
public class DepositTest extends JobTest {

    /**
     * The Alipay SDK answers "repeated request" to a call within 3 s of its last one by the clock, which
     * restarts with each test while the SDK's record of the last call (the static long b of its
     * com.alipay.sdk.m.u.b) lives on: cleared here as a fresh app process has it.
     */
    public static void alipayFresh() throws Exception {
        // getField finds only a public field, and a null target works with setLong because the
        // field is static.
        Class.forName("com.alipay.sdk.m.u.b").getField("b").setLong(null, 0);
    }

    /** Lets alipays:// links resolve, as they do with the Alipay app on the phone. */
    void alipayLinksResolve() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    @Test
    public void depositPaidByAlipayAnsweredUnpaid() throws Exception {
        // Only me and payDeposit are scripted, and the last assertion expects exactly those two
        // requests.
        backend("{'answers':{'me':[{'data':{'id':1,'verf':{'is_really_name':'2','is_really_driver':'2','is_pldege':'0','is_credit':0,'is_capital':0}}}],"
                + "'payDeposit':[{'data':{'body':'alipay_sdk=1&out_trade_no=deposit1'}}]}}");
        signIn();
        alipayFresh();
        CertificationActivity overview = start(CertificationActivity.class, new Intent());
        overview.findViewById(R.id.fl_cash_pledge).performClick();
        PayActivity pay = start(PayActivity.class, shadowOf(overview).getNextStartedActivity());
        assertEquals("押金", ((TextView) pay.findViewById(R.id.tv_order_status)).getText().toString());
        // WeChat is the selected method at first, so this tap only gets the not-installed toast
        // and makes no request.
        pay.findViewById(R.id.tv_pay).performClick();
        settle(100);
        assertEquals("未安装微信，请先安装微信", lastToast());
        // After Alipay is chosen, the next tap requests payDeposit and calls the SDK, whose answer
        // comes back unpaid as 押金未交纳.
        pay.findViewById(R.id.rl_alipay).performClick();
        settle(100);
        pay.findViewById(R.id.tv_pay).performClick();
        settle(5000);
        assertEquals("押金未交纳", lastToast());
        assertEquals(Arrays.asList("POST me", "POST payDeposit"), backend.requests);
    }

    @Test
    public void alipayPreAuthorizationFromTheDepositScreen() throws Exception {
        backend("{'answers':{'aopAuth/canRelieve':[{'data':{'money':{'is_auth':1,'can':0}}}],'aopAuth/create':[{'data':{'body':'app_id=1&out_request_no=auth1'}}]}}");
        signIn();
        // deposit 0 is the screen's extra; canRelieve is the first request this flow makes.
        CashPledgeActivity deposit = start(CashPledgeActivity.class, new Intent().putExtra("deposit", 0));
        deposit.findViewById(R.id.tv_authorization_immediately).performClick();
        AlibabaPreAuthorizationActivity auth = start(AlibabaPreAuthorizationActivity.class, shadowOf(deposit).getNextStartedActivity());
        // With the agreement unticked, the tap stops at a toast and sends nothing.
        auth.findViewById(R.id.tv_go_authorization).performClick();
        settle(100);
        assertEquals("请先勾选支付宝预授权用车协议", lastToast());
        ((CheckBox) auth.findViewById(R.id.cb_authorition)).setChecked(true);
        auth.findViewById(R.id.tv_go_authorization).performClick();
        settle(100);
        assertEquals("未安装支付宝，请先安装支付宝", lastToast());
        alipayLinksResolve();
        alipayFresh();
        // Only this third tap requests aopAuth/create and reaches the SDK, whose answer shows as
        // authorization not successful.
        auth.findViewById(R.id.tv_go_authorization).performClick();
        settle(5000);
        assertEquals("授权未成功，请重试或更换其他支付方式", lastToast());
        assertEquals(Arrays.asList("POST aopAuth/canRelieve", "POST aopAuth/create"), backend.requests);
    }

    @Test
    public void preAuthorizationChosenOnThePayScreenAsksAlipayToo() throws Exception {
        backend("{'answers':{'aopAuth/create':[{'data':{'body':'app_id=1&out_request_no=auth2'}}]}}");
        signIn();
        alipayLinksResolve();
        alipayFresh();
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("fromType", 1));
        // Choosing pre-authorization relabels the pay button 去授权. With the agreement ticked, its
        // tap goes to aopAuth/create instead of a payment.
        pay.findViewById(R.id.cl_pre_authorization).performClick();
        settle(100);
        assertEquals("去授权", ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString());
        ((CheckBox) pay.findViewById(R.id.cb_authorition)).setChecked(true);
        pay.findViewById(R.id.tv_pay).performClick();
        settle(5000);
        assertEquals("授权未成功，请重试或更换其他支付方式", lastToast());
        assertEquals(Arrays.asList("POST aopAuth/create"), backend.requests);
    }

    @Test
    public void paySuccessScreenCountsDownAndCloses() throws Exception {
        // No sign-in or backend is needed: the screen starts at 3s and is finishing after two
        // seconds of settling.
        PaySuccessActivity done = start(PaySuccessActivity.class, new Intent().putExtra("deposit", 0).putExtra("backTo", 0));
        assertEquals("3s", ((TextView) done.findViewById(R.id.tv_time)).getText().toString());
        settle(2000);
        assertTrue(done.isFinishing());
    }
}
