/*
 * Turns fragment calls and MapEvent codes into View2 calls, using LocationServiceImpl for location
 * fixes and for walk or drive route planning. Results come back through RxUtil.applySchedulers.
 * Subscriptions from loadWalkRoute and loadDriveRoute go into mSubscriptions, while the location
 * and route chains started inside onMapEvent do not. showRoute links event 300 to the next
 * loadWalkRoute result, routeMode decides where event 308's route starts, and destLatLng holds the
 * last selected dot's position. subscribe must run before onMapEvent receives anything.
 */
package jalvaro.cn.model.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import app.map.location.LocationServiceImpl;
import app.point.PointRepositoryImpl;
import app.messages.MapEvent;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.OperatingEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.utils.RxUtil;

import app.log.util.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the map view. Route planning goes through LocationServiceImpl. Map updates arrive as
 * MapEvent codes on the default EventBus between subscribe and unsubscribe.
 */
public class MapPresenter extends BasePresenter implements MapContract.Presenter {

    private final MapContract.View2 view;
    private final LocationServiceImpl routeRepository;
    /**
     * Set by events 315 and 300. Event 300's location callback reads this field only when the fix
     * arrives, so a later 300 or 315 in between changes the end point of the route drawn.
     */
    LatLng destLatLng = null;


    private PointRepositoryImpl locationRepository;

    @Inject
    public MapPresenter(MapContract.View2 view, LocationServiceImpl routeRepository,PointRepositoryImpl locationRepository) {
        this.view = view;
        this.routeRepository = routeRepository;
        this.locationRepository  = locationRepository;
    }

    /**
     * With 0, event 308 draws its route from the start dot. With 1, a fresh location fix replaces
     * the start dot. Any other value draws nothing.
     */
    private int routeMode = 0;

    @Override
    public void moveCamera(LatLng latLng) {
        EventBus.getDefault().post(new MapEvent(1001, latLng));
    }

    /**
     * When false, the next successful walk route is not drawn. Instead the flag goes back to true
     * and MapEvent 312 with 1 is posted. Event 300 sets it from its extra.
     */
    private boolean showRoute = true;

    @Override
    public void loadWalkRoute(final LatLonPoint startPos, final LatLonPoint endPos) {
        // On failure the view gets a null result and MapEvent 312 with 0 is posted. The failure
        // path leaves showRoute alone, so a pending false still applies to the next load.
        mSubscriptions
                .add(routeRepository
                        .planWalkRoute(startPos, endPos)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(result -> {
                            if (showRoute) {
                                view.drawWalkRoute(result);
                            } else {
                                showRoute = true;
                                EventBus.getDefault().post(new MapEvent(312,1));
                            }
                        }, throwable -> {
                            view.drawWalkRoute(null);
                            Logger.d("路径规划失败" + throwable.getMessage());
                            EventBus.getDefault().post(new MapEvent(312,0));
                        }));
    }

    @Override
    public void loadDriveRoute(final LatLonPoint startPos, final LatLonPoint endPos) {
        // Unlike loadWalkRoute, a failure only shows a toast and posts no event, and success
        // always draws, whatever showRoute holds.
        mSubscriptions
                .add(routeRepository
                        .planDriveRoute(startPos, endPos)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(result -> {
                            view.drawDriveRoute(result);
                        }, throwable -> {
                           view.toast("路径规划失败,请检查网络或稍后重试!");
                            throwable.printStackTrace();
                        }));
    }

    @Override
    public void showDot(PointsEntity.DotsBean dotsBean) {
    if (dotsBean == null){
        view.toast("网点信息获取失败请刷新重试");
    }
      // The toast does not return early, so event 307 is posted either way. onMapEvent has no 307
      // case.
      EventBus.getDefault().post(new MapEvent(307, dotsBean));
    }

    @Override
    public List<LatLng> getPathPoints() {
        return null;
    }


    /**
     * Runs on the main thread, so view calls need no thread switch. Each code expects fixed types
     * in payload, extra and detail, and a mismatched payload throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Codes are plain ints. Unknown codes fall to default and do nothing; that includes 1001,
        // 307 and 312, which this class posts itself.
        switch (event.code) {
            case 101:
                LatLng markerLatLng = (LatLng) event.payload;
                // Unboxing a null extra throws NullPointerException, so code 101 needs extra set.
                boolean repeat = (Boolean) event.extra;
                // the marker index is optional and defaults to 0
                int num = event.detail != null ? (Integer) event.detail : 0;
                view.showMarker(markerLatLng, repeat, num);
                break;
            case 102:
                // Both color and size are required. A null extra or detail throws on unboxing.
                view.showPolyline((List<LatLng>) event.payload, (Integer) event.extra, (Integer) event.detail);
                break;
            case 111:
                PointsEntity.DotsBean bean = (PointsEntity.DotsBean) event.payload;
                // As with 101, a null extra throws on the boolean unboxing.
                view.addDotMarker(bean, (boolean) event.extra, 0);
                break;
            case 114:
                List<PointsEntity.DotsBean> dots  = (List<PointsEntity.DotsBean>) event.payload;
             // The cast runs before the null check on dots, so extra must be set even when payload is
             // null.
             int type = (int) event.extra;
                if (dots != null) {
                    view.showDots(dots,type);
                }
                break;

            case 310:
                // The payload reaches the view without a null check.
                PointsEntity.DotsBean spdot = (PointsEntity.DotsBean) event.payload;
                view.showDot(spdot);

                break;

            case 115:
                view.hideInfo();
                break;

            case 116:
                String keyword = (String) event.payload;
                view.showKeyword(keyword);
                break;

            case 311:
                // The payload must be a non-null Integer. 0 draws the operating area from extra, 1
                // clears the route, and any other value does nothing.
                int regionCode = (int) event.payload;
                switch (regionCode){
                    case 0:
                        // closes the operating area polygon by repeating its first point
                        List<OperatingEntity.PointListBean> pointListBean = (List<OperatingEntity.PointListBean>) event.extra;
                        List<LatLng> latLngs = new ArrayList<>();
                        // Each lat and lon string goes through Double.parseDouble, so a
                        // non-numeric string throws NumberFormatException, and an empty list
                        // throws at get(0). For example, points A, B, C become A, B, C, A.
                        for (int i = 0; i < pointListBean.size(); i++) {
                            latLngs.add(new LatLng(Double.parseDouble(pointListBean.get(i).getLat()),Double.parseDouble(pointListBean.get(i).getLon())));
                        }
                        latLngs.add(new LatLng(Double.parseDouble(pointListBean.get(0).getLat()),Double.parseDouble(pointListBean.get(0).getLon())));
                        view.showOperatingArea(latLngs);
                    break;
                    case 1:
                        view.clearRoute();
                    break;
                }
               break;
            case 112:
                // A null car is skipped without drawing anything.
                CarEntity car = (CarEntity) event.payload;
                if (car != null) {
                    view.addCarMarker(car);
                }
                break;
            case 113:
                String tip = (String) event.payload;
                view.showTip(tip);
                break;
            case 314:
                String address = (String) event.payload;
                view.removeDot(address);
                break;
            case 315:
                PointsEntity.DotsBean dot = (PointsEntity.DotsBean) event.payload;
                view.showSelectedDot(dot);
                // Parsed before any location request starts, so a bad latitude or longitude string
                // throws here in the handler.
                destLatLng = new LatLng(Double.parseDouble(dot.getLatitude()), Double.parseDouble(dot.getLongitude()));

                // Once startLocation(0) emits a location, a walk route is planned from it to the
                // dot. Neither nested subscription is added to mSubscriptions.
                routeRepository
                        .startLocation(0)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(aMapLocation -> {
                            LatLonPoint currentPos = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            LatLonPoint destPos = new LatLonPoint(Double.parseDouble(dot.getLatitude()), Double.parseDouble(dot.getLongitude()));

                            routeRepository.planWalkRoute(currentPos, destPos)
                                    .compose(RxUtil.applySchedulers())

                                    .subscribe(walkRouteResult -> {
                                        // Reads payload and extra again from the captured event.
                                        // extra must be an Integer, used as dir, and a null extra
                                        // throws on unboxing here.
                                        view.drawWalkRouteWithDot((PointsEntity.DotsBean) event.payload, (Integer) event.extra, walkRouteResult);
                                    }, throwable -> showNetworkError(throwable, "路径规划失败", view));
                        }, throwable -> {
                            // A location failure shows a string resource, while a route failure
                            // above shows a literal message.
                            showNetworkError(throwable, R.string.network_error, view);
                        });
                break;
            case 301:
                view.clearMap();
                break;
            case 304:
                PointsEntity.DotsBean startpdot = (PointsEntity.DotsBean) event.payload;
                PointsEntity.DotsBean endpdot = (PointsEntity.DotsBean) event.extra;
                // The start dot gets index 0 and the end dot index 1, both with repeat true.
                // Either may be null and is then skipped.
                if (startpdot != null) {
                    view.addDotMarker(startpdot, true, 0);
                }

                if (endpdot != null) {
                    view.addDotMarker(endpdot, true, 1);
                }
                break;
            case 306:
                PointsEntity.DotsBean cameraDot = (PointsEntity.DotsBean) event.payload;
                // The payload must be non-null with numeric coordinate strings, or this line
                // throws.
                LatLng cameraLatLng = new LatLng(Double.parseDouble(cameraDot.getLatitude()), Double.parseDouble(cameraDot.getLongitude()));
                view.moveCamera(cameraLatLng);
                break;
            case 308:
                PointsEntity.DotsBean start = (PointsEntity.DotsBean) event.payload;
                PointsEntity.DotsBean end = (PointsEntity.DotsBean) event.extra;

                // Both dots are required even in mode 1, where only the end dot is used.
                if (start == null || end == null) {
                    break;
                }

                // Parsed before the mode check, so bad strings throw in every mode.
                double startLat = Double.parseDouble(start.getLatitude());
                double startLng = Double.parseDouble(start.getLongitude());
                double endLat = Double.parseDouble(end.getLatitude());
                double endLng = Double.parseDouble(end.getLongitude());
                if (routeMode == 0) {
                    view.showRouteBetween(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
                } else if (routeMode == 1) {
                    // Uses requestLocation rather than startLocation. The route starts at the fix
                    // and ends at the captured endLat and endLng.
                    routeRepository
                            .requestLocation()
                            .compose(RxUtil.applySchedulers())
                            .subscribe(aMapLocation -> {
                                view.showRouteBetween(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), new LatLng(endLat, endLng));
                            }, throwable -> showNetworkError(throwable, R.string.network_error, view));
                }
                break;
            case 300:
                PointsEntity.DotsBean targetDot = (PointsEntity.DotsBean) event.payload;
                // A missing extra leaves showRoute unchanged. extra false makes the next
                // successful loadWalkRoute skip drawing.
                if (event.extra != null) {
                    showRoute = (Boolean) event.extra;
                }
                view.showSelectedDot(targetDot);
                destLatLng = new LatLng(Double.parseDouble(targetDot.getLatitude()), Double.parseDouble(targetDot.getLongitude()));
                if (destLatLng == null) {
                    break;
                }
                routeRepository
                        .requestLocation()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(aMapLocation -> {
                            view.showRouteBetween(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), destLatLng);
                        }, throwable -> showNetworkError(throwable, R.string.network_error, view));
                break;
            case 313:

                // Redraws whatever getLastWalkRoute returns and skips a null result.
                if (routeRepository.getLastWalkRoute()!=null){
                    view.drawWalkRoute(routeRepository.getLastWalkRoute());
                }

                break;

            case 316:
                view.resetRoute();
                break;

            default:
                break;
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The base subscribe runs first. Calling subscribe again without unsubscribe makes
        // EventBus.register throw, because this object is already registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Location updates stop before the bus registration is removed. Events come in again only
        // after another subscribe.
        routeRepository.stopLocation();
        EventBus.getDefault().unregister(this);
    }

}
