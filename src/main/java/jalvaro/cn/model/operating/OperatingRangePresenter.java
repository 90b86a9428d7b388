/*
 * Drives the operating-range map. loadOperatingRange takes the range from orderRepository's cache,
 * or from a fetch keyed by the current city code when the cache is empty, then stores it and posts
 * it as map events. locate posts the current position as an event, and moveMapToCurrentLocation
 * centres the map once. Two flags hold the state: firstLoad limits camera moves to the first fix,
 * and operatingDone records that a load has ended.
 */
package jalvaro.cn.model.operating;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import app.map.location.LocationServiceImpl;
import app.map.presenter.HomeUIManager;
import app.messages.MapEvent;
import app.point.PointRepositoryImpl;

import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.date.entity.OperatingEntity;
import jalvaro.cn.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图运营范围的展示和处理
 */
public class OperatingRangePresenter extends BasePresenter implements OperatingContract.Presenter {
    /**
     * Its getOperating, loadOperating and setOperating give the cache read, fetch and store used
     * by loadOperatingRange.
     */
    private PointRepositoryImpl orderRepository;
    private LocationServiceImpl locationRepository;
    private OperatingContract.View2 view;
    private HomeUIManager mapManager;
    /**
     * Cleared after the first successful fix in moveMapToCurrentLocation and never set again, so
     * each presenter moves the camera only once.
     */
    private boolean firstLoad = true;
    /**
     * Set when a range load completes or fails; subscribe checks it to skip reloading.
     */
    private boolean operatingDone;

    @Inject
    public OperatingRangePresenter(OperatingContract.View2 view,
                                   HomeUIManager mapManager,
                                   PointRepositoryImpl orderRepository,
                                   LocationServiceImpl locationRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.locationRepository = locationRepository;
        this.mapManager = mapManager;
    }

    @Override
    public void locate() {
        // The loading view is shown on subscribe and hidden after either success or error. A fix
        // is posted on the default EventBus as a MapEvent with code 101.
        locationRepository.startLocation(0)
                .compose(RxUtil.<AMapLocation>applySchedulers())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(location -> {
                    EventBus.getDefault().post
                            (new MapEvent(101,
                                    new LatLng(location.getLatitude(),
                                            location.getLongitude()),
                                            false));
                }, e -> {
                    showNetworkError(e, "定位失败，请检查网络", view);
                });
    }

    @Override
    public void moveMapToCurrentLocation() {
            // 移动到定位成功后的地点
            mSubscriptions.add(locationRepository.requestLocation()
                    .compose(RxUtil.<AMapLocation>applySchedulers())
                    .subscribe(location -> {
                        if (firstLoad) {
                            // The second argument is always true here, since this runs inside the
                            // firstLoad check.
                            mapManager.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), firstLoad,12);
                            firstLoad = false;
                    }
                    }, e -> {
                        showNetworkError(e, "定位失败，请检查网络", view);
                    }));
    }

    @Override
    public void subscribe() {
        // Reloads when mFirstSubscribe is set or no earlier load has ended. A load that errored
        // also counts as ended, because doOnTerminate runs on error as well as completion.
        super.subscribe();
        // 加载地图运营范围
        if (mFirstSubscribe || !operatingDone)
            loadOperatingRange();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void loadOperatingRange() {
        // The switchIfEmpty argument is built on every call, so getCityAdCode and loadOperating
        // run even when the cache has a value; only the subscription to that stream waits for an
        // empty cache. The 50 ms delay sits before switchIfEmpty, so it slows the cached path
        // only.
        mSubscriptions.add(orderRepository
                .getOperating ()
                .compose(RxUtil.applySchedulers())
                .delay(50, TimeUnit.MILLISECONDS)
                .switchIfEmpty(orderRepository.loadOperating(locationRepository.getCityAdCode()))
                .doOnTerminate(() -> operatingDone = true)
                .subscribe(respond -> {
                    // Stores the result so the next getOperating call sees it; a cache hit is
                    // written back unchanged.
                    orderRepository.setOperating(respond);
                    // The raw point list goes out first, so this event is posted even if parsing
                    // the points below fails.
                    EventBus.getDefault().post(new MapEvent(311, 0, respond.getPoint_list()));
                    List<OperatingEntity.PointListBean> point_list = respond.getPoint_list();
                    List<LatLng> listLatLng = new ArrayList<>();
                    for (int i=0;i<point_list.size();i++){
                        // Each lat and lon string must parse as a double. For example, lat "30.5"
                        // and lon "114.3" become LatLng(30.5, 114.3), while a null or non-numeric
                        // value throws and stops the loop. An empty list posts event 102 with an
                        // empty list.
                        LatLng latLng = new LatLng(Double.parseDouble(point_list.get(i).getLat()),Double.parseDouble(point_list.get(i).getLon()));
                        listLatLng.add(latLng);
                    }
                    EventBus.getDefault().post(new MapEvent (102, listLatLng, 75, 55));

                }, e -> {
                    // Failures are only logged. No range events are posted, and operatingDone is
                    // still set.
                    app.log.util.Logger.d("运营范围获取失败" + e.getMessage());
                }));
    }
}
