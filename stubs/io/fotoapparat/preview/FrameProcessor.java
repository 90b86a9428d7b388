// Stand-in for Fotoapparat 2.x's preview.FrameProcessor (io.fotoapparat, not served by any registry).
package io.fotoapparat.preview;

/** Handed each preview frame (the stand-in camera produces none). */
public interface FrameProcessor {
    void process(Frame frame);
}
