/*
 * Draws a route from the AMap route search onto a map as polylines. A constructor fixes the map,
 * one drive or walk path, the start and end points and any waypoints. setLineWidth and
 * setTrafficEnabled must be called before drawing, since the draw methods read them while
 * building. A draw that passes its checks collects every step's points. It then adds either one
 * textured line from start to end, or, for drives with traffic shown, one coloured line per
 * traffic section. Every line goes into polylines for clearRoute.
 */
package jalvaro.cn.model.map.util;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import jalvaro.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航路线绘制器
 */
public class RouteDrawer {
    private AMap map;
    private DrivePath drivePath;
    private WalkPath walkPath;
    protected LatLng startPoint;
    protected LatLng endPoint;
    private List<LatLonPoint> waypoints;
    private List<Marker> markers = new ArrayList<>();
    private PolylineOptions polylineOptions;
    private boolean trafficEnabled = false;
    private float lineWidth = 24;
    protected boolean routeMarkersVisible = true;
    protected List<Marker> routeMarkers = new ArrayList<>();
    /**
     * Holds each Polyline added through addPolyline; clearRoute removes the lines on the map
     * through this list.
     */
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    /**
     * Filled during a draw with the step points only, excluding startPoint and endPoint.
     * drawTrafficRoute and buildBounds read it.
     */
    private List<LatLng> routePoints; // 保存路段中的点
    /**
     * Traffic sections collected in order from every drive step. Each has a length in metres and a
     * status string.
     */
    private List<TMC> tmcList;

    /**
     * walkPath stays null here, so drawWalkRoute returns without drawing for a drawer built this
     * way.
     */
    public RouteDrawer(AMap map, DrivePath drivePath,
                       LatLng startPoint, LatLng endPoint,
                       List<LatLonPoint> passedByPoints) {
        this.map = map;
        this.drivePath = drivePath;

        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.waypoints = passedByPoints;
    }


    /**
     * drivePath stays null here, so drawDriveRoute returns without drawing for a drawer built this
     * way.
     */
    public RouteDrawer(AMap map, WalkPath walkPath,
                       LatLng startPoint, LatLng endPoint,
                       List<LatLonPoint> passedByPoints) {
        this.map = map;
        this.walkPath = walkPath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.waypoints = passedByPoints;
    }

    private int getDefaultColor() {
        return Color.parseColor("#FFAA00");
    }

    /**
     * The bounds cover start, end, every waypoint and every recorded route point. routePoints is
     * null until a draw has run, so before that only start, end and waypoints count.
     */
    private LatLngBounds buildBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (waypoints != null && waypoints.size() > 0) {
            for (int i = 0; i < waypoints.size(); i++) {
                builder.include(new LatLng(waypoints.get(i).getLatitude(), waypoints.get(i).getLongitude()));
            }
        }
        if (routePoints != null && routePoints.size() > 0) {
            for (int i = 0; i < routePoints.size(); i++) {
                builder.include(new LatLng(routePoints.get(i).latitude, routePoints.get(i).longitude));
            }
        }
        return builder.build();
    }


    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public void drawWalkRoute(){
        // Options are rebuilt at the start of each draw, before the checks below. This applies the
        // current lineWidth and drops points from an earlier draw.
        initPolylineOptions();
        try {
            if (map == null) {
                return;
            }

            if (lineWidth == 0) {
                return;
            }
            if (walkPath == null) {
                return;
            }


            routePoints = new ArrayList<LatLng>();
            tmcList = new ArrayList<TMC>();
            List<WalkStep> walkPaths = walkPath.getSteps();

            //是否需要手动添加起点
            polylineOptions.add(startPoint);

            int walkSize = walkPaths.size();
            for (int i = 0; i < walkSize; i++) {
                WalkStep walkStep = walkPaths.get(i);
                List<LatLonPoint> latLonPoints = walkStep.getPolyline();
                for (LatLonPoint latLonPoint : latLonPoints) {
                    polylineOptions.add(toLatLng(latLonPoint));
                    routePoints.add(toLatLng(latLonPoint));
                }
            }
            //是否需要手动添加终点
            polylineOptions.add(endPoint);
            // Walk routes carry no traffic data, so they are drawn as one textured line.
            drawDefaultRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置线路起点和终点图标是否可见
     */
    public void setMarkersVisible(boolean visible) {
        try {
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    private void initPolylineOptions() {
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        // geodesic makes the map draw each segment along the earth's curve instead of straight on
        // the projection.
        polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.iv_map_linetextture))
                .setUseTexture(true)
                .width(lineWidth)
                .geodesic(true);


    }

    /**
     * 画驾车路线
     */
    public void drawDriveRoute() {
        initPolylineOptions();
        try {
            if (map == null) {
                return;
            }

            if (lineWidth == 0) {
                return;
            }
            if (drivePath == null) {
                return;
            }


            routePoints = new ArrayList<LatLng>();
            tmcList = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();

            //是否需要手动添加起点
            polylineOptions.add(startPoint);
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> latLonPoints = step.getPolyline();
                List<TMC> tmcs = step.getTMCs();
                // Sections are joined across steps, so their summed lengths run along routePoints
                // from its first point.
                tmcList.addAll(tmcs);
                for (LatLonPoint latLonPoint : latLonPoints) {
                    polylineOptions.add(toLatLng(latLonPoint));
                    routePoints.add(toLatLng(latLonPoint));
                }
            }
            //是否需要手动添加终点
            polylineOptions.add(endPoint);

            // Traffic colouring needs both the flag and at least one section; otherwise the whole
            // path is drawn as one textured line.
            if (trafficEnabled && tmcList.size() > 0) {// 显示路况
                drawTrafficRoute(tmcList);
            } else {
                drawDefaultRoute();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void drawDefaultRoute() {
        addPolyline(polylineOptions);
    }

    /**
     * 清除线路
     */
    public void clearRoute() {
        // The draw methods do not remove earlier lines, so this must run before redrawing to avoid
        // stacking routes.
        try {
            for (Marker routeMarker : routeMarkers) {
                routeMarker.remove();
            }
            routeMarkers.clear();
            for (Polyline routeLine : polylines) {
                routeLine.remove();
            }
            polylines.clear();
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).remove();
                }

                markers.clear();
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置节点Marker是否可见
     */
    public void setRouteMarkersVisible(boolean visible) {
        try {
            // The flag is stored even when there are no markers yet.
            routeMarkersVisible = visible;
            if (routeMarkers == null || routeMarkers.isEmpty()) {
                return;
            }
            for (int i = 0; i < routeMarkers.size(); i++) {
                routeMarkers.get(i).setVisible(visible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * 带路况绘制路线
     *
     * @param tmcs
     */
    private void drawTrafficRoute(List<TMC> tmcs) {
        if (map == null) {
            return;
        }
        if (routePoints == null || routePoints.size() <= 0) {
            return;
        }
        if (tmcs == null || tmcs.size() <= 0) {
            return;
        }
        // 创建一个路段对应的数组，数组中的点是该路段的结点坐标
        LatLng latLng = routePoints.get(0);
        List<LatLng> list = new ArrayList<LatLng>();
        // Dotted connectors join startPoint to the first route point and the last route point to
        // endPoint. They use the default width, since the coloured sections cover only
        // routePoints.
        addPolyline(new PolylineOptions().add(startPoint, latLng).setDottedLine(true));
        addPolyline(new PolylineOptions().add(routePoints.get(routePoints.size() - 1), endPoint)
                .setDottedLine(true));
        // 路况的索引
        int trafficIndex = 0;
        // 所有路段的长度和
        double distanceSum = 0;
        // 相邻两点间的距离
        double distanceTmp = 0;
        for (int i = 0; i < routePoints.size(); i++) {
            // After the last section is drawn, the remaining points have already been appended to
            // it, so the loop stops.
            if (trafficIndex >= tmcs.size()) {
                break;
            }

            TMC trafficItem = tmcs.get(trafficIndex);
            LatLng end = routePoints.get(i);
            distanceTmp = AMapUtils.calculateLineDistance(latLng,
                    end);
            distanceSum += distanceTmp;

            // The 1 m slack stops small rounding differences from cutting a section just before
            // its end. Example: a 100 m section, 80 m summed, then a 50 m segment gives a sum of
            // 130 > 101. The overshoot is 30, so the cut lands 50 - 30 = 20 m along the segment,
            // at exactly 100 m.
            if (distanceSum > trafficItem.getDistance() + 1) {
                // 如果到该点距离 > 该路况互动内的距离（误差小于1）
                // 设置路况信息为剩下的route的最后一位点
                double distance = distanceSum - trafficItem.getDistance();
                latLng = getPointAlongLine(latLng, end, distanceTmp - distance);
                list.add(latLng);
                // Stepping i back makes the next pass reuse the same end point, now measured from
                // the cut point (30 m in the example). The rest of that segment counts toward the
                // next section.
                --i;
            } else {
                list.add(end);
                latLng = end;
            }
            // A section closes when its length is reached or the points run out. The cut branch
            // always meets the first condition, because its sum is past the length.
            if ((distanceSum >= trafficItem.getDistance() || i == routePoints.size() - 1)) {
                //此时为路况分路段的点集合
                if (trafficIndex == tmcs.size() - 1 && i < routePoints.size() - 1) {
                    for (int j = i + 1; j < routePoints.size(); j++) {
                        //添加分段后剩下的移动点
                        list.add(routePoints.get(j));
                    }
                }
                trafficIndex++;
                // 对应的路况
                if (trafficItem.getStatus().equals("畅通")) {
                    addPolyline(new PolylineOptions().addAll(list).width(lineWidth).color(Color.GREEN));
                } else if (trafficItem.getStatus().equals("缓行")) {
                    addPolyline(new PolylineOptions().addAll(list).width(lineWidth).color(Color.YELLOW));
                } else if (trafficItem.getStatus().equals("拥堵")) {
                    addPolyline(new PolylineOptions().addAll(list).width(lineWidth).color(Color.RED));
                } else if (trafficItem.getStatus().equals("严重拥堵")) {
                    addPolyline(new PolylineOptions().addAll(list).width(lineWidth).color(Color.parseColor("#990033")));
                } else {
                    addPolyline(new PolylineOptions().addAll(list).width(lineWidth).color(Color.parseColor("#537edc")));
                }
                // The next section starts where this one ended, so adjacent coloured lines touch,
                // and its distance count restarts from zero.
                list.clear();
                list.add(latLng);
                distanceSum = 0;
            }
            if (i == routePoints.size() - 1) {
                addPolyline(new PolylineOptions().add(end, endPoint).setDottedLine(true));
            }
        }
    }

    /**
     * LatLonPoint转化为LatLng.
     */
    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }
    //在两点连线上取距起点指定距离的点
    private LatLng getPointAlongLine(LatLng latLng1, LatLng latLng2, double distanceTmp) {
        // s is the fraction of the segment to travel, and latitude and longitude are interpolated
        // linearly by it. Example: 20 m along a 50 m segment gives s = 0.4, which is 40% of the
        // way in each coordinate.
        double s = distanceTmp / AMapUtils.calculateLineDistance(latLng1, latLng2);
        return new LatLng(latLng1.latitude + (latLng2.latitude - latLng1.latitude) * s,
                latLng1.longitude + (latLng2.longitude - latLng1.longitude) * s);
    }
}
