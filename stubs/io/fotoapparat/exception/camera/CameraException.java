// Stand-in for Fotoapparat 2.x's exception.camera.CameraException (io.fotoapparat, not served by any registry).
package io.fotoapparat.exception.camera;

/** A camera failure reported to the CameraErrorListener. */
public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }
}
