/*
 * Splits the map screen into a view and a presenter. View2 lists the drawing operations the
 * presenter calls: markers, dots, polylines, walk and drive routes, camera moves and the operating
 * area. Presenter lists camera moves, route loading and dot selection.
 */
package jalvaro.cn.model.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.PointsEntity;

import java.util.List;

public interface MapContract {

  interface View2 extends PageView {

    /**
     * 显示选中的点
     */
    void showSelectedDot(PointsEntity.DotsBean dotsBean);

    /**
     * Returns the Marker it adds. MapPresenter passes num 0 for a start dot and 1 for an end dot,
     * with repeat true, when it marks both together.
     */
    Marker addDotMarker(PointsEntity.DotsBean bean,boolean repeat,int num);

    void showMarker(LatLng latLng ,boolean repeat,int num);

    Marker addCarMarker(CarEntity car);

    void showTip(String tip);

    /**
     * MapPresenter passes color and size straight from an event's extra and detail.
     */
    void showPolyline(List<LatLng> latLngs,int color,int size);

    /**
     * MapPresenter calls this with null when walk route planning fails.
     */
    void drawWalkRoute(WalkRouteResult result);

    void drawDriveRoute(DriveRouteResult result);

    void showDot(PointsEntity.DotsBean dotsBean);

    void hideInfo();

    void showDots(List<PointsEntity.DotsBean> dots,int type);

    void moveCamera(LatLng latLng);

    void clearMap();

    void showRouteBetween(LatLng startPoint, LatLng endPoint);

    void showKeyword(String word);

    void removeDot(String keyword);

    void hideRoutePanel();

    void setLocationEnabled(boolean enabled);

    /**
     * MapPresenter passes the event's extra as dir and the walk route planned from the current
     * location to the dot.
     */
    Marker drawWalkRouteWithDot(PointsEntity.DotsBean dotsBean, int dir, WalkRouteResult result);

    void showMyLocation(AMapLocation myLocation);

    void resetRoute();

    void clearRoute();

    /**
     * MapPresenter passes a list whose last point repeats its first.
     */
    void showOperatingArea(List<LatLng> latLngs);
  }

  interface Presenter extends Subscribable {

    void moveCamera(LatLng latLng);

    List<LatLng> getPathPoints();

    void loadWalkRoute(LatLonPoint start, LatLonPoint end);

    void loadDriveRoute(LatLonPoint start, LatLonPoint end);

    void showDot(PointsEntity.DotsBean dotsBean);
  }
}
