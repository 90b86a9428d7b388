// Stand-in for Fotoapparat 2.x's selector.JpegQualitySelectorsKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/** JPEG quality selectors. */
public final class JpegQualitySelectorsKt {

    private JpegQualitySelectorsKt() {
    }

    /** Picks the given quality (0-100) when it is supported. */
    public static Function1<Iterable<Integer>, Integer> manualJpegQuality(int quality) {
        if (quality < 0 || quality > 100) throw new IllegalArgumentException("JPEG quality must be in 0..100: " + quality);
        return SelectorsKt.single(quality);
    }
}
