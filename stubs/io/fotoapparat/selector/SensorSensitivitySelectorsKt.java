// Stand-in for Fotoapparat 2.x's selector.SensorSensitivitySelectorsKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/** Sensor sensitivity (ISO) selectors. */
public final class SensorSensitivitySelectorsKt {

    private SensorSensitivitySelectorsKt() {
    }

    public static Function1<Iterable<Integer>, Integer> highestSensorSensitivity() {
        return values -> {
            Integer best = null;
            for (Integer v : values) if (best == null || v > best) best = v;
            return best;
        };
    }
}
