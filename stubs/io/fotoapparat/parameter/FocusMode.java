// Stand-in for Fotoapparat 2.x's parameter.FocusMode (io.fotoapparat, not served by any registry).
package io.fotoapparat.parameter;

/** Focus modes the selectors pick from. */
public enum FocusMode {
    Fixed, ContinuousFocusPicture
}
