// Stand-in for AMap 3D map's model.Marker (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

/** A marker on the map: its options, attached object, visibility and a running icon animation. */
public final class Marker {

    private final View mapView;
    private final List<Marker> owner;
    private MarkerOptions options;
    private Object object;
    private boolean visible = true;
    private Animation animation;
    private float scaleX = 1, scaleY = 1;

    public Marker(MarkerOptions options, View mapView, List<Marker> owner) {
        this.options = options;
        this.mapView = mapView;
        this.owner = owner;
    }

    public MarkerOptions getOptions() { return options; }

    public void setMarkerOptions(MarkerOptions options) { this.options = options; mapView.invalidate(); }

    public LatLng getPosition() { return options.getPosition(); }

    public Object getObject() { return object; }

    public void setObject(Object object) { this.object = object; }

    public void setIcon(BitmapDescriptor icon) { options.icon(icon); mapView.invalidate(); }

    public void setAnchor(float u, float v) { options.anchor(u, v); mapView.invalidate(); }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; mapView.invalidate(); }

    public void setAnimation(Animation animation) { this.animation = animation; }

    /** The icon scale of the running animation (1 when none runs). */
    public float[] getScale() { return new float[]{scaleX, scaleY}; }

    /** Runs the animation set by setAnimation on the icon; false when there is none. */
    public boolean startAnimation() {
        final Animation a = animation;
        if (a == null) return false;
        ValueAnimator run = ValueAnimator.ofFloat(0f, 1f);
        run.setDuration(a.getDuration());
        if (a.getInterpolator() != null) run.setInterpolator(a.getInterpolator());
        run.addUpdateListener(v -> {
            float[] s = a.scaleAt((Float) v.getAnimatedValue());
            scaleX = s[0];
            scaleY = s[1];
            mapView.invalidate();
        });
        run.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animator) {
                if (a.getAnimationListener() != null) a.getAnimationListener().onAnimationStart();
            }

            @Override public void onAnimationEnd(Animator animator) {
                scaleX = scaleY = 1;
                mapView.invalidate();
                if (a.getAnimationListener() != null) a.getAnimationListener().onAnimationEnd();
            }
        });
        run.start();
        return true;
    }

    public void remove() {
        owner.remove(this);
        mapView.invalidate();
    }
}
