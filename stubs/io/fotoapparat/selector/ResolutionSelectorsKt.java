// Stand-in for Fotoapparat 2.x's selector.ResolutionSelectorsKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

/** Resolution selectors. */
public final class ResolutionSelectorsKt {

    private ResolutionSelectorsKt() {
    }

    /** The resolution with the largest area. */
    public static Function1<Iterable<Resolution>, Resolution> highestResolution() {
        return values -> {
            Resolution best = null;
            for (Resolution r : values) if (best == null || r.getArea() > best.getArea()) best = r;
            return best;
        };
    }
}
