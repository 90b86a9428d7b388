// Stand-in for AMap 3D map's model.animation.Animation (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** A marker animation: its duration, pacing and listener. */
public abstract class Animation {

    /** Told when the animation starts and ends. */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private long duration = 250;
    private Interpolator interpolator;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }

    /** The icon's horizontal and vertical scale at the given fraction (0 to 1) of the animation. */
    public abstract float[] scaleAt(float fraction);
}
