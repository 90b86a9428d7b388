/*
 * Covers the end of a trip: changing the return station, the price rule, the return-area check,
 * confirming the return and the operating-area map. Each test scripts answers with `backend` and
 * signs in. Most then open a trip screen through `onTrip`, which puts the order, unread count and
 * Bluetooth answers before any extra answers. Screens are chained by hand: the intent a screen
 * starts is taken from its shadow and started with `start`, and results go back with
 * `receiveResult`. The AMap location shadow in the config lets location code run under
 * Robolectric.
 */
package jalvaro.cn.model.ongoing.timerent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.date.entity.BlePwdEntity;
import jalvaro.cn.date.entity.LogListBean;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.model.home.ValuationRuleActivity;
import jalvaro.cn.model.map.SearchMapFragment;
import jalvaro.cn.model.ongoing.weekrent.WeekRentOnGoingActivity;
import jalvaro.cn.model.operating.OperatingRangeActivity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.returncar.CarReturnConfirmActivity;
import jalvaro.cn.model.search.SearchActivity;
import jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.SP;
import standin.amap.AMapLocationShadow;

/** J24-J28: changing the return station, the price rule, returning the car and the operating area. */
@Config(shadows = AMapLocationShadow.class, instrumentedPackages = "com.amap.api.location")
public class TripEndTest extends JobTest {
    /**
     * The answer string begins with a comma so it can be appended straight after the other
     * answers. Station 105 is the one the station-change test taps on the map.
     */
    static final String STATIONS = ",'stationList':[{'data':{'pick_stations':[],'return_stations':["
            + "{'id':101,'type':2,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645','point_list':''},"
            + "{'id':104,'type':1,'station_name':'西湖文化广场站','latitude':'30.2772','longitude':'120.1628','point_list':''},"
            + "{'id':105,'type':1,'station_name':'湖滨站','latitude':'30.2590','longitude':'120.1630','point_list':''}]}}]";

    <T extends android.app.Activity> T onTrip(Class<T> screen, String order, String answers) throws Exception {
        backend("{'answers':{'orderInfo':[{'data':" + order + "}],'message/getUnRead':[{'data':{'count':0}}],"
                + "'bluetooth':[{'data':{'idc':'1A2B3C4D5E6F','password':'','invalid_time':4102444800}}]" + answers + "}}");
        signIn();
        return start(screen, new Intent(app, screen).putExtra("ongoing_flag", "1001"));
    }

    /**
     * Time-rental shortcut that reuses the dashboard's order, so car 501, order type 1 and order
     * 1001 carry into the assertions.
     */
    TimeRentOnGoingActivity trip(String answers) throws Exception {
        return onTrip(TimeRentOnGoingActivity.class, TimeRentDashboardTest.ORDER, answers);
    }

    @Test
    public void aReturnStationPickedOnTheSearchMapBecomesTheTripsReturnStation() throws Exception {
        TimeRentOnGoingActivity screen = trip(",'canPackNum':[{'data':{'can_pack':3}}],'editStation':[{'data':[]}]" + STATIONS);
        screen.findViewById(R.id.rl_replace_return_point).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // A `fromtype` of 1 opens the search screen to pick a return station. The outside-area
        // test expects 2 when the same screen is opened to show stations around the car.
        assertEquals(1, pick.getIntExtra("fromtype", 0));
        SearchActivity search = start(SearchActivity.class, pick);
        SearchMapFragment map = (SearchMapFragment) search.getSupportFragmentManager().getFragments().get(0);
        // The markers are read from the map object's private `markers` list. The test finds
        // station 105 by the `DotsBean` each marker carries, because marker order is not fixed by
        // the data.
        for (Marker marker : ReflectionHelpers.<List<Marker>>getField(ReflectionHelpers.getField(map, "aMap"), "markers")) {
            if (((PointsEntity.DotsBean) marker.getObject()).getId() == 105) {
                map.onMarkerClick(marker); // a tap on the station
                break;
            }
        }
        settle();
        search.findViewById(R.id.tv_search_selectrertrun).performClick();
        settle();
        // Feeds the search screen's result back under the original pick intent, as the system
        // would after `finish`. This is what triggers the `editStation` request and the new
        // station name.
        shadowOf(screen).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        assertTrue(backend.requests.contains("POST editStation"));
        assertEquals("还车网点更改成功", CarControlTest.toast());
        assertEquals("湖滨站", ((TextView) screen.findViewById(R.id.tv_return_point)).getText().toString());
    }

    @Test
    public void thePriceRuleOfTheCarInUseShowsInYuan() throws Exception {
        // Prices are in cents: `start_price` 1000 shows as 10.00元, `usetime_unit_price` 25 as
        // 0.25元 per minute and `mile_unit_price` 150 as 1.50元 per kilometre. `seat_num` 5 gives
        // the "·5座" in the heading.
        TimeRentOnGoingActivity screen = trip(",'car':[{'data':{'id':501,'brand':'北汽','name':'EU5','seat_num':5,"
                + "'price_conf':{'default_conf':{'start_price':1000,'usetime_unit_price':25,'mile_unit_price':150,'waittime_unit_price':10,'car_insurance':1000}}}}]");
        screen.findViewById(R.id.tv_look_rule).performClick();
        settle();
        assertTrue(backend.requests.contains("POST car"));
        ValuationRuleActivity rule = start(ValuationRuleActivity.class, shadowOf(screen).getNextStartedActivity());
        // The rule text sits in the first child of the first page of the view pager.
        String text = ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) rule.findViewById(R.id.vp_valuation_rule)).getChildAt(0)).getChildAt(0)).getText().toString();
        assertTrue(text, text.startsWith("北汽EU5·5座") && text.contains("起步价：10.00元\n时长费：0.25元/分钟\n里程费：1.50元/公里"));
    }

    @Test
    public void returningInTheReturnAreaOpensTheReturnPhotos() throws Exception {
        // An empty `data` answer to `isinback` means the car is inside the return area.
        TimeRentOnGoingActivity screen = trip(",'isinback':[{'data':[]}]");
        screen.findViewById(R.id.tv_return_car).performClick();
        settle();
        assertTrue(backend.requests.contains("POST isinback"));
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarFeedbackPicFrontActivity.class.getName(), photos.getComponent().getClassName());
        // `type` 2 marks the return photos. `order_type` 1 and `orderId` "1001" come from the
        // order fixture.
        assertEquals(2, photos.getIntExtra("type", 0));
        assertEquals(1, photos.getIntExtra("order_type", 0));
        assertEquals("1001", photos.getStringExtra("orderId"));
    }

    @Test
    public void returningOutsideTheReturnAreaOffersTheStationMapWithTheCar() throws Exception {
        // An answer with an error code and no `data` stands for a car outside the chosen return
        // station's area.
        TimeRentOnGoingActivity screen = trip(",'isinback':[{'code':202032,'message':'不在还车范围'}]");
        screen.findViewById(R.id.tv_return_car).performClick();
        settle();
        Dialog notThere = ShadowDialog.getLatestDialog();
        assertEquals("当前地点不在已选择还车网点范围内，请前往还车点还车", ((TextView) notThere.findViewById(R.id.message)).getText().toString());
        notThere.findViewById(R.id.dialog_btn_yes).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("fromtype", 0));
        // The car id 501 comes from the fixture's `car_info`, so the map can show the stations
        // together with the car.
        assertEquals(501, search.getIntExtra("carId", 0));
    }

    @Test
    public void anEarlyWeeklyReturnWarnsOfTheNonRefundFirst() throws Exception {
        // Swapping `order_type` 1 for 2 turns the shared fixture into a weekly order, which the
        // weekly screen needs. The `weekon` poll supplies `to_prepare_use_time` 259200 seconds.
        WeekRentOnGoingActivity screen = onTrip(WeekRentOnGoingActivity.class, TimeRentDashboardTest.ORDER.replace("'order_type':1", "'order_type':2"),
                ",'isinback':[{'data':[]}],'canPackNum':[{'data':{'can_pack':2}}],"
                        + "'weekon':[{'data':{'order':{'id':1001,'overflow_time':259200,'to_prepare_use_time':259200},'car':{'car_present_energy':80,'car_present_mileage':200}}}]");
        // Weekly screens bind PollingService too, and the remaining time is only known once
        // `weekon` has answered.
        TimeRentDashboardTest.bindPolling(screen);
        settle();
        screen.findViewById(R.id.tv_return_car).performClick();
        settle();
        assertTrue(backend.requests.containsAll(java.util.Arrays.asList("POST weekon", "POST isinback", "POST canPackNum")));
        Dialog warning = ShadowDialog.getLatestDialog();
        String text = ((TextView) warning.findViewById(R.id.message)).getText().toString();
        // 259200 seconds is 72 hours, which gives "03天00小时".
        assertEquals("您还剩余03天00小时可用，如提前还车，因不满7天，所剩金额将不会返还账户，请确认是否还车", text);
        warning.findViewById(R.id.dialog_btn_no).performClick(); // 确认还车
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, photos.getIntExtra("type", 0));
        assertEquals(2, photos.getIntExtra("order_type", 0));
    }

    @Test
    public void confirmingTheReturnEndsTheOrderAndOpensItsDetail() throws Exception {
        backend("{'answers':{'useBluetoothLogs':[{'data':[]}],'orderOk':[{'data':{}}]}}");
        signIn();
        // A stored Bluetooth password and one saved control log stand for a trip that used
        // Bluetooth. The test checks afterwards that both are cleared.
        new SP(app).putObject("blepwd", new BlePwdEntity());
        LogListBean log = new LogListBean(); // a BLE control logged during the trip
        log.setCode(1018001);
        log.save();
        CarReturnConfirmActivity confirm = start(CarReturnConfirmActivity.class, new Intent(app, CarReturnConfirmActivity.class)
                .putExtra("order_id", "1001").putExtra("ordertype", 1));
        confirm.findViewById(R.id.tv_confirm_return_car).performClick();
        settle();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("您确认要还车么？", ((TextView) sure.findViewById(R.id.message)).getText().toString());
        sure.findViewById(R.id.dialog_btn_yes).performClick();
        settle();
        // Exact equality shows that the Bluetooth logs are uploaded before `orderOk` closes the
        // order, and that nothing else is requested.
        assertEquals(java.util.Arrays.asList("POST useBluetoothLogs", "POST orderOk"), backend.requests);
        assertEquals(0, LitePal.findAll(LogListBean.class).size());
        assertEquals(OrderDetailActivity.class.getName(), nextScreen(confirm));
        assertTrue(confirm.isFinishing());
        assertNull(new SP(app).getObject("blepwd", BlePwdEntity.class));
        assertNull(MyApplication.getAppComponent().getRepository().getOrder());
    }

    @Test
    public void theOperatingAreaIsDrawnWithALinkToTheAgreement() throws Exception {
        // Three corner points of the operating area, with coordinates given as strings as the
        // server sends them.
        backend("{'answers':{'scope':[{'data':{'point_list':[{'lat':'30.32','lon':'120.10'},{'lat':'30.32','lon':'120.22'},{'lat':'30.22','lon':'120.22'}]}}]}}");
        signIn();
        OperatingRangeActivity range = start(OperatingRangeActivity.class, new Intent(app, OperatingRangeActivity.class));
        List<Polygon> drawn = ReflectionHelpers.getField(ReflectionHelpers.getField(range.getSupportFragmentManager().getFragments().get(0), "aMap"), "polygons");
        assertEquals(1, drawn.size());
        List<com.amap.api.maps.model.LatLng> area = drawn.get(0).getOptions().getPoints();
        // The first corner's latitude and the third corner's longitude show that the points keep
        // their order and are parsed to doubles.
        assertEquals(30.32, area.get(0).latitude, 1e-9);
        assertEquals(120.22, area.get(2).longitude, 1e-9);
        TextView notice = range.findViewById(R.id.instructions);
        android.text.style.ClickableSpan[] link = ((android.text.Spanned) notice.getText()).getSpans(0, notice.length(), android.text.style.ClickableSpan.class);
        // Fires the first clickable span in the notice directly, as a tap on the agreement link
        // would.
        link[0].onClick(notice);
        assertEquals(H5Activity.class.getName(), nextScreen(range));
    }
}
