// Stand-in for Fotoapparat 2.x's result.transformer.ResolutionTransformersKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.result.transformer;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

/** Size transformers for PhotoResult.toBitmap. */
public final class ResolutionTransformersKt {

    private ResolutionTransformersKt() {
    }

    /** Scales both sides by the factor. */
    public static Function1<Resolution, Resolution> scaled(final float scaleFactor) {
        return r -> new Resolution((int) (r.width * scaleFactor), (int) (r.height * scaleFactor));
    }
}
