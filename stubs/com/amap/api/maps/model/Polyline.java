// Stand-in for AMap 3D map's model.Polyline (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

/** A line on the map. */
public final class Polyline {

    private final PolylineOptions options;
    private final View mapView;
    private final List<Polyline> owner;

    public Polyline(PolylineOptions options, View mapView, List<Polyline> owner) {
        this.options = options;
        this.mapView = mapView;
        this.owner = owner;
    }

    public PolylineOptions getOptions() { return options; }

    public void remove() {
        owner.remove(this);
        mapView.invalidate();
    }
}
