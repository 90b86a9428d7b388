/*
 * Fills in the weekly order screen step by step against queued backend answers. The car and the
 * daily insurance price come from the opening calls, and a pickup time and day count bring the
 * pricing. Both station lists return by activity result, and ordering opens the pay screen. The
 * second test checks the prompt for each missing choice and the warning before insurance is
 * switched off.
 */
package jalvaro.cn.model.weekrent.ordercar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import jalvaro.cn.R;
import jalvaro.cn.model.weekrent.WeekRentJob;

/** J44: the weekly order screen: date, days, stations, insurance, price, then the order. */
public class OrderCarTest extends WeekRentJob {
    /**
     * Shared answers for the screen's opening and pricing calls. Money fields are in hundredths,
     * so 3000 shows as 30.00元/天.
     */
    static final String WEEKLY = "'weekly/getConfig':[{'data':{'safe_money':'3000'}}],"
            + "'weekly/getOneCar':[{'data':{'car':{'car_id':9,'plate_number':'浙A·W0001','brand':'北汽','name':'EU5','seat_num':5,'img':''}}}],"
            + "'weekly/getMoneyData':[{'data':{'money_data':{'days':'10','car_money':'128000','safe_money':'30000','discount_money':'8000','real_money':'150000'}}}],"
            + "'getStationByWeekly':[{'data':[{'id':101,'station_name':'武林广场站','address':'武林广场1号'}]}],"
            + "'packStationByWeekly':[{'data':[{'id':104,'station_name':'西湖文化广场站','address':'环城北路1号'}]}]";

    private String text(OrderCarActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingDaysAndStationsPricesAndPlacesTheOrder() throws Exception {
        // prevWeeklyOrder answers busy first, which brings the other-car dialog, and then order
        // 88, which leads to the pay screen.
        backend("{'answers':{" + WEEKLY + ",'weekly/prevWeeklyOrder':[{'code':202029,'message':'busy'},{'data':{'order_id':88}}]}}");
        signIn();
        OrderCarActivity screen = start(OrderCarActivity.class, new Intent(app, OrderCarActivity.class));
        assertEquals("浙A·W0001", text(screen, R.id.tv_license));
        assertEquals("30.00元/天", text(screen, R.id.tv_insure_price));
        // The 2019 campaign's picker has closed; its listener gets the time a user picked then.
        tap(screen, R.id.tv_getcartime);
        assertEquals("活动已结束", lastToast());
        screen.onDateChoosed("2019-02-05 10:00");
        tap(screen, R.id.tv_usecardaycount);
        ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)).setValue(3);
        // The day picker sits in a dialog; its value is set directly and the finish button
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        settle();
        assertEquals("还车时间：2019-02-15 10:30", text(screen, R.id.tv_returncartime));
        // Each amount is a getMoneyData field divided by 100: 128000, 30000, 8000 and 150000 give
        // the rent, insurance, discount and total.
        assertEquals(Arrays.asList("1280.00元", "300.00元", "80.00元", "1500.00元"), Arrays.asList(text(screen, R.id.tv_rentcar_price),
                text(screen, R.id.tv_rentcar_insure), text(screen, R.id.tv_discount_price), text(screen, R.id.tv_weekrent_totalprice)));
        tap(screen, R.id.tv_getcarpoint);
        settle();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals("取车网点", list.getStringExtra("title"));
        // The station lists are not run. Their results are fed back by hand, with 10000 for the
        // pickup list and 10001 for the return list, each carrying a name and id.
        shadowOf(screen).receiveResult(list, 10000, new Intent().putExtra("pointName", "武林广场站").putExtra("pointID", 101));
        tap(screen, R.id.tv_returncarpoint);
        settle();
        list = shadowOf(screen).getNextStartedActivity();
        // The return list is given the return date without the extra half hour that the screen
        // shows.
        assertEquals("2019-02-15 10:00", list.getStringExtra("selected_date"));
        shadowOf(screen).receiveResult(list, 10001, new Intent().putExtra("pointName", "西湖文化广场站").putExtra("pointID", 104));
        tap(screen, R.id.btn_rentweekcarandpay);
        settle();
        assertTrue(dialogText(), dialogText().contains("车辆已被预定，为您推荐其他车辆"));
        tap(screen, R.id.btn_rentweekcarandpay);
        settle();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("jalvaro.cn.model.menu.pay.PayActivity", pay.getComponent().getClassName());
        // The pay screen gets fromType 3, the order id from the second answer, and the total shown
        // on the order screen.
        assertEquals(Arrays.asList(3, 88, "1500.00元"), Arrays.asList(pay.getIntExtra("fromType", 0), pay.getIntExtra("order_id", 0),
                pay.getStringExtra("pay_money")));
        assertTrue(backend.requests.containsAll(Arrays.asList("POST weekly/getMoneyData", "POST getStationByWeekly",
                "POST packStationByWeekly", "POST weekly/prevWeeklyOrder")));
    }

    @Test
    public void orderAsksForEachMissingChoiceAndWarnsBeforeInsuranceIsDropped() throws Exception {
        backend("{'answers':{" + WEEKLY + "}}");
        signIn();
        OrderCarActivity screen = start(OrderCarActivity.class, new Intent(app, OrderCarActivity.class));
        // Without a pickup time, ordering, choosing days and choosing the pickup station all give
        // the same pickup-time prompt.
        for (int view : new int[]{R.id.btn_rentweekcarandpay, R.id.tv_usecardaycount, R.id.tv_getcarpoint}) {
            tap(screen, view);
            assertEquals("请选择取车时间", lastToast());
        }
        screen.onDateChoosed("2019-02-05 10:00");
        assertEquals("还车时间：请选择使用天数", text(screen, R.id.tv_returncartime));
        tap(screen, R.id.btn_rentweekcarandpay);
        assertEquals("请选择使用天数", lastToast());
        screen.onUserDayChoosed(7);
        tap(screen, R.id.btn_rentweekcarandpay);
        assertEquals("请选择取车网点", lastToast());
        // Only the second tap on the cover is expected to show the no-insurance warning;
        // confirming it leaves the switch off.
        tap(screen, R.id.view_cover);
        settle();
        tap(screen, R.id.view_cover);
        assertTrue(dialogText(), dialogText().contains("如未购买车辆免赔保险"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes).performClick();
        settle();
        assertFalse(((SwitchButton) screen.findViewById(R.id.sb_set_default)).isChecked());
        // Exactly three price requests are expected from these steps, so a change in when the
        // screen reprices changes this count.
        assertEquals(3, java.util.Collections.frequency(backend.requests, "POST weekly/getMoneyData"));
    }
}
