/*
 * Drives the time-rental trip screen against scripted backend answers. It checks the order's fees
 * first and then the values a PollingService poll brings. The `dashboard` helper scripts the
 * order, Bluetooth, unread-message and `on` answers, signs in and opens the screen for order 1001.
 * `bindPolling` must run after the screen has started, because it finishes the bind the screen
 * asked for. Each test then calls `settle` so the polled answer reaches the views.
 */
package jalvaro.cn.model.ongoing.timerent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.operating.OperatingRangeActivity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.view.dialog.PowerDialog;

/** J16: the time-rental dashboard shows the order's fees, then the polled fees and car state. */
public class TimeRentDashboardTest extends JobTest {
    /**
     * Shared order fixture, reused by `TripEndTest`. Money is in cents and the screen shows yuan
     * with two decimals, so 1234 becomes "12.34元" and 500 becomes "5.00元". Car 501 and return
     * station 104 are what later assertions expect.
     */
    static final String ORDER = "{'id':1001,'order_type':1,'status':10,'receivable_money':1234,'starting_price':500,'use_time_money':600,'mileage_price':134,"
            + "'car_info':{'car_id':501,'car_model_id':11,'car_brand':'北汽','car_name':'EU5','car_number':'浙A·D1234'},"
            + "'pick_station':{'id':101,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645'},"
            + "'return_station':{'id':104,'station_name':'西湖文化广场站','latitude':'30.2772','longitude':'120.1628'}}";

    /** Completes the screen's bind to PollingService as Android does, through the service's own onBind. */
    static void bindPolling(Activity screen) {
        // Reads the screen's private bind intent by reflection, so the service is built from the
        // very intent the screen passed to bindService.
        Intent bound = ReflectionHelpers.getField(screen, "pollingIntent");
        PollingService service = Robolectric.buildService(PollingService.class, bound).create().get();
        // Hands the screen the binder from the service's own `onBind`, as the system would. It
        // takes the first recorded connection, so it relies on the screen having made exactly the
        // one bind.
        shadowOf(screen.getApplication()).getBoundServiceConnections().get(0).onServiceConnected(bound.getComponent(), service.onBind(bound));
    }

    /**
     * The `on` argument is spliced in as the answer to the poll request, so each test picks what
     * the first poll returns.
     */
    TimeRentOnGoingActivity dashboard(String on) throws Exception {
        backend("{'answers':{'orderInfo':[{'data':" + ORDER + "}],'bluetooth':[{'data':{'idc':'1A2B3C4D5E6F','password':'','invalid_time':4102444800}}],"
                + "'message/getUnRead':[{'data':{'count':1}}],'on':[{'data':" + on + "}]}}");
        signIn();
        return start(TimeRentOnGoingActivity.class, new Intent(app, TimeRentOnGoingActivity.class).putExtra("ongoing_flag", "1001"));
    }

    String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFeesInYuanThenThePolledCarWithItsRangeWarnings() throws Exception {
        // Polled fees replace the order's: `total_money` 1805 shows as "18.05元" and
        // `use_time_money` 1171 as "11.71元". An `out_of_range` of 1 should raise the out-of-area
        // dialog.
        TimeRentOnGoingActivity screen = dashboard("{'order':{'id':1001,'status':10},'calculate':{'total_money':1805,'initiate_money':500,'use_time_money':1171,'use_maileage_money':134},"
                + "'car':{'car_present_energy':45,'car_present_mileage':25,'out_of_range':1}}");
        assertEquals("12.34元", text(screen, R.id.tv_fare));
        assertEquals("5.00元", text(screen, R.id.tv_initial_rate));
        assertEquals("6.00元", text(screen, R.id.tv_time_charge));
        assertEquals(View.GONE, screen.findViewById(R.id.fl_wait_price).getVisibility());
        assertEquals("北汽 EU5", text(screen, R.id.tv_car_type));
        assertEquals("浙A·D1234", text(screen, R.id.tv_car_number));
        assertEquals("西湖文化广场站", text(screen, R.id.tv_return_point));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_message_remind).getVisibility()); // an unread message
        // On first use the screen opens the driving guide right away. Taking it off the queue here
        // keeps it apart from the operating-range screen asserted at the end.
        Intent guide = shadowOf(screen).getNextStartedActivity(); // first use: the driving guide
        assertEquals(H5Activity.class.getName(), guide.getComponent().getClassName());

        bindPolling(screen);
        settle();
        assertTrue(backend.requests.contains("POST on"));
        assertEquals("18.05元", text(screen, R.id.tv_fare));
        assertEquals("11.71元", text(screen, R.id.tv_time_charge));
        assertEquals("25公里", text(screen, R.id.tv_miles));
        // The test expects the `dianchi_5` icon for `car_present_energy` 45, compared by the
        // resource the drawable was created from.
        assertEquals(R.drawable.dianchi_5, shadowOf(((ImageView) screen.findViewById(R.id.iv_battery)).getDrawable()).getCreatedFromResId());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PowerDialog && d.isShowing()));
        // The out-of-area dialog is the latest one shown, so it opened after the power dialog.
        Dialog outOfArea = ShadowDialog.getLatestDialog();
        assertEquals("您的车辆超出运营范围,超出此范围将无法还车。", ((TextView) outOfArea.findViewById(R.id.message)).getText().toString());
        outOfArea.findViewById(R.id.dialog_btn_yes).performClick();
        assertEquals(OperatingRangeActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void anOrderEndedByTheServerLeavesForItsDetail() throws Exception {
        TimeRentOnGoingActivity screen = dashboard("{'order':{'id':1001,'status':-4}}");
        // The guide has to be consumed first, or `nextScreen` would return it instead of the order
        // detail.
        shadowOf(screen).getNextStartedActivity(); // the driving guide
        bindPolling(screen);
        settle();
        assertEquals(OrderDetailActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }
}
