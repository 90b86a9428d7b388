/*
 * Tests the home map and the booking panel against a scripted backend set up by backendWith, whose
 * default answers supply stations 101 to 103 and car 501 and which takes name and answer pairs to
 * override single requests. home() seeds an earlier location, starts MainActivity under a
 * controller and delivers a GPS fix, so each test begins with the map placed. booking() flattens
 * the booking panel's texts with ' | ' separators for prefix checks. The last test chains login,
 * certification, the return station and a taken car through answers given as lists, one entry per
 * successive request.
 */
package jalvaro.cn.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.search.SearchActivity;
import standin.amap.RouteSearchShadow;

/** The home map and booking (J3, J4, J5, J8) against the stand-in's stations 101 to 103 and car 501. */
public class HomeBookingTest extends MapJobTest {
    /**
     * Template for the me answer; %s fills is_really_name, so the certification test can answer
     * '1' on one call and '2' on the next.
     */
    private static final String ME = "{'data':{'id':3001,'phone':'13800138000','verf':{'is_really_name':'%s','is_really_driver':'2','is_pldege':'1',"
            + "'is_credit':0,'is_capital':0,'is_new_driver':0},'order':{'order_id':0},'weekly':{'order_id':0},'violate':{'has':0,'out_time':0}}}";

    /** Home on a device that has been located in Hangzhou before, once the GPS has placed it. */
    private ActivityController<MainActivity> home() {
        locatedBefore();
        // startControlled keeps the controller so a test can pause and resume the screen later.
        ActivityController<MainActivity> home = startControlled(MainActivity.class);
        gps(3000);
        return home;
    }

    private String booking(MainActivity main) {
        return texts(main.findViewById(R.id.rl_home_booking));
    }

    @Test
    public void homeMapShowsNearbyStationsWithCarCountsAndTheOperatingArea() throws Exception {
        backendWith();
        MainActivity main = home().get();
        // The request list is passed as the message so a failure prints what was actually called.
        assertTrue(backend.requests.toString(), backend.requests.containsAll(Arrays.asList("POST stationList", "POST scope")));
        List<Marker> markers = onMap(main, "markers");
        assertEquals(3, markers.size());
        // Each marker carries its station entity as its object, and remind_car is read straight
        // from it.
        assertEquals(2, ((PointsEntity.DotsBean) markers.get(1).getObject()).getRemind_car());
        assertEquals(1, onMap(main, "polygons").size());
        CameraPosition camera = ((MapView) main.findViewById(R.id.mapview)).getMap().getCameraPosition();
        // With a 0.01 degree tolerance, the camera must sit on the earlier location near 30.27,
        // 120.16.
        assertEquals(30.27, camera.target.latitude, 0.01);
        assertEquals(120.16, camera.target.longitude, 0.01);
    }

    @Test
    public void stationShowsItsCarsAndInsuranceNeedsLogin() throws Exception {
        backendWith();
        MainActivity main = home().get();
        tapStation(main, 101);
        assertTrue(backend.requests.contains("POST stationCars"));
        assertTrue(booking(main), booking(main).startsWith("武林广场站 | 选择还车点 | 同站还车 | 北汽EU5·白色·5座 | 浙A·D1234 | 310km | 车辆免赔保险10.00元 | 计价规则 | 确认用车"));
        // The test never signs in, so the insurance icon leads to login.
        click(main, R.id.iv_insurance);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
    }

    /**
     * RouteSearchShadow replaces the map library's route search, and instrumenting
     * com.amap.api.services lets Robolectric apply it to those classes.
     */
    @Test
    @Config(shadows = RouteSearchShadow.class, instrumentedPackages = "com.amap.api.services")
    public void goWalksToTheNearestStationAndShowsItsCars() throws Exception {
        // Here stationList answers with pick_station_nearby, whose point_list is JSON inside a
        // JSON string, hence the escaped quotes; it gives the second polygon beside the operating
        // area.
        backendWith("stationList", "[{'data':{'pick_station_nearby':{'id':101,'type':2,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645','distance':'900','remind_car':1,"
                + "'point_list':'[{\\\"lat\\\":\\\"30.2745\\\",\\\"lon\\\":\\\"120.1640\\\"},{\\\"lat\\\":\\\"30.2737\\\",\\\"lon\\\":\\\"120.1650\\\"}]'},"
                + "'pick_stations':[{'id':101,'type':2,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645','distance':'900','remind_car':1}]}}]");
        MainActivity main = home().get();
        click(main, R.id.tv_homebooking_go);
        assertEquals(2, onMap(main, "polygons").size());
        // A nearby station exists, so go opens no dialog.
        assertEquals("", dialog());
        assertTrue(backend.requests.toString(), backend.requests.contains("POST stationCars"));
        assertTrue(booking(main), booking(main).startsWith("武林广场站 | 选择还车点 | 同站还车 | 北汽EU5·白色·5座 | 浙A·D1234"));
    }

    @Test
    public void stationWithoutCarsAndNoNearbyStation() throws Exception {
        // No pick_station_nearby this time, and stationCars answers code 204002, so the panel
        // shows the no-car layout and go ends in a message.
        backendWith("stationList", "[{'data':{'pick_stations':[{'id':101,'type':2,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645','distance':'900','remind_car':1}]}}]",
                "stationCars", "[{'code':204002,'message':'网点暂无车辆'}]");
        MainActivity main = home().get();
        tapStation(main, 101);
        // Only the first 8 characters are compared: the 5-character station name plus the
        // 3-character ' | ' separator.
        assertEquals("武林广场站 | ", texts(main.findViewById(R.id.ll_homebooking_nocar)).substring(0, 8));
        click(main, R.id.iv_homenocar_refresh);
        gps(1000);
        click(main, R.id.tv_homebooking_go);
        assertTrue(dialog(), dialog().contains("抱歉，当前车辆紧张，请稍后再试"));
    }

    @Test
    public void reserveTheCarAtItsStationThenWaitForPickup() throws Exception {
        backendWith();
        signIn();
        MainActivity main = home().get();
        tapStation(main, 101);
        click(main, R.id.tv_same_takedot);
        click(main, R.id.tv_homeConfirm_booking);
        assertTrue(dialog(), dialog().startsWith("预定车辆 | 预定成功15分钟后，将自动开始计费"));
        press("确认预定");
        // The last three requests give the order: me is checked, the reserve is posted, then the
        // new order's info is loaded.
        assertEquals(Arrays.asList("POST me", "POST reserve", "POST driverOrderInfo"), backend.requests.subList(backend.requests.size() - 3, backend.requests.size()));
        assertTrue(texts(main.findViewById(R.id.rl_home_waiting)).startsWith("浙A·D1234 | 武林广场站 | "));
    }

    @Test
    public void bookingChecksLoginCertificationReturnStationSpacesAndATakenCar() throws Exception {
        // me answers is_really_name '1' then '2', canPackNum answers can_pack 0 then 6, and
        // reserve fails with 202003; each confirm below uses up the next entry.
        backendWith("me", "[" + String.format(ME, "1") + "," + String.format(ME, "2") + "]", "canPackNum", "[{'data':{'can_pack':0}},{'data':{'can_pack':6}}]",
                "reserve", "[{'code':202003,'message':'车辆已被预定'}]");
        ActivityController<MainActivity> home = home();
        MainActivity main = home.get();
        tapStation(main, 101);
        // The first attempt is made as a guest and goes to login.
        click(main, R.id.tv_homeConfirm_booking);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        signIn();
        click(main, R.id.tv_homeConfirm_booking);
        // The second attempt gets is_really_name '1' and stops at the certification dialog.
        assertTrue(dialog(), dialog().contains("您的认证信息在审核中"));
        ShadowDialog.getLatestDialog().dismiss();
        click(main, R.id.tv_homeConfirm_booking);
        // The third, now with '2', opens the return-station search.
        assertEquals(SearchActivity.class.getName(), nextScreen(main));
        // The return map stores the station chosen there (J6); the booking panel shows it on return.
        MyApplication.getAppComponent().getRepository().setDot(JSON.parseObject(
                "{'id':104,'type':1,'station_name':'西湖文化广场站','latitude':'30.2772','longitude':'120.1628'}".replace('\'', '"'), PointsEntity.DotsBean.class));
        // Pausing and resuming makes the panel reread the stored station; answer() lets the
        // pending backend reply through before the panel is read.
        home.pause().resume();
        answer();
        assertTrue(booking(main), booking(main).startsWith("武林广场站 | 西湖文化广场站"));
        click(main, R.id.tv_homeConfirm_booking);
        Intent full = shadowOf(main).getNextStartedActivity();
        // can_pack 0 for the chosen return station opens a screen with the full-station message in
        // its 'mes' extra.
        assertEquals("抱歉，您选择的还车点车位已满，请选择其他网点", full.getStringExtra("mes"));
        click(main, R.id.tv_homeConfirm_booking);
        // can_pack is now 6, so booking reaches reserve, and its 202003 answer shows the taken-car
        // message.
        press("确认预定");
        assertTrue(dialog(), dialog().contains("您选中的车辆刚刚被开走了，请换一辆车重试。"));
    }
}
