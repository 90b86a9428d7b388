// Stand-in for Fotoapparat 2.x's result.PendingResult (io.fotoapparat, not served by any registry).
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/** A result handed to the listener through the main thread's queue (null when making it failed). */
public class PendingResult<T> {

    private final Callable<T> work;

    PendingResult(Callable<T> work) {
        this.work = work;
    }

    public void whenDone(final WhenDoneListener<T> listener) {
        T result;
        try {
            result = work.call();
        } catch (Exception e) {
            result = null;
        }
        final T done = result;
        new Handler(Looper.getMainLooper()).post(() -> listener.whenDone(done));
    }
}
