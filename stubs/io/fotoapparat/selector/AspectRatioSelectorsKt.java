// Stand-in for Fotoapparat 2.x's selector.AspectRatioSelectorsKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** Aspect-ratio selectors. */
public final class AspectRatioSelectorsKt {

    private AspectRatioSelectorsKt() {
    }

    /** Applies the selector to the 4:3 resolutions only (within 10%). */
    public static Function1<Iterable<Resolution>, Resolution> standardRatio(final Function1<Iterable<Resolution>, Resolution> selector) {
        return values -> {
            List<Resolution> fourThirds = new ArrayList<>();
            for (Resolution r : values) {
                float ratio = (float) Math.max(r.width, r.height) / Math.min(r.width, r.height);
                if (Math.abs(ratio - 4f / 3f) <= 0.1f * 4f / 3f) fourThirds.add(r);
            }
            return selector.invoke(fourThirds);
        };
    }
}
