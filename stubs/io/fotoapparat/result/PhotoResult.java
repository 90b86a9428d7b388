// Stand-in for Fotoapparat 2.x's result.PhotoResult (io.fotoapparat, not served by any registry).
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.fotoapparat.parameter.Resolution;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The taken photo. The stand-in camera sees nothing, so the photo is a white picture of the preview size. */
public final class PhotoResult {

    private final Resolution size;

    public PhotoResult(Resolution size) {
        this.size = size;
    }

    private Bitmap blank(Resolution r) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, r.width), Math.max(1, r.height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /** The photo as a bitmap, of the size the transformer makes of the photo's size. */
    public PendingResult<BitmapPhoto> toBitmap(final Function1<Resolution, Resolution> sizeTransformer) {
        return new PendingResult<>(() -> new BitmapPhoto(blank(sizeTransformer.invoke(size)), 0));
    }

    /** Writes the photo to the file as JPEG, now; the pending result tells when it is done. */
    public PendingResult<Unit> saveToFile(File file) {
        Exception failure = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            blank(size).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            failure = e;
        }
        final Exception error = failure;
        return new PendingResult<>(() -> {
            if (error != null) throw error;
            return Unit.INSTANCE;
        });
    }
}
