/*
 * Opens the weekly reservation screen as the pay screen does after prepayment, and checks it
 * against queued driverOrderInfo answers. The first test reads the terms and starts use. The
 * second checks the waiting countdown, an offline car and a cancelled order. Opening the screen
 * makes one driverOrderInfo call, and starting use makes another before carOnline, as the first
 * test's request log shows.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

import jalvaro.cn.R;
import jalvaro.cn.model.weekrent.WeekRentJob;

/** J47: the weekly reservation: its times and costs, then starting to use the car. */
public class ReservCompleteTest extends WeekRentJob {
    /** A reserved weekly order whose pickup (epoch seconds) is %d. */
    static final String ORDER = "{'data':{'id':88,'order_code':'W2019020501','order_type':%d,'status':1,'reserve_time':1549000000,"
            + "'insurance_money':30000,'preferential_money':0,'car_info':{'car_id':9,'car_brand':'北汽','car_name':'EU5','car_number':'浙A·W0001','car_seat_num':5},"
            + "'pick_station':{'id':101,'station_name':'武林广场站','address':'武林广场1号','latitude':'30.2741','longitude':'120.1645'},"
            + "'return_station':{'id':104,'station_name':'西湖文化广场站','address':'环城北路1号','latitude':'30.2772','longitude':'120.1628'},"
            + "'week_order_info':{'cycle':10,'cycle_money':128000,'prepare_money':150000,'prepare_get_time':%d,'prepare_back_time':%d}}}";

    /**
     * Fills the template so the return time is ten days after pickup, matching the cycle of 10;
     * for example, a pickup of 1000 gives a return of 865000.
     */
    static String order(int type, long pickup) {
        return String.format(ORDER, type, pickup, pickup + 10 * 86400);
    }

    private ReservCompleteActivity open() {
        // As PayActivity opens it once the prepayment is made: ReservCompleteActivity.launch(this, "88", 0).
        return start(ReservCompleteActivity.class, new Intent(app, ReservCompleteActivity.class)
                .putExtra(ReservCompleteActivity.ORDER_ID_KEY, "88").putExtra("fromtype", 0));
    }

    private static String text(ReservCompleteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void reservationShowsItsTermsAndStartsUseWithThePickupPhotos() throws Exception {
        // A pickup ten minutes ago lies inside the window, so start use is enabled.
        long pickup = System.currentTimeMillis() / 1000 - 600;
        backend("{'answers':{'driverOrderInfo':[" + order(2, pickup) + "],'carOnline':[{'data':'ok'}]}}");
        signIn();
        ReservCompleteActivity screen = open();
        // The amounts are the order's fields divided by 100: cycle_money 128000, insurance_money
        // 30000 and prepare_money 150000.
        assertEquals(Arrays.asList("浙A·W0001", "10天", "1280.00元", "300.00元", "1500.00元"), Arrays.asList(text(screen, R.id.tv_license),
                text(screen, R.id.tv_cycle), text(screen, R.id.tv_cost), text(screen, R.id.tv_insurance_cost), text(screen, R.id.tv_real_total_cost)));
        assertTrue(text(screen, R.id.tv_takecar_time).endsWith(" （可提前30分钟取车）"));
        tap(screen, R.id.tv_start_use);
        settle();
        assertEquals(Arrays.asList("POST driverOrderInfo", "POST driverOrderInfo", "POST carOnline"), backend.requests);
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals("jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity", photos.getComponent().getClassName());
        // Starting use opens the outside-photo set (type 1) for weekly order 88 with order type 2.
        assertEquals("1/2/88", photos.getIntExtra("type", 0) + "/" + photos.getIntExtra("order_type", 0) + "/" + photos.getStringExtra("orderId"));
    }

    @Test
    public void startUseWaitsForThePickupWindowAndStopsOnACancelledOrOfflineCar() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The five answers are used in order: two hours ahead for the early screen; ten minutes
        // past for the offline open, the offline tap and the cancelled open; then status -5 for
        // the cancelled tap.
        backend("{'answers':{'driverOrderInfo':[" + order(2, now + 7200) + "," + order(2, now - 600) + "," + order(2, now - 600) + ","
                + order(2, now - 600) + "," + order(2, now - 600).replace("'status':1", "'status':-5") + "],"
                + "'carOnline':[{'code':206019,'message':'offline'}]}}");
        signIn();
        ReservCompleteActivity early = open();
        assertFalse(early.findViewById(R.id.tv_start_use).isEnabled());
        // Two hours ahead minus the 30-minute early pickup leaves 1 h 30 min, shown as 00 days, 01
        // hours, 30 minutes.
        assertEquals("距可以开始用车还有00天01小时30分钟", text(early, R.id.tv_start_canuse_time));
        ReservCompleteActivity offline = open();
        tap(offline, R.id.tv_start_use);
        settle();
        assertTrue(dialogText(), dialogText().contains("车辆不在线，请联系客服"));
        // The offline car stops start use at the dialog, without opening the photo screen.
        assertEquals(null, nextScreen(offline));
        ReservCompleteActivity cancelled = open();
        tap(cancelled, R.id.tv_start_use);
        settle();
        assertEquals("订单已被取消", lastToast());
        assertTrue(cancelled.isFinishing());
        // A screen opened after the cancelled order is also expected to finish at once.
        assertTrue(open().isFinishing());
    }
}
