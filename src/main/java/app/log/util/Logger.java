package app.log.util;

import android.util.Log;

/**
 * The app's one static logging facade: every screen, presenter and service logs through it.
 * Messages go to {@link Log} under the given tag, or under {@link #TAG} when none is given.
 */
public final class Logger {

    public static final String TAG = "carshare";

    private static boolean enabled = true;

    private Logger() {
    }

    /** Turns logging on or off for the whole app. */
    public static void init(boolean enable) {
        enabled = enable;
    }

    public static void d(Object msg) {
        if (msg instanceof Throwable) {
            logError((Throwable) msg);
        } else if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, Object msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            logError((Throwable) msg);
        } else if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logError(Throwable throwable) {
        if (enabled) {
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
