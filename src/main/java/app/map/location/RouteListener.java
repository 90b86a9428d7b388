/*
 * Completes a planWalkRoute subscription from the route search callback. The bus, drive and ride
 * callbacks are empty, so only walk results are ever delivered through this listener.
 */
package app.map.location;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import rx.Subscriber;

/**
 * 步行路线规划
 */
class RouteListener implements RouteSearch.OnRouteSearchListener {
    final LocationServiceImpl locationService;
    final Subscriber subscriber;

    RouteListener(LocationServiceImpl locationService, Subscriber subscriber) {
        this.locationService = locationService;
        this.subscriber = subscriber;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult arg0, int arg1) {

    }

    /**
     * 驾车规划回调.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult arg0, int arg1) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Success needs code 1000 and at least one path. The result is stored on the service
        // before onNext, so getLastWalkRoute already returns it when subscribers react.
        if (errorCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null
                    && walkRouteResult.getPaths().size() > 0) {
                locationService.lastWalkRoute = walkRouteResult;
                subscriber.onNext(walkRouteResult);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
            }
        } else if (errorCode == 27) {
            // Codes 27 and 32 get fixed network and key messages. Any other code is appended to a
            // generic message; for example, code 5 gives a text ending in 5.
            subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
        } else if (errorCode == 32) {
            subscriber.onError(new Throwable("Key 验证无效！"));
        } else {
            subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + errorCode));
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }
}
