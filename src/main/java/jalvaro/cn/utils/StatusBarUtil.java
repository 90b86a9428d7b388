package jalvaro.cn.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 状态栏颜色、全屏，以及 MIUI / Flyme / EMUI 系统判断
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Hides the status bar: the window takes the whole screen. */
    public static void setFullScreenStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Colours the status bar (API 21+). On 19-20 only a translucent status bar is possible.
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** White status bar text and icons (clears dark mode on every ROM). */
    public static void setStatusTextColorWhite(Activity activity) {
        ImmersiveModeUtil.setStatusBarDarkMode(activity, false);
    }

    /** Meizu Flyme: the build display id names Flyme. */
    public static boolean isMeizuFlymeOS() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }

    /** MIUI V6 or later (ro.miui.ui.version.name is "V6", "V7", ...). */
    public static boolean isMIUI6Later() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        if (name == null || !name.startsWith("V")) {
            return false;
        }
        try {
            return Integer.parseInt(name.substring(1).split("\\.")[0]) >= 6;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** EMUI 4.1 or later (ro.build.version.emui is like "EmotionUI_4.1"). */
    public static boolean isEMUI4point1Later() {
        String emui = getSystemProperty("ro.build.version.emui");
        if (emui == null || emui.indexOf('_') < 0) {
            return false;
        }
        try {
            String[] parts = emui.substring(emui.indexOf('_') + 1).split("\\.");
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 4 || (major == 4 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Reads an Android system property; null when it is unset or cannot be read. */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
