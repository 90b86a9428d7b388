package app.mime;

import android.util.Log;

import app.log.util.Logger;

/**
 * Debug log of the MIME types registry, on while the "MimeTypeRegistry" tag is loggable at
 * DEBUG.
 */
public final class MimeLog {
    private static final String TAG = "MimeTypeRegistry";

    private MimeLog() {
    }

    public static boolean isLoggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String msg) {
        Logger.d(TAG, msg);
    }
}
