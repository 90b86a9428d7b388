/*
 * Follows a weekly trip in progress from the home screen to its dashboard and its first poll. The
 * `me` answer in `TRIP` reports order 88 as a weekly order in progress, so home starts the weekly
 * screen. The test locates that intent, then starts the screen itself. It takes the PollingService
 * intent the screen bound with and runs the service through a `ServiceController`, kept in a field
 * so `@After` can unbind and destroy it.
 */
package jalvaro.cn.model.ongoing.weekrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

import jalvaro.cn.R;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.weekrent.WeekRentJob;
import jalvaro.cn.service.PollingService;

/** J48: a weekly trip in progress opens from the home screen and polls its dashboard. */
public class WeekRentOnGoingTest extends WeekRentJob {
    /**
     * The Bluetooth answer is an error, and `weekon` gives a negative `overflow_time` of -5400.
     * The test expects the screen to show "已超时用车" with that value.
     */
    static final String TRIP = "'me':[{'data':{'id':3001,'phone':'13800138000','verf':{'is_really_name':'2','is_really_driver':'2','is_pldege':'1'},"
            + "'order':{'order_id':88,'order_status':11,'pay_status':0,'order_type':2},'weekly':{'order_id':0},'violate':{'has':0}}}],"
            + "'orderInfo':[{'data':{'id':88,'order_type':2,'status':11,'car_info':{'car_id':9,'car_brand':'北汽','car_name':'EU5','car_number':'浙A·W0001'},"
            + "'pick_station':{'id':101,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645'},"
            + "'return_station':{'id':104,'station_name':'西湖文化广场站','latitude':'30.2772','longitude':'120.1628'}}}],"
            + "'bluetooth':[{'code':-1,'message':'no box'}],"
            + "'weekon':[{'data':{'order':{'id':88,'overflow_time':-5400,'prepare_back_time':1549900000,'used_time':864000,'used_km':320,'overflow_km':20},"
            + "'car':{'brand':'北汽','name':'EU5','plate_number':'浙A·W0001','car_present_energy':55,'car_present_mileage':180}}}]";

    private ServiceController<PollingService> polling;

    @After
    public void stopPolling() {
        // Unbinding before destroying lets the service stop polling. The null check covers a test
        // that fails before the service is built.
        if (polling != null) polling.unbind().destroy();
    }

    private static String text(WeekRentOnGoingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheWeeklyTripAndItsPollShowsTheOvertime() throws Exception {
        backendWithDataFile("{" + TRIP + "}");
        signIn();
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Home may start other screens before the trip. The loop skips them and stops at null if
        // no weekly screen was started.
        settle(3000);
        Intent trip = shadowOf(home).getNextStartedActivity();
        while (trip != null && !trip.getComponent().getClassName().endsWith("WeekRentOnGoingActivity")) {
            trip = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("88", trip.getStringExtra(WeekRentOnGoingActivity.EXTRA_ONGOING_FLAG));
        WeekRentOnGoingActivity screen = start(WeekRentOnGoingActivity.class, trip);
        assertEquals("西湖文化广场站", text(screen, R.id.tv_return_point));
        // The screen bound PollingService for order type 2; the system creates it and hands it that intent.
        Intent bind = null;
        // Keeps the last PollingService intent recorded, which carries the order type the screen
        // chose.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            bind = service.getComponent().getClassName().equals(PollingService.class.getName()) ? service : bind;
        }
        assertEquals(2, bind.getIntExtra(PollingService.EXTRA_ORDER_TYPE, 0));
        // `bind` calls the service's `onBind` with that intent, so it polls `weekon` for order
        // type 2.
        polling = Robolectric.buildService(PollingService.class, bind).create().bind();
        settle();
        assertTrue(backend.requests.contains("POST weekon"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.costrainlayou_week).getVisibility());
        // `used_km` 320, `overflow_km` 20 and `car_present_mileage` 180 show in kilometres.
        assertEquals(Arrays.asList("已超时用车", "320公里", "20公里", "180公里"), Arrays.asList(text(screen, R.id.tv_weekrent_status),
                text(screen, R.id.tv_used_mileage), text(screen, R.id.tv_out_mileage), text(screen, R.id.tv_miles)));
    }
}
