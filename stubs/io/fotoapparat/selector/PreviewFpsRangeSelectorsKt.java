// Stand-in for Fotoapparat 2.x's selector.PreviewFpsRangeSelectorsKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.selector;

import io.fotoapparat.parameter.FpsRange;
import kotlin.jvm.functions.Function1;

/** Preview frame-rate selectors. */
public final class PreviewFpsRangeSelectorsKt {

    private PreviewFpsRangeSelectorsKt() {
    }

    /** The range with the highest maximum, then the highest minimum. */
    public static Function1<Iterable<FpsRange>, FpsRange> highestFps() {
        return values -> {
            FpsRange best = null;
            for (FpsRange r : values) {
                if (best == null || r.max > best.max || (r.max == best.max && r.min > best.min)) best = r;
            }
            return best;
        };
    }
}
