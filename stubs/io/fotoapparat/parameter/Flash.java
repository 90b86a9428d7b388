// Stand-in for Fotoapparat 2.x's parameter.Flash (io.fotoapparat, not served by any registry).
package io.fotoapparat.parameter;

/** Flash modes the selectors pick from. */
public enum Flash {
    Off, Torch
}
