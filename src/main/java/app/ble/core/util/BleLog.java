package app.ble.core.util;

import android.content.Context;
import android.util.Log;

/**
 * The BLE stack's log, off until {@link #init} turns it on. {@code log} writes events at debug
 * level, {@code print} writes traces and data dumps at verbose level; with no tag, the app's
 * package name is the tag.
 */
public final class BleLog {
    private static String tag = "ble";
    private static boolean debug;

    private BleLog() {
    }

    public static void init(Context context, boolean isDebug) {
        tag = context.getPackageName();
        debug = isDebug;
    }

    public static void log(String msg) {
        log(tag, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        print(tag, msg);
    }

    public static void print(String tag, String msg) {
        if (debug) Log.v(tag, String.valueOf(msg));
    }
}
