/*
 * Implements LocationService on the AMap location and search SDKs, wrapping each callback request
 * in an rx Observable whose body starts the request on subscription. Searches build a fresh SDK
 * object per subscription and pass the subscriber to a listener class that emits the result.
 * Positioning shares one client and one option object across requestLocation, startLocation and
 * stopLocation. Each non-null location given to setLastLocation refreshes the cached location and
 * the city and province codes that the code getters read.
 */
package app.map.location;

import android.content.Context;
import android.text.TextUtils;

import app.log.util.Logger;
import app.ble.core.util.BleLog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.AddressEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

/**
 * 高德地图服务
 */
@Singleton
public class LocationServiceImpl implements LocationService {

    /**
     * Package-private so the listener classes can read resource strings from it for their error
     * messages.
     */
    Context context;
    /**
     * Shared positioning client. stopLocation destroys it and sets it to null; the next
     * requestLocation call or startLocation subscription then creates a new one.
     */
    private AMapLocationClient locationClient;
    private AMapLocation lastLocation;
    /**
     * Created lazily by whichever of requestLocation or startLocation runs first, then reused by
     * both. The first caller therefore decides its settings: requestLocation's version leaves out
     * the cache and address flags that startLocation sets.
     */
    private AMapLocationClientOption clientOption;
    /**
     * Written directly by RouteListener after a successful walk search, as well as through
     * setLastWalkRoute.
     */
    public WalkRouteResult lastWalkRoute;
    /**
     * Null until first derived; set to an empty string when setLastLocation receives a location
     * that has no adCode.
     */
    private String provinceAdCode;
    private String cityAdCode;

    @Inject
    public LocationServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Nulling the field is what makes later positioning calls build a fresh client; a second call
     * only sets null again.
     */
    @Override
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * When the city code is empty, both codes are filled from queryAdCode; for example, 123456
     * gives city 123400 and province 120000. If the query returns empty, nothing is stored and
     * null or empty is returned, so the next call queries again.
     */
    public String getCityAdCode() {
        if (TextUtils.isEmpty(cityAdCode)) {
            BleLog.log("当前城市ADCODE为空重新定位获取");
            String adCode = queryAdCode();
            if (!TextUtils.isEmpty(adCode)) {
                cityAdCode = adCode.substring(0, 4) + "00";
                provinceAdCode = adCode.substring(0, 2) + "0000";
            }
            return cityAdCode;
        } else {
            return cityAdCode;
        }
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Same lazy fill as getCityAdCode, keyed on the province code; either getter sets both fields.
     */
    public String getProvinceAdCode() {
        if (TextUtils.isEmpty(provinceAdCode)) {
            String adCode = queryAdCode();
            if (!TextUtils.isEmpty(adCode)) {
                cityAdCode = adCode.substring(0, 4) + "00";
                provinceAdCode = adCode.substring(0, 2) + "0000";
            }
            return provinceAdCode;
        } else {
            return provinceAdCode;
        }
    }

    public WalkRouteResult getLastWalkRoute() {
        return lastWalkRoute;
    }


    /**
     * The local client and lastLocation shadow the fields, so neither the shared client nor the
     * cache is touched. The method never starts positioning; it only reads the last known
     * location, destroys the client and returns that location's adCode, or an empty string when
     * there is none.
     */
    @Override
    public String queryAdCode() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        AMapLocationClient locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(option);
        AMapLocation lastLocation = locationClient.getLastKnownLocation();
        locationClient.onDestroy();
        if (lastLocation != null) {
            return lastLocation.getAdCode();
        }
        return "";
    }

    /**
     * The client and option are set up when this method is called. The last known location is read
     * only at subscription, from whatever client the field holds at that moment, and then one
     * value is emitted. Positioning is never started.
     */
    @Override
    public Observable<AMapLocation> requestLocation() {
        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
            clientOption.setOnceLocation(true);
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(clientOption);
        }

        return Observable.create(subscriber -> {
            AMapLocation lbsLocation = locationClient.getLastKnownLocation();
            // A location missing its adCode borrows the cached one, and a null location is
            // replaced by the cached one. With an empty cache, null is emitted as is, and
            // setLastLocation ignores it.
            if (lbsLocation != null
                    && TextUtils.isEmpty(lbsLocation.getAdCode())) {
                if (lastLocation != null) {
                    lbsLocation.setAdCode(lastLocation.getAdCode());
                }
            } else if (lbsLocation == null) {
                if (lastLocation != null) {
                    lbsLocation = lastLocation;
                }
            }
            setLastLocation(lbsLocation);
            subscriber.onNext(lbsLocation);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<AMapLocation> startLocation(int mode) {
        // Each subscription destroys the previous client before creating a new one, so only the
        // latest one is live.
        return Observable.create(subscriber -> {
            if (clientOption == null) {
                clientOption = new AMapLocationClientOption();
                clientOption.setOnceLocation(true);
                clientOption.setLocationCacheEnable(false);
                clientOption.setNeedAddress(true);
                clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            }
            stopLocation();
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(clientOption);
            // The listener is bound before startLocation. It stops the client after its first
            // non-null result, so each subscription yields one location or one error.
            bindLocationListener(subscriber);
            locationClient.stopLocation();
            locationClient.startLocation();
        });

    }

    /**
     * The listener reads the locationClient field when the callback fires. It only stops that
     * client, leaving it for stopLocation to destroy.
     */
    private void bindLocationListener(Subscriber<? super AMapLocation> subscriber) {
        locationClient.setLocationListener(location -> {
            if (null != location) {
                locationClient.stopLocation();
                Logger.d("lv", "定位结果:" + location.toString());
                int errorCode = location.getErrorCode();
                // Code 0 is success. Codes 12 and 13 end with the literal "location fail"; any
                // other code, and a null location, get the localized lacation_address_error.
                if (errorCode == 0) {
                    resolveAdCode(subscriber, location);
                } else {
                    if (location.getErrorCode() == 12 || location.getErrorCode() == 13) {
                        subscriber.onError(new Throwable("location fail"));
                        Logger.d("lv", "定位失败Code:" + location.getErrorCode() + ("msg:" + location.getErrorInfo()));
                    } else {
                        subscriber.onError(new Throwable(context.getResources()
                                .getString(R.string.lacation_address_error)));
                        Logger.d("lv", "定位失败Code:" + location.getErrorCode() + ("msg:" + location.getErrorInfo()));
                    }
                }
            } else {
                subscriber.onError(new Throwable(context.getResources()
                        .getString(R.string.lacation_address_error)));
            }
        });
    }

    /**
     * With a cached city code, a missing adCode is filled with that city-level code (such as
     * 123400) and the location is emitted at once. Without one, a location that has an adCode is
     * emitted as is. A location without one is reverse-geocoded and emitted only if the geocoder
     * returns a non-empty adCode; any other outcome becomes the localized error. Each success path
     * stores the location before onNext.
     */
    private void resolveAdCode(Subscriber<? super AMapLocation> subscriber, AMapLocation location) {
        if (TextUtils.isEmpty(cityAdCode)) {
            if (TextUtils.isEmpty(location.getAdCode())) {
                Logger.d("lv", "城市编码获取开始逆地理编译");
                reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()))
                        .subscribe(result -> {
                                    if (result != null && !TextUtils.isEmpty(result.getAdCode())) {
                                        location.setAdCode(result.getAdCode());
                                        setLastLocation(location);
                                        BleLog.log("lv", "逆地理编译成功" + location.toString());
                                        subscriber.onNext(location);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new Throwable(context.getResources()
                                                .getString(R.string.lacation_address_error)));
                                    }
                                },
                                throwable -> {
                                    subscriber.onError(new Throwable(context.getResources()
                                            .getString(R.string.lacation_address_error)));
                                    BleLog.log("lv", "城市编码获取失败");
                                });
            } else {
                setLastLocation(location);
                subscriber.onNext(location);
                subscriber.onCompleted();
            }
        } else {
            //有城市code直接发送
            Logger.d("有城市code直接使用");
            if (TextUtils.isEmpty(location.getAdCode())) {
                location.setAdCode(cityAdCode);
            }
            setLastLocation(location);
            subscriber.onNext(location);
            subscriber.onCompleted();
        }
    }

    @Override
    public Observable<List<AddressEntity>> searchPoi(String keyword, String cityCode) {
        return Observable.create(subscriber -> {
            int currentPage = 1;// 当前页面
            PoiSearch.Query query = new PoiSearch.Query(keyword, null, cityCode);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(currentPage);// 设置查第一页
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearchListener(this, subscriber));
            poiSearch.searchPOIAsyn();
        });
    }

    @Override
    public Observable<AddressEntity> reverseGeocode(LatLng latLng) {
        return Observable.create(subscriber -> {
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200,
                    GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeListener(this, latLng, subscriber));
        });
    }

    /**
     * 驾车路程规划
     */
    @Override
    public Observable<DriveRouteResult> planDriveRoute(LatLonPoint start, LatLonPoint end) {
        // Each subscription builds its own RouteSearch and passes the subscriber to a
        // DriveRouteListener.
        return Observable.create(subscriber -> {
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0, null, null,
                    "");// 第一个参数表示路径规划的起点和终点，第二个参数表示计算路径的模式，第三个参数表示途经点、第四个参数表示避让区域、第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            routeSearch.setRouteSearchListener(new DriveRouteListener(this, subscriber));
        });
    }

    /**
     * 步行路程规划
     */
    @Override
    public Observable<WalkRouteResult> planWalkRoute(LatLonPoint start, LatLonPoint end) {
        // RouteListener stores a successful result in lastWalkRoute before emitting it.
        return Observable.create(subscriber -> {
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            // 第一个参数表示路径规划的起点和终点，第二个参数表示步行默认
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
            routeSearch.setRouteSearchListener(new RouteListener(this, subscriber));
        });
    }

    /**
     * Null is ignored. Otherwise both codes are derived from the adCode, for example 123456 gives
     * 123400 and 120000. An empty adCode resets both to empty, which sends the next getter back to
     * queryAdCode. The substrings need at least four characters.
     */
    public void setLastLocation(AMapLocation lastLocation) {
        if (lastLocation != null) {
            this.lastLocation = lastLocation;
            this.cityAdCode = TextUtils.isEmpty(lastLocation.getAdCode()) ? "" : lastLocation.getAdCode().substring(0, 4) + "00";
            this.provinceAdCode = TextUtils.isEmpty(lastLocation.getAdCode()) ? "" : lastLocation.getAdCode().substring(0, 2) + "0000";
        }
    }

    public void setLastWalkRoute(WalkRouteResult lastWalkRoute) {
        this.lastWalkRoute = lastWalkRoute;
    }
}
