// Stand-in for Fotoapparat 2.x's error.CameraErrorListener (io.fotoapparat, not served by any registry).
package io.fotoapparat.error;

import io.fotoapparat.exception.camera.CameraException;

/** Told of camera failures. */
public interface CameraErrorListener {
    void onError(CameraException e);
}
