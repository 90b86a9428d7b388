/*
 * Lets the window draw under the status bar and sets whether the bar's text and icons are dark,
 * using platform flags by API level and, on MIUI and Flyme, their own window flags reached through
 * reflection. The dark-mode call applies every path that fits, so a Flyme device on API 23 gets
 * both the Flyme bit and the light-status-bar flag. A reflection failure is printed and ignored,
 * leaving that system's setting unchanged.
 */
package jalvaro.cn.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式状态栏：透明状态栏，以及状态栏深色文字（MIUI、Flyme、Android 6.0+）
 */
public class ImmersiveModeUtil {

    private ImmersiveModeUtil() {
    }

    /**
     * Lets the layout draw under a transparent status bar (API 21+; translucent on 19-20).
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status must be cleared for setStatusBarColor to take effect, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar's colour itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decor = window.getDecorView();
            // ORs into the current flags so ones set earlier are kept; LAYOUT_FULLSCREEN places
            // content under the bar and LAYOUT_STABLE keeps the insets steady.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark (true) or light (false) status bar text and icons: through the MIUI and Flyme window
     * flags on those systems, and the light-status-bar flag on API 23+.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (StatusBarUtil.isMIUI6Later()) {
            setMiuiDarkMode(window, dark);
        }
        if (StatusBarUtil.isMeizuFlymeOS()) {
            setFlymeDarkMode(window, dark);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // LIGHT_STATUS_BAR means dark icons on a light bar, so dark=true sets it and false
            // clears only that bit.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** MIUI: Window.setExtraFlags with MiuiWindowManager$LayoutParams' dark-mode flag. */
    private static void setMiuiDarkMode(Window window, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the argument passed to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask; the mask limits the change to the dark-mode
            // bit, so passing 0 clears it and other extra flags stay.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Flyme: the MEIZU_FLAG_DARK_STATUS_BAR_ICON bit in WindowManager.LayoutParams.meizuFlags. */
    private static void setFlymeDarkMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the dark-icon bit changes; setAttributes hands the changed params back to the
            // window so the change is applied.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
