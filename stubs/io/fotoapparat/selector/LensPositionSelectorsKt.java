// Stand-in for Fotoapparat 2.x's selector.LensPositionSelectorsKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.selector;

import io.fotoapparat.parameter.LensPosition;
import kotlin.jvm.functions.Function1;

/** Lens selectors. */
public final class LensPositionSelectorsKt {

    private LensPositionSelectorsKt() {
    }

    public static Function1<Iterable<LensPosition>, LensPosition> back() {
        return SelectorsKt.single(LensPosition.Back);
    }
}
