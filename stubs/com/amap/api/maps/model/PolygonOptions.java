// Stand-in for AMap 3D map's model.PolygonOptions (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A polygon's corners, outline width and colour, and fill colour. */
public final class PolygonOptions {

    private final List<LatLng> points = new ArrayList<>();
    private float strokeWidth = 10;
    private int strokeColor = 0xff000000;
    private int fillColor = 0xff000000;

    public PolygonOptions add(LatLng... points) { this.points.addAll(Arrays.asList(points)); return this; }

    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }

    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }

    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public List<LatLng> getPoints() { return points; }

    public float getStrokeWidth() { return strokeWidth; }

    public int getStrokeColor() { return strokeColor; }

    public int getFillColor() { return fillColor; }
}
