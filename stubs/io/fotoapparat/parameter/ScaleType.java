// Stand-in for Fotoapparat 2.x's parameter.ScaleType (io.fotoapparat, not served by any registry).
package io.fotoapparat.parameter;

/** How the preview fills its view. */
public enum ScaleType {
    CenterCrop, CenterInside
}
