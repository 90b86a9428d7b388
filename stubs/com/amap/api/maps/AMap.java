// Stand-in for AMap 3D map's AMap controller (com.amap.api.maps; the served 3dmap jar draws through native code that cannot load under Robolectric).
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: markers, polygons, lines, camera and listeners, kept in memory and drawn by
 * MapView with a Web Mercator projection. Camera moves take effect at once; the camera listener
 * and the animation callback are then called from the main thread's queue, as after a real move.
 */
public final class AMap {

    /** Told of a marker tap; true means the tap is handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told of a tap on the map away from markers. */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** Told while the camera moves and when it stops. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Makes a marker's info window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Told when an animated camera move ends. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final double TILE = 256;

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.909, 116.397), 10, 0, 0);
    private float minZoom = 3, maxZoom = 20;
    private int centerX = -1, centerY = -1;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled, mapCustomEnable;
    private String customMapStylePath;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public CameraPosition getCameraPosition() { return camera; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setCustomMapStylePath(String path) { customMapStylePath = path; }

    public void setMapCustomEnable(boolean enabled) { mapCustomEnable = enabled; view.invalidate(); }

    public void setMinZoomLevel(float zoom) { minZoom = zoom; }

    public void setMaxZoomLevel(float zoom) { maxZoom = zoom; }

    /** Puts the camera target at this view point instead of the view's centre. */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view, markers);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, view, polygons);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, view, polylines);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(this), null);
    }

    public void animateCamera(CameraUpdate update) {
        setCamera(update.apply(this), null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        setCamera(update.apply(this), callback);
    }

    private void setCamera(CameraPosition position, final CancelableCallback callback) {
        camera = new CameraPosition(position.target, Math.max(minZoom, Math.min(maxZoom, position.zoom)), position.tilt, position.bearing);
        view.invalidate();
        final CameraPosition now = camera;
        main.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(now);
                cameraChangeListener.onCameraChangeFinish(now);
            }
            if (callback != null) callback.onFinish();
        });
    }

    /** Pans by a drag of (dx, dy) pixels, telling the camera listener; finished ends the drag. */
    void scroll(float dx, float dy, boolean finished) {
        float[] c = center();
        camera = new CameraPosition(fromScreen(c[0] + dx, c[1] + dy), camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
        if (cameraChangeListener == null) return;
        if (finished) cameraChangeListener.onCameraChangeFinish(camera);
        else cameraChangeListener.onCameraChange(camera);
    }

    /** A tap at a view point: the topmost marker whose icon is there, else the map. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            float[] r = iconRect(markers.get(i));
            if (r != null && x >= r[0] && x <= r[2] && y >= r[1] && y <= r[3]) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(markers.get(i));
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    /** Where a visible marker's icon is drawn, as left, top, right, bottom; null when it is not drawn. */
    float[] iconRect(Marker marker) {
        MarkerOptions o = marker.getOptions();
        BitmapDescriptor icon = o.getIcon();
        android.graphics.Bitmap b = icon == null ? null : icon.toBitmap(view.getContext());
        if (!marker.isVisible() || o.getPosition() == null || b == null) return null;
        float[] p = toScreen(o.getPosition());
        float[] s = marker.getScale();
        float w = b.getWidth() * s[0], h = b.getHeight() * s[1];
        float left = p[0] - o.getAnchorU() * w, top = p[1] - o.getAnchorV() * h;
        return new float[]{left, top, left + w, top + h};
    }

    /** The camera that shows the box inside the view less the paddings. */
    CameraPosition fit(LatLngBounds b, int left, int right, int top, int bottom) {
        double x1 = worldX(b.southwest.longitude), x2 = worldX(b.northeast.longitude);
        double y1 = worldY(b.northeast.latitude), y2 = worldY(b.southwest.latitude);
        int w = view.getWidth() - left - right, h = view.getHeight() - top - bottom;
        float zoom = camera.zoom;
        if (w > 0 && h > 0) {
            double scale = Math.min(x2 > x1 ? w / (x2 - x1) : Double.MAX_VALUE, y2 > y1 ? h / (y2 - y1) : Double.MAX_VALUE);
            zoom = scale == Double.MAX_VALUE ? maxZoom : (float) (Math.log(scale) / Math.log(2));
            zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        }
        double scale = Math.pow(2, zoom);
        float[] c = center();
        double x = (x1 + x2) / 2, y = (y1 + y2) / 2;
        if (w > 0 && h > 0) {
            x -= (left + w / 2f - c[0]) / scale;
            y -= (top + h / 2f - c[1]) / scale;
        }
        return new CameraPosition(new LatLng(latAt(y), lngAt(x)), zoom, camera.tilt, camera.bearing);
    }

    float[] center() {
        return new float[]{centerX >= 0 ? centerX : view.getWidth() / 2f, centerY >= 0 ? centerY : view.getHeight() / 2f};
    }

    float[] toScreen(LatLng p) {
        double scale = Math.pow(2, camera.zoom);
        float[] c = center();
        return new float[]{(float) ((worldX(p.longitude) - worldX(camera.target.longitude)) * scale + c[0]),
                (float) ((worldY(p.latitude) - worldY(camera.target.latitude)) * scale + c[1])};
    }

    LatLng fromScreen(float x, float y) {
        double scale = Math.pow(2, camera.zoom);
        float[] c = center();
        return new LatLng(latAt(worldY(camera.target.latitude) + (y - c[1]) / scale),
                lngAt(worldX(camera.target.longitude) + (x - c[0]) / scale));
    }

    void restore(CameraPosition position) {
        camera = position;
    }

    private static double worldX(double lng) {
        return (lng + 180) / 360 * TILE;
    }

    private static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * TILE;
    }

    private static double lngAt(double x) {
        return x / TILE * 360 - 180;
    }

    private static double latAt(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / TILE)));
    }
}
