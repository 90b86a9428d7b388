/*
 * Drives car control on the time-rental trip screen of order 1001 against scripted answers and
 * socket pushes, a simulated BLE box that records the frames it gets, and the phone's network
 * state. With no Wi-Fi signal reading, the app offers to turn on Bluetooth and uses BLE. On a
 * strong Wi-Fi it asks the server first and falls back to BLE after 5 s on the RxJava computation
 * clock. That clock is held before each test and released after, so the fallback and the 30 s log
 * upload happen only when a test advances it.
 */
package jalvaro.cn.model.ongoing.timerent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.ble.sender.CommandSender;
import app.bluetooth.ViseBluetooth;
import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.date.entity.BlePwdEntity;
import jalvaro.cn.date.entity.LogListBean;
import jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.SP;
import jalvaro.cn.utils.base64.BASE64Decoder;
import jalvaro.cn.view.dialog.OrderStatusDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.amap.AMapLocationShadow;
import standin.carbox.CarBox;

/** J17-J23: car control from the trip screen, over the backend, the car's BLE box and the phone's fix. */
@Config(shadows = AMapLocationShadow.class, instrumentedPackages = "com.amap.api.location")
public class CarControlTest extends JobTest {
    /**
     * The box id and the plain BLE key; a BLE unlock frame carries both, as B01,IDC,KEY.
     */
    static final String IDC = "1A2B3C4D5E6F", KEY = "8A3F92C1";
    /**
     * Stands in for the RxJava computation scheduler, so timers there move only when advanceTimeBy
     * is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void bluetoothOnAndClockHeld() {
        // BLE support and an enabled adapter are set up so that the BLE path can run.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // Each test is a new process for the app: its BLE singletons start afresh, as MyApplication sets them up.
        ReflectionHelpers.setStaticField(ViseBluetooth.class, "instance", null);
        ReflectionHelpers.setStaticField(CommandSender.class, "instance", null);
        // Initialising after the reset gives the fresh instance the application context.
        ViseBluetooth.getInstance().init(app, false);
    }

    @After
    public void releaseClock() {
        // Puts back the default schedulers, so later tests don't run on a clock that nothing
        // advances.
        RxJavaHooks.reset();
    }

    /** The BLE key as the server sends it: AES/ECB of the plain key under the app's BLE_PWD_AESKEY, in Base64. */
    String blePassword(String plain) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The Base64-decoded key resource is cut to its first 16 bytes, an AES-128 key.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new BASE64Decoder().decodeBuffer(app.getString(R.string.BLE_PWD_AESKEY)), 0, 16, "AES"));
        // An 8-character key pads to one 16-byte block, which Base64 turns into 24 characters.
        return Base64.getEncoder().encodeToString(aes.doFinal(plain.getBytes("UTF-8")));
    }

    /** The time-rental trip screen of order 1001 (car online, key from the server), with more answers and socket pushes. */
    TimeRentOnGoingActivity trip(String answers, String pushes) throws Exception {
        // answers is spliced in after the bluetooth entry, so it is either empty or starts with a
        // comma, as in ",'unlock':[...]". pushes is a JSON array of socket frames with their
        // delays.
        backend("{'pushes':" + pushes + ",'answers':{'orderInfo':[{'data':" + TimeRentDashboardTest.ORDER + "}],'message/getUnRead':[{'data':{'count':0}}],"
                + "'bluetooth':[{'data':{'idc':'" + IDC + "','password':'" + blePassword(KEY) + "','invalid_time':4102444800}}]" + answers + "}}");
        signIn();
        return start(TimeRentOnGoingActivity.class, new Intent(app, TimeRentOnGoingActivity.class).putExtra("ongoing_flag", "1001"));
    }

    TimeRentOnGoingActivity trip(String answers) throws Exception {
        // The same trip with no socket pushes.
        return trip(answers, "[]");
    }

    /** Taps a control on a poor network (no signal reading), which goes to BLE, and confirms "打开蓝牙". */
    void controlOverBle(TimeRentOnGoingActivity screen, int control) {
        screen.findViewById(control).performClick();
        settle();
        assertEquals("打开蓝牙", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes).performClick();
        // Three seconds let the BLE exchange with the box run to its end before the caller reads
        // the frames.
        settle(3000);
    }

    /** On a strong Wi-Fi the app pings its server (here this machine) and asks it first, racing 5 s of its clock: taps a control so. */
    CarBox tapOnAGoodNetwork(TimeRentOnGoingActivity screen, int control) {
        // A Wi-Fi connection with a BSSID and an RSSI of -50 dBm reads as a strong network.
        shadowOf(((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo()).setConnectionType(ConnectivityManager.TYPE_WIFI);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setRssi(-50);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The box is set up before the tap, so any fallback frame gets recorded.
        CarBox box = new CarBox("C8:FD:19:2A:3B:4C", IDC);
        screen.findViewById(control).performClick();
        return box;
    }

    /** The latest toast's text; the app's ToastUtil shows its text in a view of its own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; a toast without a custom view gives its text
        // through the shadow.
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }

    @Test
    public void unlockOnAPoorNetworkGoesOverBleToTheCarBox() throws Exception {
        TimeRentOnGoingActivity screen = trip("");
        CarBox box = new CarBox("C8:FD:19:2A:3B:4C", IDC);
        controlOverBle(screen, R.id.ll_yjks);
        // After the unlock frame the app reads the car's info, state and GPS from the box, and no
        // unlock request goes to the server.
        assertEquals(Arrays.asList("B01," + IDC + "," + KEY, "CAR INFO", "STATE", "GPS"), box.commands());
        assertEquals("开锁成功", toast());
        assertFalse(backend.requests.contains("POST unlock"));
    }

    @Test
    public void unlockOnAGoodNetworkIsTheServersAndTheBoxGetsNoFrame() throws Exception {
        TimeRentOnGoingActivity screen = trip(",'unlock':[{'data':{'open_num':1}}]");
        CarBox box = tapOnAGoodNetwork(screen, R.id.ll_yjks);
        settle();
        // The order's first unlock goes on to the photos of the car, and the BLE timer is dropped.
        assertEquals(CarFeedbackPicFrontActivity.class.getName(), nextScreen(screen));
        // Advancing 5 s after the server answered shows the fallback timer was dropped, because
        // the box sees no frame.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        settle();
        assertEquals(Arrays.asList(), box.commands());
    }

    @Test
    public void anUnlockAnswerLaterThanFiveSecondsLeavesTheCarToTheBox() throws Exception {
        // The unlock answer is held back 1000 ms, so the request arrives but its answer does not
        // come within the clock's 5 s.
        TimeRentOnGoingActivity screen = trip(",'unlock':[{'delay':1000,'data':{'open_num':1}}]");
        CarBox box = tapOnAGoodNetwork(screen, R.id.ll_yjks);
        // Waits up to 3000 ms for the request to reach the backend before the clock is moved.
        assertTrue(settleUntil(() -> backend.requests.contains("POST unlock"), 3000));
        clock.advanceTimeBy(5, TimeUnit.SECONDS);  // the server is still busy with the answer
        settle();
        // The fallback offers Bluetooth in the same dialog as on a poor network, and confirming it
        // sends the unlock frame.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_yes).performClick();
        settle(3000);
        assertEquals("B01," + IDC + "," + KEY, box.commands().get(0));
        // The late success only shows a toast: the box's opening is not followed by the photos.
        assertNotEquals(CarFeedbackPicFrontActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void lockOnAGoodNetworkIsTheServersAndTheBoxGetsNoFrame() throws Exception {
        // The same race for locking: the server's answer wins, so no lock frame follows after 5 s.
        CarBox box = tapOnAGoodNetwork(trip(",'lock':[{'data':[]}]"), R.id.ll_lssc);
        settle();
        assertEquals("锁车成功", toast());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        settle();
        assertEquals(Arrays.asList(), box.commands());
    }

    @Test
    public void lockOverBleThenTheServersLockResultAsksForNeutral() throws Exception {
        // One push, sent with a 500 ms delay, carries the server's lock result as '3,209'.
        TimeRentOnGoingActivity screen = trip("", "[{'delay':500,'frame':{'type':'message','content':'3,209'}}]");
        CarBox box = new CarBox("C8:FD:19:2A:3B:4C", IDC);
        controlOverBle(screen, R.id.ll_lssc);
        // Locking over BLE sends a frame starting B81 with the same id and key.
        assertEquals("B81," + IDC + "," + KEY, box.commands().get(0));
        assertEquals("锁车成功", toast());
        // Android starts the socket service the screen asked for; the server then pushes its lock result.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create();
        // 2500 ms covers the push's 500 ms delay; the lock result then opens a dialog asking for
        // the gear to be put in neutral.
        settle(2500);
        assertEquals("档位不为空挡，请将档位归位。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        socket.destroy();
    }

    @Test
    public void findingTheCarAsksTheServerToSoundIt() throws Exception {
        TimeRentOnGoingActivity screen = trip(",'light':[{'data':[]}]");
        // Finding the car is sent to the server as POST light.
        screen.findViewById(R.id.ll_sysc).performClick();
        settle();
        assertTrue(backend.requests.contains("POST light"));
        assertEquals("声音/灯光寻车成功，请注意周围车辆", toast());
    }

    /** Taps the first map app ("高德地图") on the navigation sheet and returns the route it is asked for. */
    String routeInFirstMapApp() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The navigation sheet must be an OrderStatusDialog and must be showing; its first row is
        // the first map app.
        assertTrue(sheet instanceof OrderStatusDialog && sheet.isShowing());
        ((ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        return map.getDataString();
    }

    @Test
    public void navigationToTheCarRoutesOnFootFromThePhoneToTheCar() throws Exception {
        // findcar gives the car's position, which becomes the destination.
        TimeRentOnGoingActivity screen = trip(",'findcar':[{'data':{'lat':'30.2746','lon':'120.1649'}}]");
        screen.findViewById(R.id.ll_dhxc).performClick();
        settle();
        assertTrue(backend.requests.contains("POST findcar"));
        String route = routeInFirstMapApp();
        // The start is the phone's fix, 30.2741,120.1551, not the car's position, and the route
        // ends with t=2 where the station route ends with t=0.
        assertTrue(route, route.contains("&slat=30.2741&slon=120.1551") && route.contains("&dlat=30.2746&dlon=120.1649") && route.endsWith("&t=2"));
    }

    @Test
    public void navigationToTheReturnStationDrivesToItsCoordinates() throws Exception {
        TimeRentOnGoingActivity screen = trip("");
        screen.findViewById(R.id.rl_navi).performClick();
        String route = routeInFirstMapApp();
        // The station route has no start, only the destination from the order answer and t=0.
        assertTrue(route, !route.contains("slat") && route.contains("&dlat=30.2772&dlon=120.1628") && route.endsWith("&t=0"));
    }

    @Test
    public void theBleKeyIsFetchedCachedAndFetchedAgainWhenTheBoxRefusesIt() throws Exception {
        TimeRentOnGoingActivity screen = trip("");
        // Opening the trip fetches the key once, decrypts it into controlPwd and caches it under
        // blepwd.
        assertEquals(1, backend.requests.stream().filter("POST bluetooth"::equals).count());
        assertEquals(KEY, screen.controlPwd);
        assertEquals(IDC, new SP(app).getObject("blepwd", BlePwdEntity.class).getIdc());
        CarBox box = new CarBox("C8:FD:19:2A:3B:4C", IDC);
        // With control status 06 the box refuses the key. After the BLE attempt the cache is
        // cleared and a dialog says the authorization has lapsed.
        box.setControlStatus("06");
        controlOverBle(screen, R.id.ll_yjks);
        assertNull(new SP(app).getObject("blepwd", BlePwdEntity.class));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("控制车辆蓝牙授权失效，请稍后重试！", ((TextView) refused.findViewById(R.id.message)).getText().toString());
        // Confirming the dialog fetches the key again, as a second bluetooth request, and caches
        // it anew.
        refused.findViewById(R.id.dialog_btn_yes).performClick();
        settle();
        assertEquals(2, backend.requests.stream().filter("POST bluetooth"::equals).count());
        assertEquals(IDC, new SP(app).getObject("blepwd", BlePwdEntity.class).getIdc());
    }

    @Test
    public void aCachedBleKeyIsUsedForItsOrderUntilItExpires() throws Exception {
        BlePwdEntity cached = new BlePwdEntity();
        cached.setOrder_id(1001);
        cached.setIdc(IDC);
        cached.setPassword(blePassword(KEY));
        // invalid_time is in seconds since the epoch, so now plus 3600 keeps the key valid for an
        // hour and no request is made.
        cached.setInvalid_time(System.currentTimeMillis() / 1000 + 3600);
        new SP(app).putObject("blepwd", cached);
        TimeRentOnGoingActivity screen = trip("");
        assertFalse(backend.requests.contains("POST bluetooth"));
        assertEquals(KEY, screen.controlPwd);
        // One second past expiry, opening the trip again fetches a new key.
        cached.setInvalid_time(System.currentTimeMillis() / 1000 - 1);
        new SP(app).putObject("blepwd", cached);
        start(TimeRentOnGoingActivity.class, new Intent(app, TimeRentOnGoingActivity.class).putExtra("ongoing_flag", "1001"));
        assertTrue(backend.requests.contains("POST bluetooth"));
        // A valid key cached for order 1000 does not serve order 1001, which fetches its own.
        cached.setOrder_id(1000);
        cached.setInvalid_time(System.currentTimeMillis() / 1000 + 3600);
        new SP(app).putObject("blepwd", cached);
        // Clearing the requests makes the last check see only this start.
        backend.requests.clear();
        start(TimeRentOnGoingActivity.class, new Intent(app, TimeRentOnGoingActivity.class).putExtra("ongoing_flag", "1001"));
        assertTrue(backend.requests.contains("POST bluetooth"));
    }

    @Test
    public void theBleControlLogIsUploadedHalfAMinuteLater() throws Exception {
        TimeRentOnGoingActivity screen = trip(",'useBluetoothLogs':[{'data':[]}]");
        // The box is present, but its frames are not read here.
        new CarBox("C8:FD:19:2A:3B:4C", IDC);
        // Counts the rows already stored, so the new log is found at that index whatever earlier
        // rows exist.
        int logged = LitePal.findAll(LogListBean.class).size();
        controlOverBle(screen, R.id.ll_yjks);
        List<LogListBean> logs = LitePal.findAll(LogListBean.class);
        assertEquals(logged + 1, logs.size());
        // The new row records status 1 for this control, and nothing has been uploaded yet.
        assertEquals(1, logs.get(logged).getStatus());
        assertFalse(backend.requests.contains("POST useBluetoothLogs"));
        // Thirty seconds on the held clock trigger the upload, after which no stored rows remain.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        settle();
        assertTrue(backend.requests.contains("POST useBluetoothLogs"));
        assertEquals(0, LitePal.findAll(LogListBean.class).size());
    }
}
