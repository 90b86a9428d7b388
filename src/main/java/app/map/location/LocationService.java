/*
 * Contract for route planning, city-limited POI search, reverse geocoding and device positioning.
 * In LocationServiceImpl, each Observable ends in either onNext followed by onCompleted, or
 * onError. queryAdCode answers synchronously with a region code string.
 */
package app.map.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;

import jalvaro.cn.date.entity.AddressEntity;

import java.util.List;

import rx.Observable;

public interface LocationService {
    Observable<DriveRouteResult> planDriveRoute(LatLonPoint start, LatLonPoint end);
    Observable<WalkRouteResult> planWalkRoute(LatLonPoint start, LatLonPoint end);
    Observable<List<AddressEntity>> searchPoi(String search_key, String city);//by city
    Observable<AddressEntity> reverseGeocode(LatLng latLng);
    Observable<AMapLocation> startLocation(int period);
    Observable<AMapLocation> requestLocation();//single
    void stopLocation();
    String queryAdCode();

}
