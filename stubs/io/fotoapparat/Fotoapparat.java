// Stand-in for Fotoapparat 2.x's Fotoapparat (io.fotoapparat, not served by any registry): a
// plain camera that opens nothing and takes blank photos.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;

/**
 * The camera session. The stand-in has no camera device: start and stop only change state, and
 * takePicture gives a blank photo the size of the preview view (640x480 before it is laid out).
 */
public final class Fotoapparat {

    final CameraView view;
    final CameraConfiguration configuration;
    final Function1<Iterable<LensPosition>, LensPosition> lensPosition;
    final ScaleType scaleType;
    final FrameProcessor frameProcessor;
    final Logger logger;
    final CameraErrorListener errorListener;
    private boolean started;

    Fotoapparat(FotoapparatBuilder b) {
        view = b.view;
        configuration = b.selectors.build();
        lensPosition = b.lensPosition;
        scaleType = b.scaleType;
        frameProcessor = b.frameProcessor;
        logger = b.logger;
        errorListener = b.errorListener;
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder(context);
    }

    public void start() {
        if (!started) log("start");
        started = true;
    }

    public void stop() {
        if (started) log("stop");
        started = false;
    }

    public void updateConfiguration(UpdateConfiguration update) {
        configuration.apply(update);
        log("updateConfiguration");
    }

    public PhotoResult takePicture() {
        log("takePicture");
        boolean laidOut = view != null && view.getWidth() > 0 && view.getHeight() > 0;
        return new PhotoResult(laidOut ? new Resolution(view.getWidth(), view.getHeight()) : new Resolution(640, 480));
    }

    private void log(String message) {
        if (logger != null) logger.log("Fotoapparat: " + message);
    }
}
