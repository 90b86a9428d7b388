/*
 * Drives the map page. It locates the user, loads nearby points and turns the results, together
 * with the from/to selection, into EventBus MapEvents and view calls. Data runs from startLocating
 * to loadPoints to applyReturnStations, which, depending on mode, posts the return station or
 * resolves the target dot (directly or through refreshSingleDot) into applySelectedDot, then
 * loadCarPosition, then drawRoute. The values given to setSelection are read only when points or a
 * dot event arrive, so they count only if set before that. Dot taps arrive as event 307 through
 * onMapEvent, which receives events only between subscribe() and unsubscribe().
 */
package jalvaro.cn.model.search;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import app.messages.MapEvent;
import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.LatLonEntity;
import jalvaro.cn.date.entity.PointParksEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.utils.CollectionUtils;
import jalvaro.cn.utils.JsonParser;
import jalvaro.cn.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.log.util.Logger;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapPresenter extends BasePresenter implements MapContract.MapContractPresenter {
    /**
     * Dot from the last event 307, and what reserveSelectedDot passes on; it stays null until such
     * an event arrives.
     */
    PointsEntity.DotsBean selectedDot;
    private PointsEntity.DotsBean fromDot;
    private PointsEntity.DotsBean toDot;
    /**
     * Loaded return station whose id matches fromDot; it is cleared when it is the same dot as
     * targetDot.
     */
    private PointsEntity.DotsBean returnStation;
    private PointsEntity.DotsBean targetDot;
    /**
     * Set by setSelection; applyReturnStations branches on 0, 1 and 2, and onMapEvent checks for
     * 2.
     */
    private int mode;
    /**
     * A value of 0 makes applySelectedDot skip loading the car position.
     */
    private int carId;
    private boolean suppressCarRefresh = false;
    private MapContract.MapContractView view;
    private OrderRepository orderRepository;
    private HomeUIManager homeUIManager;
    private PointRepositoryImpl pointRepository;
    private LocationServiceImpl locationRepository;
    /**
     * Fix from the latest startLocating; drawRoute uses it as the second polyline point.
     */
    private AMapLocation lastLocation;
    private boolean followLocation;

    @Inject
    public MapPresenter(MapContract.MapContractView view,
                        OrderRepository orderRepository,
                        PointRepositoryImpl pointRepository,
                        HomeUIManager homeUIManager,
                        LocationServiceImpl locationRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.pointRepository = pointRepository;
        this.homeUIManager = homeUIManager;
        this.locationRepository = locationRepository;
    }

    private void refreshSingleDot(String dotId) {
        pointRepository.loadDots(dotId)
                .compose(RxUtil.applySchedulers())
                .subscribe(dotsBean -> {
                    applySelectedDot(dotsBean);
                }, e -> {
                    Logger.d("单个站点信息刷新失败，使用原有数据");
                    applySelectedDot(toDot);
                });
    }

    /**
     * Builds a type-314 MapEvent carrying the dot id as text, then a type-316 one without payload,
     * and hands both to EventBus in that order.
     */
    private void postDotSelected(PointsEntity.DotsBean dotsBean) {
        // Concatenating with "" turns the id into text, so an id of 42 is sent as "42".
        EventBus.getDefault().post(new MapEvent(314, "" + dotsBean.getId()));
        EventBus.getDefault().post(new MapEvent(316));
    }

    public PointsEntity.DotsBean getSelectedDot() {
        return selectedDot;
    }

    @Override
    public void setSelection(PointsEntity.DotsBean fromDot, PointsEntity.DotsBean toDot, int mode, int carId) {
        // Only stores the values; nothing reloads until points are next applied or the next dot
        // event arrives.
        this.fromDot = fromDot;
        this.toDot = toDot;
        this.mode = mode;
        this.carId = carId;
    }

    public void startLocating(boolean move2Location) {
        this.followLocation = move2Location;
        EventBus.getDefault().post(new MapEvent(115));
        // Location request 1 is chained into loadPoints, which gets the fix's latitude and
        // longitude as strings plus the province and city ad codes; the subscription goes into the
        // inherited mSubscriptions.
        mSubscriptions.add(locationRepository.startLocation(1)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .flatMap(aMapLocation -> {
                    // Stored before points are requested, so a later drawRoute has the user's
                    // position.
                    lastLocation = aMapLocation;
                    if (move2Location) {
                        homeUIManager.moveCamera(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), move2Location);
                    }
                    return pointRepository.loadPoints(
                            aMapLocation.getLatitude() + "",
                            aMapLocation.getLongitude() + "",
                            locationRepository.getProvinceAdCode(),
                            locationRepository.getCityAdCode()
                    )
                            .compose(RxUtil.applySchedulers());
                })
                .subscribe(pointsEntity -> {
                    applyReturnStations(pointsEntity);
                }, e -> {
                    view.hideLoadingView();
                    showNetworkError(e, R.string.network_error, view);
                })
        );

    }

    @Override
    public void searchPoints(String code) {
        // Passes the parks for the given code straight to the view; errors show the generic
        // network error text.
        pointRepository.loadParks(code)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(pointParksEntity -> {
                    view.showParks(pointParksEntity);
                }, e -> showNetworkError(e, R.string.network_error, view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Only type 307 is handled. Its payload must be a DotsBean, or the cast throws.
        if (event.code == 307) {
            PointsEntity.DotsBean dot = (PointsEntity.DotsBean) event.payload;
            selectedDot = dot;
            pointRepository.loadParks("" + dot.getId())
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doAfterTerminate(() -> view.hideLoadingView())
                    .subscribe(pointParksEntity -> {
                        if (toDot != null && mode == 2 && toDot.getId() != dot.getId()) {
                            suppressCarRefresh = true;
                        }
                        if (mode == 2 && toDot != null && toDot.getId() == dot.getId()) {
                            postDotSelected(dot);
                        } else {
                            EventBus.getDefault().post(new MapEvent(300, dot));
                        }
                        // The dot's coordinates are strings and are parsed with Double.parseDouble
                        // before the camera event 101 goes out.
                        LatLng latLng = new LatLng(Double.parseDouble(dot.getLatitude()), Double.parseDouble(dot.getLongitude()));
                        EventBus.getDefault().post(new MapEvent(101, latLng, true, 16));
                        if (toDot != null && toDot.getId() == dot.getId()) {
                            view.showSelectedDot(false, dot, pointParksEntity.getCan_pack());
                        } else {
                            view.showSelectedDot(true, dot, pointParksEntity.getCan_pack());
                        }
                    }, e -> showNetworkError(e, R.string.network_error, view));
        }
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Registering is what lets onMapEvent receive events; unsubscribe() unregisters again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts 304 with the return station and the target, then the 314/316 pair unless suppressed,
     * then loads the car if carId is non-zero. Example: returnStation id 5 and dot id 5 sends 304
     * with null and the dot.
     */
    private void applySelectedDot(PointsEntity.DotsBean dot) {
        targetDot = dot;
        if (returnStation != null && targetDot != null && returnStation.getId() == targetDot.getId()) {
            returnStation = null;
        }
        EventBus.getDefault().post(new MapEvent(304, returnStation, targetDot));
        if (!suppressCarRefresh) {
            postDotSelected(targetDot);
        }
        if (carId != 0) {
            loadCarPosition(carId);
        }
    }

    public void loadCarPosition(int carId) {

        // carId is sent as text with the city ad code. Event 112 with the car goes out on every
        // success, but drawRoute runs only while suppressCarRefresh is false.
        mSubscriptions.add(orderRepository.getCarDetail(carId + "", locationRepository.getCityAdCode())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(carEntity -> {
                    EventBus.getDefault().post(new MapEvent(112, carEntity));
                    if (!suppressCarRefresh) {

                        // Reads targetDot and lastLocation as they are when the car detail
                        // arrives.
                        drawRoute(carEntity, targetDot, lastLocation);
                    }
                }, e -> showNetworkError(e, "车辆位置获取失败", view)));
    }

    @Override
    public void reserveSelectedDot() {
        // Sends selectedDot from the last event 307, which is null if none has arrived.
        orderRepository.setDot(selectedDot);
    }

    /**
     * 处理还车站点
     */
    private void applyReturnStations(PointsEntity pointsEntity) {
        // Both are reset so matches from an earlier load cannot carry over.
        returnStation = null;
        targetDot = null;
        List<PointsEntity.DotsBean> returnStationList = pointsEntity.getReturn_stations();
        CollectionUtils.filter(returnStationList, dotsBean -> {
            if (fromDot != null && dotsBean.getId() == fromDot.getId()) {
                returnStation = dotsBean;
                if (toDot != null && toDot.getId() == dotsBean.getId()) {
                    targetDot = dotsBean;
                }
                return true;
            } else if (toDot != null && dotsBean.getId() == toDot.getId()) {
                targetDot = dotsBean;
                return true;
            }
            return false;
        });

        EventBus.getDefault().post(new MapEvent(114, returnStationList, 1));
        // Mode 0 posts 304 with the matched return station or, if none matched and fromDot has
        // type 2, with fromDot itself. Mode 1 drops the return station when it equals targetDot
        // and posts both, either possibly null. Other modes post nothing beyond 114.
        if (mode == 0) {
            if (returnStation != null) {
                EventBus.getDefault().post(new MapEvent(304, returnStation));
            } else if (fromDot != null && fromDot.getType()==2) { //返回固定车站点
                EventBus.getDefault().post(new MapEvent(304, fromDot));
            }
        } else if (mode == 1) {
            if (returnStation != null) {
                if (targetDot != null && returnStation.getId() == targetDot.getId()) {
                    returnStation = null;
                }
            }
            EventBus.getDefault().post(new MapEvent(304, returnStation, targetDot));
        } else if (mode == 2) {
            if (targetDot == null) {
                refreshSingleDot("" + toDot.getId());
            } else {
                applySelectedDot(targetDot);
            }
        }
    }


    @Override
    public void centerOnLocation() {
        // Location request 0 only moves the camera, with false for moveCamera's second argument,
        // and loads no points.
        mSubscriptions.add(locationRepository.startLocation(0)
                .compose(RxUtil.applySchedulers())
                .subscribe(aMapLocation -> {
                    homeUIManager.moveCamera(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), false);
                }, e -> showNetworkError(e, R.string.network_error, view))
        );
    }

    /**
     * 把车辆当前位置、当前定位和站点范围的各点一起发给地图
     */
    private void drawRoute(CarEntity carEntity, PointsEntity.DotsBean toDot, AMapLocation currentLocation) {
        // The points go car position first, then the user's location, then the target dot's
        // outline in order. Example: a point_list with three entries gives five points.
        List<LatLng> polyline = new ArrayList<>();
        polyline.add(new LatLng(Double.parseDouble(carEntity.getCar_present_latitude()),
                Double.parseDouble(carEntity.getCar_present_longitude())));
        polyline.add(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        if (toDot != null) {
            // point_list is JSON parsed into LatLonEntity; a null result means no event 102 is
            // posted at all.
            List<LatLonEntity> latLonEntityList = JsonParser.getParsedDataToList(toDot.getPoint_list(), LatLonEntity.class);
            if (latLonEntityList != null) {
                // Each entry's lat and lon strings become a LatLng and are collected on RxUtil's
                // schedulers before event 102 goes out. A parse error only prints the stack trace
                // and posts nothing.
                Observable
                        .just((Object) latLonEntityList)
                        .flatMapIterable(ListFlattenFunc.instance)
                        .map(latLonEntity -> new LatLng(Double.parseDouble(latLonEntity.getLat()), Double.parseDouble(latLonEntity.getLon())))
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(latlngList -> {
                            polyline.addAll(latlngList);
                            EventBus.getDefault().post(new MapEvent(102, polyline, 150, 55));
                        }, e -> {
                            e.printStackTrace();
                        });
            }
        } else {
            // Without a target dot, only the car and user points go out, with the same 150 and 55
            // arguments.
            EventBus.getDefault().post(new MapEvent(102, polyline, 150, 55));
        }
    }

}
