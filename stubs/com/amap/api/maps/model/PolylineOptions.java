// Stand-in for AMap 3D map's model.PolylineOptions (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A line's points, width, colour, and whether it is dotted, geodesic or drawn with a texture. */
public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10;
    private int color = 0xff000000;
    private boolean dottedLine, geodesic, useTexture;
    private BitmapDescriptor customTexture;

    public PolylineOptions add(LatLng... points) { this.points.addAll(Arrays.asList(points)); return this; }

    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }

    public PolylineOptions setDottedLine(boolean dotted) { this.dottedLine = dotted; return this; }

    public PolylineOptions setUseTexture(boolean useTexture) { this.useTexture = useTexture; return this; }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { this.customTexture = texture; return this; }

    public List<LatLng> getPoints() { return points; }

    public float getWidth() { return width; }

    public int getColor() { return color; }

    public boolean isDottedLine() { return dottedLine; }

    public boolean isUseTexture() { return useTexture; }

    public BitmapDescriptor getCustomTexture() { return customTexture; }
}
