package jalvaro.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ble.sender.CommandFactory;
import app.ble.sender.CommandSender;
import app.ble.sender.ParseManager;
import jalvaro.cn.appupdata.view.ProgressDialogHelper;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BleBaseActivity;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.payutils.AlipayUtils;
import jalvaro.cn.payutils.WechatPayUtils;
import jalvaro.cn.service.OssUploader;
import jalvaro.cn.service.PollingService;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.SP;
import jalvaro.cn.utils.ToastUtil;
import standin.backend.BackendServer;

/**
 * Base of the job tests: the real MyApplication, the backend stand-in on the app's own hosts with
 * the answers a test gives, every permission granted and the device standing in Hangzhou.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected BackendServer backend;
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    /** Bugly's crash handler ends the process on any uncaught exception: a test prints it instead. */
    private static final Thread.UncaughtExceptionHandler PRINT = (thread, e) -> e.printStackTrace();

    /**
     * All tests share one sandbox, so the statics of the app and its libraries outlive a test (the
     * Application and the looper's queue do not): each is put back as a new process has it.
     */
    @Before
    public void freshProcess() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);     // screens never destroyed stay registered
        // ButterKnife's one-click-per-frame guard: a test ending right after a click leaves it shut
        ReflectionHelpers.setStaticField(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();  // roots under an earlier test's dirs
        ReflectionHelpers.setStaticField(Class.forName("com.alipay.sdk.m.u.b"), "b", 0L);  // Alipay's last-call time
        ReflectionHelpers.setStaticField(MenuActivity.class, "lastClickTime", 0L);          // double-click guards
        for (String guard : new String[]{"lastTime", "lastTime2", "lastTime3"}) {
            ReflectionHelpers.setStaticField(BleBaseActivity.class, guard, 0L);
        }
        ReflectionHelpers.<List<?>>getStaticField(MyApplication.class, "activityStack").clear();
        ReflectionHelpers.setStaticField(SocketService.class, "instance", null);
        ReflectionHelpers.setStaticField(SocketService.class, "startCallback", null);
        PollingService.isStarted = false;
        PollingService.intervalSeconds = 60;
        SQLiteOpenHelper database = ReflectionHelpers.getStaticField(Connector.class, "helper");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(Connector.class, "helper", null);
        }
        for (Class<?> single : new Class<?>[]{ProgressDialogHelper.class, AlipayUtils.class, WechatPayUtils.class, OssUploader.class,
                ToastUtil.class, CommandSender.class, CommandFactory.class, ParseManager.class}) {
            for (java.lang.reflect.Field field : single.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == single
                        || single == ProgressDialogHelper.class && field.getName().equals("progressDialog")) {
                    ReflectionHelpers.setStaticField(field, null);
                }
            }
        }
    }

    @Before
    public void grantPermissionsAndPlaceDevice() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(30.2741);
            here.setLongitude(120.1551);
            here.setAccuracy(15);
            here.setTime(System.currentTimeMillis());
            locations.setProviderEnabled(provider, true);
            locations.setLastKnownLocation(provider, here);
        }
    }

    @After
    public void closeScreensAndBackend() {
        for (ActivityController<? extends Activity> controller : open) {
            controller.pause().stop().destroy();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    /** Starts the backend stand-in with a data file's text: {"answers": {"path": [{"data": ...}]}}. */
    protected BackendServer backend(String dataJson) throws Exception {
        backend = new BackendServer(app.getString(R.string.app_config_host), app.getString(R.string.app_socket_host),
                dataJson.replace('\'', '"')).start();
        return backend;
    }

    /** Stores a login token as the login screen does. */
    protected void signIn() {
        new SP(app).putString("token", "test-token");
    }

    /** The text of the toast the app's ToastUtil showed last. */
    protected static String lastToast() {
        return ToastUtil.getInstance().getLastToast();
    }

    /** Builds, creates, starts and resumes a screen, then lets it settle. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        open.add(controller);
        settle();
        return controller.get();
    }

    /** Runs the main looper for a while, giving the app's io threads time to answer. */
    protected void settle() {
        settle(1500);
    }

    protected void settle(long ms) {
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
        for (long done = 0; done < ms; done += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the condition holds (at most maxMs), for answers whose time varies with the load. */
    protected boolean settleUntil(java.util.function.BooleanSupplier done, long maxMs) {
        for (long waited = 0; !done.getAsBoolean(); waited += 50) {
            if (waited >= maxMs) return false;
            settle(50);
        }
        return true;
    }

    /** The screen the given one started last, or null. */
    protected String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
