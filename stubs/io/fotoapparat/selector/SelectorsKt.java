// Stand-in for Fotoapparat 2.x's selector.SelectorsKt (io.fotoapparat, not served by any registry).
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/** General selectors: a selector picks one value out of the camera's supported ones, or null. */
public final class SelectorsKt {

    private SelectorsKt() {
    }

    /** The first of the selectors that picks something. */
    @SafeVarargs
    public static <T> Function1<Iterable<T>, T> firstAvailable(final Function1<Iterable<T>, T>... selectors) {
        return values -> {
            for (Function1<Iterable<T>, T> selector : selectors) {
                T value = selector.invoke(values);
                if (value != null) return value;
            }
            return null;
        };
    }

    /** Picks nothing. */
    public static <T> Function1<Iterable<T>, T> nothing() {
        return values -> null;
    }

    /** The value when it is among the supported ones, else null. */
    static <T> Function1<Iterable<T>, T> single(final T wanted) {
        return values -> {
            for (T value : values) if (value.equals(wanted)) return value;
            return null;
        };
    }
}
