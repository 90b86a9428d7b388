// Stand-in for Fotoapparat 2.x's result.BitmapPhoto (io.fotoapparat, not served by any registry).
package io.fotoapparat.result;

import android.graphics.Bitmap;

/** A taken photo as a bitmap, with the rotation to apply when showing it. */
public final class BitmapPhoto {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
