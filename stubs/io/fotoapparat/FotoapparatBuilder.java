// Stand-in for Fotoapparat 2.x's FotoapparatBuilder (io.fotoapparat, not served by any registry).
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;

/** Collects the preview view, selectors and callbacks; build() makes the camera session. */
public final class FotoapparatBuilder {

    final Context context;
    final CameraConfiguration.Builder selectors = new CameraConfiguration.Builder();
    CameraView view;
    /**
     * Starts null in this stub; Fotoapparat's own builder starts with a lens selector that takes
     * the first available of back, front and external.
     */
    Function1<Iterable<LensPosition>, LensPosition> lensPosition;
    ScaleType scaleType = ScaleType.CenterCrop;
    FrameProcessor frameProcessor;
    /**
     * Logger and error listener start null here, unlike Fotoapparat, which defaults them to a
     * no-op logger and callback.
     */
    Logger logger;
    CameraErrorListener errorListener;

    FotoapparatBuilder(Context context) {
        this.context = context;
    }

    public FotoapparatBuilder into(CameraView view) { this.view = view; return this; }

    public FotoapparatBuilder lensPosition(Function1<Iterable<LensPosition>, LensPosition> selector) { lensPosition = selector; return this; }

    public FotoapparatBuilder photoResolution(Function1<Iterable<Resolution>, Resolution> selector) { selectors.photoResolution(selector); return this; }

    public FotoapparatBuilder focusMode(Function1<Iterable<FocusMode>, FocusMode> selector) { selectors.focusMode(selector); return this; }

    public FotoapparatBuilder jpegQuality(Function1<Iterable<Integer>, Integer> selector) { selectors.jpegQuality(selector); return this; }

    public FotoapparatBuilder flash(Function1<Iterable<Flash>, Flash> selector) { selectors.flash(selector); return this; }

    public FotoapparatBuilder previewFpsRange(Function1<Iterable<FpsRange>, FpsRange> selector) { selectors.previewFpsRange(selector); return this; }

    public FotoapparatBuilder sensorSensitivity(Function1<Iterable<Integer>, Integer> selector) { selectors.sensorSensitivity(selector); return this; }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) { this.scaleType = scaleType; return this; }

    public FotoapparatBuilder frameProcessor(FrameProcessor frameProcessor) { this.frameProcessor = frameProcessor; return this; }

    public FotoapparatBuilder logger(Logger logger) { this.logger = logger; return this; }

    public FotoapparatBuilder cameraErrorCallback(CameraErrorListener listener) { this.errorListener = listener; return this; }

    public Fotoapparat build() {
        if (view == null) throw new IllegalStateException("CameraView must be set with into(..)");
        return new Fotoapparat(this);
    }
}
