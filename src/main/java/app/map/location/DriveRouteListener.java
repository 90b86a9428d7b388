/*
 * Bridges an AMap RouteSearch to RxJava. The search calls back into this listener, and a drive
 * result becomes onNext or onError on the subscriber given at construction. The listener must be
 * built with its subscriber before the search starts, because the callbacks use that subscriber
 * directly.
 */
package app.map.location;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import rx.Subscriber;

/**
 * 驾车路线规划
 */
class DriveRouteListener implements RouteSearch.OnRouteSearchListener {
    final LocationServiceImpl locationService;
    /**
     * Raw Subscriber type, so onNext takes the DriveRouteResult without any generic type check.
     */
    final Subscriber subscriber;

    DriveRouteListener(LocationServiceImpl locationService, Subscriber subscriber) {
        this.locationService = locationService;
        this.subscriber = subscriber;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult arg0, int arg1) {

    }

    /**
     * Only drive results are handled here; the bus, walk and ride callbacks emit nothing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Only errorCode 1000 can lead to onNext. Codes 27 and 32 get fixed messages about the
        // network connection and the key. Any other code is reported with the number appended,
        // e.g. 1802 gives a message ending in 错误码为1802.
        if (errorCode == 1000) {
            // A success code with no paths counts as no data and goes to the error path.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null
                    && driveRouteResult.getPaths().size() > 0) {
                subscriber.onNext(driveRouteResult);
            } else {
                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
            }
        } else if (errorCode == 27) {
            subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
        } else if (errorCode == 32) {
            subscriber.onError(new Throwable("Key 验证无效！"));
        } else {
            subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }
}
