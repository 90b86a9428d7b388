// Stand-in for Fotoapparat 2.x's configuration.UpdateConfiguration (io.fotoapparat, not served by any registry).
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.FrameProcessor;
import kotlin.jvm.functions.Function1;

/** Selectors to change on a running camera; null ones stay as they are. */
public final class UpdateConfiguration {

    public final Function1<Iterable<Flash>, Flash> flashMode;
    public final Function1<Iterable<FocusMode>, FocusMode> focusMode;
    public final Function1<Iterable<Integer>, Integer> jpegQuality;
    public final Function1<Iterable<Integer>, Integer> exposureCompensation;
    public final FrameProcessor frameProcessor;
    public final Function1<Iterable<FpsRange>, FpsRange> previewFpsRange;
    public final Function1<?, ?> antiBandingMode;
    public final Function1<Iterable<Integer>, Integer> sensorSensitivity;
    public final Function1<Iterable<Resolution>, Resolution> previewResolution;
    public final Function1<Iterable<Resolution>, Resolution> pictureResolution;

    public UpdateConfiguration(Function1<Iterable<Flash>, Flash> flashMode,
                               Function1<Iterable<FocusMode>, FocusMode> focusMode,
                               Function1<Iterable<Integer>, Integer> jpegQuality,
                               Function1<Iterable<Integer>, Integer> exposureCompensation,
                               FrameProcessor frameProcessor,
                               Function1<Iterable<FpsRange>, FpsRange> previewFpsRange,
                               Function1<?, ?> antiBandingMode,
                               Function1<Iterable<Integer>, Integer> sensorSensitivity,
                               Function1<Iterable<Resolution>, Resolution> previewResolution,
                               Function1<Iterable<Resolution>, Resolution> pictureResolution) {
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.frameProcessor = frameProcessor;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.sensorSensitivity = sensorSensitivity;
        this.previewResolution = previewResolution;
        this.pictureResolution = pictureResolution;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects the selectors to change. */
    public static final class Builder {
        private final CameraConfiguration.Builder selectors = new CameraConfiguration.Builder();

        public Builder flash(Function1<Iterable<Flash>, Flash> selector) { selectors.flash(selector); return this; }

        public Builder focusMode(Function1<Iterable<FocusMode>, FocusMode> selector) { selectors.focusMode(selector); return this; }

        public Builder jpegQuality(Function1<Iterable<Integer>, Integer> selector) { selectors.jpegQuality(selector); return this; }

        public Builder photoResolution(Function1<Iterable<Resolution>, Resolution> selector) { selectors.photoResolution(selector); return this; }

        public Builder previewFpsRange(Function1<Iterable<FpsRange>, FpsRange> selector) { selectors.previewFpsRange(selector); return this; }

        public Builder sensorSensitivity(Function1<Iterable<Integer>, Integer> selector) { selectors.sensorSensitivity(selector); return this; }

        public UpdateConfiguration build() {
            CameraConfiguration c = selectors.build();
            // This stub's builder has no setters for exposure compensation, frame processor,
            // anti-banding or preview resolution, so those four are always null; Fotoapparat's
            // UpdateConfiguration.Builder offers setters for them.
            return new UpdateConfiguration(c.flashMode, c.focusMode, c.jpegQuality, null, null,
                    c.previewFpsRange, null, c.sensorSensitivity, null, c.pictureResolution);
        }
    }
}
