package jalvaro.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jalvaro.cn.common.MyApplication;
import jalvaro.cn.date.entity.PointsEntity;

/**
 * Job tests that need the device's place: the backend stand-in's data file with the answers a
 * test changes, GPS fixes through Android's location manager, taps on map markers and dialog
 * buttons.
 */
public abstract class MapJobTest extends JobTest {

    private final List<ActivityController<? extends Activity>> controlled = new ArrayList<>();

    /** Starts a screen as start() does, giving its controller for later lifecycle steps. */
    protected <T extends Activity> ActivityController<T> startControlled(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        controlled.add(controller);
        settle();
        return controller;
    }

    @After
    public void closeControlled() {
        for (ActivityController<? extends Activity> controller : controlled) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the stand-in with stubs/backend-data.json, each given path's answers replaced: "path", "[answers]", ... */
    protected void backendWith(String... pathAnswers) throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < pathAnswers.length; i += 2) {
            data.getJSONObject("answers").put(pathAnswers[i], JSON.parseArray(pathAnswers[i + 1].replace('\'', '"')));
        }
        backend(data.toJSONString());
    }

    /**
     * The device was located in Hangzhou before: the city code that AMap's reverse geocoding (its
     * servers, out of reach here) gave then is what the location service keeps.
     */
    protected void locatedBefore() {
        AMapLocation seen = new AMapLocation(LocationManager.GPS_PROVIDER);
        seen.setLatitude(30.2741);
        seen.setLongitude(120.1551);
        seen.setAdCode("330106");
        MyApplication.getAppComponent().getManager().setLastLocation(seen);
    }

    /**
     * Lets the app run for ms while the GPS reports the device's place: at once when a listener
     * asks for GPS updates, then each second, as a receiver does.
     */
    protected void gps(long ms) {
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        long last = -1000;
        for (long done = 0; done < ms; done += 10) {
            if (done - last >= 1000 && !locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()) {
                Location here = new Location(LocationManager.GPS_PROVIDER);
                here.setLatitude(30.2741);
                here.setLongitude(120.1551);
                here.setAccuracy(15);
                here.setTime(System.currentTimeMillis());
                here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                locations.simulateLocation(here);
                last = done;
            }
            pause(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** What a screen's map holds: its "markers", "polygons" or "polylines". */
    @SuppressWarnings("unchecked")
    protected <T> List<T> onMap(Activity screen, String what) throws Exception {
        Field items = AMap.class.getDeclaredField(what);
        items.setAccessible(true);
        return (List<T>) items.get(((MapView) screen.findViewById(R.id.mapview)).getMap());
    }

    /** Taps a station's marker on the screen's map, where the map draws its icon. */
    protected void tapStation(Activity screen, int stationId) throws Exception {
        MapView map = screen.findViewById(R.id.mapview);
        Method iconRect = AMap.class.getDeclaredMethod("iconRect", Marker.class);
        iconRect.setAccessible(true);
        for (Marker marker : this.<Marker>onMap(screen, "markers")) {
            if (marker.getObject() instanceof PointsEntity.DotsBean && ((PointsEntity.DotsBean) marker.getObject()).getId() == stationId) {
                float[] r = (float[]) iconRect.invoke(map.getMap(), marker);
                float x = (r[0] + r[2]) / 2, y = (r[1] + r[3]) / 2;
                map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                answer();
                return;
            }
        }
        throw new AssertionError("no marker for station " + stationId);
    }

    /** Clicks a view of the screen and lets the app answer (ButterKnife drops a second click within one frame). */
    protected void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        answer();
    }

    /**
     * Lets the app's io threads answer for a second of real time while the device's clock moves
     * on by a tenth of that: AMap's location client takes Android's GPS fixes only while its own
     * wait for cell and Wi-Fi data (none here) runs, early on the device's clock.
     */
    protected void answer() {
        for (int i = 0; i < 20; i++) {
            pause(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts of the dialog shown last that is still showing, or "". */
    protected String dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return texts(shown.get(i).getWindow().getDecorView());
            }
        }
        return "";
    }

    /** Presses the button with this text on a showing dialog. */
    protected void press(String button) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            View found = shown.isShowing() ? find(shown.getWindow().getDecorView(), button) : null;
            if (found != null) {
                found.performClick();
                answer();
                return;
            }
        }
        throw new AssertionError("no button " + button + " in " + dialog());
    }

    /** The text of the toast shown last, or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }

    /** The visible texts under a view, joined with " | ". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
