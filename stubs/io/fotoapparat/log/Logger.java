// Stand-in for Fotoapparat 2.x's log.Logger (io.fotoapparat, not served by any registry).
package io.fotoapparat.log;

/** Receives the camera's log lines. */
public interface Logger {
    void log(String message);
}
