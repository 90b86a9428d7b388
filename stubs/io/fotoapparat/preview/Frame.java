// Stand-in for Fotoapparat 2.x's preview.Frame (io.fotoapparat, not served by any registry).
package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

/** One preview frame: its size, NV21 bytes and rotation. */
public final class Frame {
    public final Resolution size;
    public final byte[] image;
    public final int rotation;

    public Frame(Resolution size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }
}
