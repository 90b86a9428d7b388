/*
 * Runs the app's launch path twice under Robolectric and checks which screens it reaches. launch()
 * builds each started activity from its intent. follow() advances the paused main looper in 50 ms
 * steps, with real sleeps, until that screen starts another. On the guide, lastGuidePage() first
 * jumps the pager to its last page so its button can be tapped. show() prints and draws each
 * screen, while dialogsShown, lastToast and screen carry over across both launches. Screens left
 * open are destroyed by closeAll, which the test also calls between the two runs.
 */
package jalvaro.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.amap.AMapLocationShadow;
import standin.amap.PoiSearchShadow;
import standin.amap.RouteSearchShadow;
import standin.backend.BackendServer;

/**
 * The app's start (README "Start") and its launch test: starts the backend stand-in on the app's
 * own hosts with a data file (-Dbackend.data, default stubs/backend-data.json), boots the real
 * MyApplication on JobTest's device (permissions granted, standing in Hangzhou), starts the
 * manifest's launcher activity and follows every activity the app starts, letting its timers run.
 * AMap's positioning and search servers are the stand-ins of stubs/robolectric/standin/amap.
 * Each screen reached is printed (class, visible texts, map items, dialogs, last toast) and drawn to
 * target/screens/NN-Activity.png. A first run goes launch, guide (swiped to its last page and
 * tapped, as a user does), home; a second start goes launch (ad countdown), home.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = {AMapLocationShadow.class, RouteSearchShadow.class, PoiSearchShadow.class},
        instrumentedPackages = {"com.amap.api.location", "com.amap.api.services"})
public class AppStart extends MapJobTest {
    // STEP_MS is both the real sleep and the looper advance per step; SETTLE_MS caps the wait for
    // one screen at 8000 ms, that is 160 steps.
    private static final long STEP_MS = 50, SETTLE_MS = 8000;

    // Controllers of screens that did not finish, kept paused and stopped until closeAll destroys
    // them.
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    // ShadowDialog keeps every dialog ever shown, so this set makes each dialog print only once.
    private final Set<Dialog> dialogsShown = new HashSet<>();
    private String lastToast;
    // Numbers screens across both launches: the first run writes 01 to 03, so the second continues
    // with 04 and 05.
    private int screen;

    @Before
    public void startBackend() throws Exception {
        // Fills the inherited backend field, so JobTest's @After stops this server too.
        backend = BackendServer.fromFile(app.getString(R.string.app_config_host), app.getString(R.string.app_socket_host),
                System.getProperty("backend.data", "stubs/backend-data.json")).start();
    }

    @After
    public void closeAll() {
        // Kept controllers are already paused and stopped by launch, so only destroy is left.
        for (ActivityController<? extends Activity> controller : open) {
            controller.destroy();
        }
        // Cleared because closeAll runs twice, once inside the test and again as @After; the
        // second pass then covers only the second launch's screens.
        open.clear();
    }

    @Test
    public void firstRunGoesThroughGuideToHomeAndLaterStartsGoStraightHome() throws Exception {
        assertEquals(Arrays.asList("LaunchActivity", "GuideActivity", "MainActivity"), launch());
        closeAll();
        // The second launch runs in the same sandbox after the first run's screens are destroyed,
        // and must skip the guide.
        assertEquals(Arrays.asList("LaunchActivity", "MainActivity"), launch());
        System.out.println("[start] backend requests: " + backend.requests);
        // containsAll accepts both requests in any order and any count across the two launches.
        assertTrue(backend.requests.containsAll(Arrays.asList("POST stationList", "POST scope")));
    }

    /** Starts the manifest's launcher activity and follows what it starts; returns the screens' names. */
    private List<String> launch() throws Exception {
        // Null when the manifest has no launcher activity; the loop then never runs and an empty
        // list is returned.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> reached = new ArrayList<>();
        // The cap of 8 ends the walk if screens keep starting one another.
        while (intent != null && reached.size() < 8) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            reached.add(activity.getClass().getSimpleName());
            intent = follow(activity);
            // Only a screen that started nothing within SETTLE_MS is checked for the guide; for
            // any other screen lastGuidePage gives null.
            View tap = intent == null ? lastGuidePage(activity) : null;
            // Drawn after the wait, so loaded data shows; the guide is drawn on its last page,
            // before the tap.
            show(activity);
            if (tap != null) {
                tap.performClick();
                intent = follow(activity);
            }
            // follow takes only the first started intent; any others are printed and drained here
            // so they are not followed.
            for (Intent more; (more = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("   also started: " + more.getComponent().getClassName());
            }
            // Finished screens are destroyed at once; the rest stay stopped in open, as a screen
            // underneath one stays alive.
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
                open.add(controller);
            }
        }
        return reached;
    }

    /** Runs the main looper and the app's background threads until the screen starts another one. */
    private Intent follow(Activity activity) throws InterruptedException {
        // Each step sleeps 50 ms of real time for background threads, then moves the paused looper
        // 50 ms so delayed posts such as a countdown fire.
        for (long ms = 0; ms < SETTLE_MS; ms += STEP_MS) {
            Thread.sleep(STEP_MS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** On the guide, swipes to the last page as a user does and returns its button. */
    private View lastGuidePage(Activity activity) {
        if (!activity.getClass().getSimpleName().equals("GuideActivity")) {
            return null;
        }
        ViewPager pager = activity.findViewById(R.id.view_page);
        // Jumps without animation to index count - 1: with 3 pages, item 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // Lets the page change run before the button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity.findViewById(R.id.tv_guide_btn);
    }

    private void show(Activity activity) throws Exception {
        // Pads the counter to two digits: screen 1 gives "01-LaunchActivity".
        String name = String.format("%02d-%s", ++screen, activity.getClass().getSimpleName());
        System.out.println("[screen] " + name + "  " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), name);
        // instanceof is also false when the view is absent, so only screens with an AMap view
        // print map counts.
        if (activity.findViewById(R.id.mapview) instanceof MapView) {
            System.out.println("   map: " + onMap(activity, "markers").size() + " markers, " + onMap(activity, "polygons").size() + " areas");
        }
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialogsShown.add(dialog)) {
                System.out.println("   dialog " + dialog.getClass().getSimpleName() + ":");
                // n numbers dialogs within one screen, as in "03-MainActivity-dialog1".
                print(dialog.getWindow().getDecorView(), name + "-dialog" + ++n);
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // Prints only when the text differs from the last printed toast, so a repeat of the same
        // text is skipped.
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("   toast: " + (lastToast = toast));
        }
    }

    private static void print(View root, String name) throws Exception {
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("   texts: " + String.join(" | ", texts));
        // A root never laid out has width 0; it is measured at most to the display, 540 by 960 px
        // under this class's qualifiers, then laid out at the origin.
        if (root.getWidth() == 0) {
            DisplayMetrics display = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Math.max keeps each side at least 1 because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens", name + ".png");
        // Creates target/screens under the working directory on first use.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   png: " + png.getPath());
    }

    private static void texts(View view, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Leaves out text views lying entirely outside the visible area and blank texts; newlines
        // become spaces so each screen's texts stay on one printed line.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim().replace('\n', ' '));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
