// Stand-in for Fotoapparat 2.x's configuration.CameraConfiguration (io.fotoapparat, not served by any registry).
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

/** The selectors the camera is opened with. */
public final class CameraConfiguration {

    /**
     * Every selector starts null in this stub, whereas Fotoapparat's CameraConfiguration is an
     * immutable data class whose defaults pick a usable value for each setting.
     */
    public Function1<Iterable<Flash>, Flash> flashMode;
    public Function1<Iterable<FocusMode>, FocusMode> focusMode;
    public Function1<Iterable<Integer>, Integer> jpegQuality;
    public Function1<Iterable<FpsRange>, FpsRange> previewFpsRange;
    public Function1<Iterable<Integer>, Integer> sensorSensitivity;
    public Function1<Iterable<Resolution>, Resolution> pictureResolution;

    /** Replaces the selectors the update gives (its non-null ones). */
    public void apply(UpdateConfiguration update) {
        if (update.flashMode != null) flashMode = update.flashMode;
        if (update.focusMode != null) focusMode = update.focusMode;
        if (update.jpegQuality != null) jpegQuality = update.jpegQuality;
        if (update.previewFpsRange != null) previewFpsRange = update.previewFpsRange;
        if (update.sensorSensitivity != null) sensorSensitivity = update.sensorSensitivity;
        if (update.pictureResolution != null) pictureResolution = update.pictureResolution;
    }

    /** Collects the selectors one by one. */
    public static final class Builder {
        final CameraConfiguration configuration = new CameraConfiguration();

        public Builder flash(Function1<Iterable<Flash>, Flash> selector) { configuration.flashMode = selector; return this; }

        public Builder focusMode(Function1<Iterable<FocusMode>, FocusMode> selector) { configuration.focusMode = selector; return this; }

        public Builder jpegQuality(Function1<Iterable<Integer>, Integer> selector) { configuration.jpegQuality = selector; return this; }

        public Builder previewFpsRange(Function1<Iterable<FpsRange>, FpsRange> selector) { configuration.previewFpsRange = selector; return this; }

        public Builder sensorSensitivity(Function1<Iterable<Integer>, Integer> selector) { configuration.sensorSensitivity = selector; return this; }

        public Builder photoResolution(Function1<Iterable<Resolution>, Resolution> selector) { configuration.pictureResolution = selector; return this; }

        public CameraConfiguration build() {
            return configuration;
        }
    }
}
