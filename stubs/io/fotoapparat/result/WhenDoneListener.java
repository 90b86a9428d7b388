// Stand-in for Fotoapparat 2.x's result.WhenDoneListener (io.fotoapparat, not served by any registry).
package io.fotoapparat.result;

/** Given a result on the main thread once it is ready (null when it failed). */
public interface WhenDoneListener<T> {
    void whenDone(T result);
}
