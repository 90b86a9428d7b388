package jalvaro.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jalvaro.cn.utils.SP;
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

    /** The screen the given one started last, or null. */
    protected String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
