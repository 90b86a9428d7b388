/*
 * Drives one weekly order from its detail screen to the pay screen, using scripted backend
 * answers. The detail screen loads order 88 and shows its status, overtime and balance. Its pay
 * button starts PayActivity with the order's id. Picking the rl_alipay option and tapping pay then
 * sends the balance request, and the pay screen stays open.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

import jalvaro.cn.R;
import jalvaro.cn.model.menu.order.OrderListAdapter;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.model.weekrent.WeekRentJob;

/** J49: an unpaid weekly order's detail, then paying its balance (the pay apps are not installed). */
public class ReservOrderDetailTest extends WeekRentJob {
    /** A returned weekly order, 1 day 30 minutes over time, with 120.00 yuan still to pay. */
    static final String UNPAID = "{'data':{'id':88,'order_code':'W2019020501','order_type':2,'status':-1,'pay_status':0,"
            + "'reserve_time':1549000000,'get_time':1549332000,'give_time':1550287800,'car_info':{'car_id':9,'car_brand':'北汽','car_name':'EU5','car_number':'浙A·W0001','car_seat_num':5},"
            + "'week_order_info':{'type':3,'days':1,'minute':30,'days_money':10000,'minute_money':2000,'lack_money':12000,'prepare_money':150000}}}";

    @Test
    public void unpaidWeeklyOrderShowsItsOvertimeAndPaysTheBalance() throws Exception {
        // driverOrderInfo answers the detail load with UNPAID, and payBlanace answers the pay
        // request with an order body.
        backend("{'answers':{'driverOrderInfo':[" + UNPAID + "],'payBlanace':[{'data':{'body':'app_id=1&biz_content=x&sign=y'}}]}}");
        signIn();
        ReservOrderDetailActivity detail = start(ReservOrderDetailActivity.class,
                new Intent(app, ReservOrderDetailActivity.class).putExtra(OrderListAdapter.ORDER_ID, 88));
        // From UNPAID, days 1 and minute 30 give 01天00小时30分钟, and lack_money 12000 is shown in
        // yuan as 120.00元.
        assertEquals(Arrays.asList("待支付", "超时时长：01天00小时30分钟", "120.00元"), Arrays.asList(text(detail, R.id.tv_head_title),
                text(detail, R.id.tv_conmmon_type), text(detail, R.id.tv_bottom_realpay)));
        tap(detail, R.id.tv_go_pay);
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        // fromType 4 and the order id 88 from the detail screen's extra must both reach the pay
        // screen.
        assertEquals(Arrays.asList(4, 88), Arrays.asList(payIntent.getIntExtra("fromType", 0), payIntent.getIntExtra("order_id", 0)));
        PayActivity pay = start(PayActivity.class, payIntent);
        assertEquals("120.00元", ((TextView) pay.findViewById(R.id.tv_real_money)).getText().toString());
        tap(pay, R.id.rl_alipay);
        tap(pay, R.id.tv_pay);
        assertNotNull(unpaidAnswer());
        // Exactly these two requests are sent, in this order, so no other call happens between
        // loading and paying.
        assertEquals(Arrays.asList("POST driverOrderInfo", "POST payBlanace"), backend.requests);
        assertFalse(pay.isFinishing());
    }

    private static String text(ReservOrderDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
