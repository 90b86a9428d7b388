// Stand-in for AMap 3D map's model.MyLocationStyle (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps.model;

/** How the my-location dot is drawn and how often the position is refreshed. */
public final class MyLocationStyle {

    /** Follows the position and turns the icon with the heading, without moving the camera. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int strokeColor, radiusFillColor, type = LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER;
    private float anchorU = 0.5f, anchorV = 0.5f;
    private long interval = 1000;
    private BitmapDescriptor icon;

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }

    public MyLocationStyle anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public MyLocationStyle interval(long ms) { interval = ms; return this; }

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }
}
