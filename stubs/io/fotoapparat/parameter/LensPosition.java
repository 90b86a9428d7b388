// Stand-in for Fotoapparat 2.x's parameter.LensPosition (io.fotoapparat, not served by any registry).
package io.fotoapparat.parameter;

/** Which camera to open. */
public enum LensPosition {
    Back
}
