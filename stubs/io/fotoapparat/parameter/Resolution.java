// Stand-in for Fotoapparat 2.x's parameter.Resolution (io.fotoapparat, not served by any registry).
package io.fotoapparat.parameter;

/** A picture size in pixels. */
public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getArea() {
        return width * height;
    }
}
