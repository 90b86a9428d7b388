// Stand-in for Fotoapparat 2.x's parameter.FpsRange (io.fotoapparat, not served by any registry).
package io.fotoapparat.parameter;

/** A preview frame-rate range, in frames per 1000 s as Android's camera reports it. */
public final class FpsRange {
    public final int min;
    public final int max;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
