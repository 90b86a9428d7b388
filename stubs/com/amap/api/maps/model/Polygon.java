// Stand-in for AMap 3D map's model.Polygon (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

/** A polygon on the map. */
public final class Polygon {

    private final PolygonOptions options;
    private final View mapView;
    private final List<Polygon> owner;
    private boolean visible = true;

    public Polygon(PolygonOptions options, View mapView, List<Polygon> owner) {
        this.options = options;
        this.mapView = mapView;
        this.owner = owner;
    }

    public PolygonOptions getOptions() { return options; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; mapView.invalidate(); }

    public void remove() {
        owner.remove(this);
        mapView.invalidate();
    }
}
