// Stand-in for Fotoapparat 2.x's log.LoggersKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Logger factories: to logcat, to a file in the cache directory, or to several at once. */
public final class LoggersKt {

    private LoggersKt() {
    }

    public static Logger logcat() {
        return message -> Log.d("Fotoapparat", message);
    }

    public static Logger fileLogger(Context context) {
        final File file = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getCacheDir(), "fotoapparat.log");
        return message -> {
            try (FileWriter out = new FileWriter(file, true)) {
                out.write(message + "\n");
            } catch (IOException e) {
                Log.w("Fotoapparat", e);
            }
        };
    }

    public static Logger loggers(final Logger... loggers) {
        return message -> {
            for (Logger logger : loggers) logger.log(message);
        };
    }
}
