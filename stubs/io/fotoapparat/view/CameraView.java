// Stand-in for Fotoapparat 2.x's view.CameraView (io.fotoapparat, not served by any registry): the preview area.
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera preview area; the stand-in camera shows no picture, so it stays black. */
public class CameraView extends FrameLayout {

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
