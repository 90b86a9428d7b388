// Stand-in for AMap 3D map's UiSettings (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps;

/** Which map controls and gestures are on. The stand-in map always pans by drag and has no controls. */
public final class UiSettings {

    private boolean zoomControls = true, zoomInByScreenCenter, gestureScaleByMapCenter, rotateGestures = true, tiltGestures = true;
    private int logoBottomMargin;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setZoomInByScreenCenter(boolean enabled) { zoomInByScreenCenter = enabled; }

    public void setGestureScaleByMapCenter(boolean enabled) { gestureScaleByMapCenter = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }

    public void setLogoBottomMargin(int pixels) { logoBottomMargin = pixels; }
}
