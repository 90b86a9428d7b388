// Stand-in for AMap 3D map's model.animation.ScaleAnimation (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model.animation;

/** Scales the marker's icon from one size to another. */
public class ScaleAnimation extends Animation {

    private final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override public float[] scaleAt(float f) {
        return new float[]{fromX + (toX - fromX) * f, fromY + (toY - fromY) * f};
    }
}
