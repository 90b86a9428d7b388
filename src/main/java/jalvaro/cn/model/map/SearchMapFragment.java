/*
 * Shows an AMap map with dot and car markers, an operating-area polygon for the selected dot, and
 * camera moves driven by an injected presenter and a broadcast receiver. The presenter is injected
 * in onAttach; camera-settle and marker-click events go to it, and it calls back through the view
 * contract to add markers, draw a walking-route result or frame points. Markers are kept in a map
 * keyed by the entity id as text. selectedMarker, selectedBean, prevMarker and normalIcon together
 * track which marker wears the enlarged selected icon and which icon to put back. onCreateView
 * must run initMap before initListeners, because the listeners are set on the AMap that initMap
 * obtains.
 */
package jalvaro.cn.model.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.LatLonEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.model.map.util.MarkerUtils;
import jalvaro.cn.model.map.util.RouteDrawer;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.JsonParser;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.file.FileUtil;
import jalvaro.cn.view.text.SpannableWrap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * 地图页面: 网点标记、运营区域与步行路线
 */
public class SearchMapFragment extends BaseFragment implements MapContract.View2, AMap.OnMarkerClickListener {
    /**
     * Bound by ButterKnife in onCreateView, so it is null before that call.
     */
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.iv_map_nail)
    ImageView ivMapNail;
    @BindView(R.id.rl_map_nail)
    RelativeLayout rlMapNail;
    @Inject
    MapPresenter presenter;

    private AMap aMap;
    /**
     * The marker whose icon was last swapped by updateSelectedIcon; animateMarkerOut restores
     * normalIcon onto it.
     */
    private Marker prevMarker; //上一个Marker
    private MyLocationStyle locationStyle;
    private BitmapDescriptor normalIcon;
    private List<LatLonPoint> points = new ArrayList<>();
    private RouteDrawer routeDrawer;
    /**
     * Zoom used by moveCamera when it is asked to animate with zoom 0.
     */
    public static final int DEFAULT_ZOOM = 16;
    //Marker管理仓库
    private Map<String, Marker> markers = new HashMap<>();
    //当前选中的Marker
    private Marker selectedMarker;
    //选中Marker的数据
    private PointsEntity.DotsBean selectedBean;
    /**
     * Integer.MIN_VALUE means not yet computed; the first showPolyline call with points converts
     * DEFAULT_PADDING from dp to px once.
     */
    private int paddingSide = Integer.MIN_VALUE;
    private static int DEFAULT_PADDING = 30;
    private int paddingTop;
    /**
     * The chained assignment sets both paddingTop and paddingBottom to 30; showPolyline later
     * overwrites them.
     */
    private int paddingBottom = paddingTop = DEFAULT_PADDING;
    private LocationReceiver receiver;
    /**
     * Filled by addEndpointMarker: index 0 goes to startDot, any other index to endDot.
     */
    private PointsEntity.DotsBean startDot, endDot;
    /**
     * The one operating-area polygon on the map; showOperatingArea replaces it and clearRoute
     * removes it.
     */
    private Polygon polygon;
    /**
     * Zoom used by showPolyline when the points span almost no area.
     */
    private static final int ROUTE_ZOOM = 12;
    private SensorManager sensorManager;
    private Sensor sensor;
    private int fromType = 0;

    /**
     * Registered for the orientation sensor in onResume and removed in onPause; it reacts only to
     * TYPE_ORIENTATION events.
     */
    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float x = event.values[SensorManager.DATA_X];
                float bearing = aMap.getCameraPosition().bearing;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Needs aMap from initMap. It sets up the camera-settle report, the info-window view and, once
     * per fragment instance, the location broadcast receiver.
     */
    private void initListeners() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every settled camera move reports its new centre to the presenter, including
                // moves this class starts itself.
                presenter.moveCamera(cameraPosition.target);
                float zoom = cameraPosition.zoom;
            }
        });
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Only addDotMarker and addEndpointMarker attach a DotsBean; the cast assumes that
                // payload.
                PointsEntity.DotsBean data = (PointsEntity.DotsBean) marker.getObject();
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                View convertView = layoutInflater.inflate(R.layout.lay_infowin, null, false);
                DriverBubbleHolder holder = new DriverBubbleHolder(convertView);
                if (data == null)
                    return null;
                // The distance must be an integer string; for example "1500" becomes 1.5 km
                // through formatDistance. Any other text makes parseInt throw.
                holder.mTvBubbleDistance.setText(formatDistance(Integer.parseInt(data.getDistance())));
                return convertView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        //监听广播
        if (receiver == null) {
            // The null check keeps a recreated view from registering a second receiver; onDestroy
            // unregisters it.
            receiver = new LocationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("searchAction");
            getActivity().registerReceiver(receiver, filter);
        }
    }

    /**
     * 重置选中参数
     */
    private void resetSelection() {
        // Drops the selection references without restoring any icon; clearMap calls this after the
        // markers are gone. selectedBean is left unchanged.
        prevMarker = null;
        selectedMarker = null;
        normalIcon = null;
    }

    @Override
    public void clearMap() {
        // Each marker must be removed from the map before the repository is cleared, because
        // clearing loses the references.
        Iterator iter = markers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Marker> entry = (Map.Entry<String, Marker>) iter.next();
            entry.getValue().remove();
        }
        markers.clear();
        resetSelection();
        clearRoute();
    }

    /**
     * 重新选定路线
     */
    @Override
    public void resetRoute() {
        /**
         * {@link #updateSelectedIcon(java.util.List)}
         */
        if (selectedMarker != null) {
            // Runs only when a marker is selected: its payload becomes selectedBean, its area
            // polygon is reloaded and its icon becomes the selected variant with a white label.
            selectedBean = (PointsEntity.DotsBean) selectedMarker.getObject();
            //修改数据
            loadPolygonFromPoints(selectedBean);
            String st = "已选择的还车点";
            updateSelectedIcon(SpannableWrap.setText(st).textColor(getResources().getColor(R.color.white)).getmSpannableStringList());
        }
    }

    /**
     * 清除路线并清空定位点
     */
    @Override
    public void hideInfo() {
        // Drops the drawer after clearing its route, so a later route starts with a new one.
        if (routeDrawer != null) {
            routeDrawer.clearRoute();
            routeDrawer = null;
        }
        points.clear();
    }

    @Override
    public void showTip(String id) {
        // Only records the selection; the marker's icon is not changed, and an unknown id leaves
        // the selection as it was.
        Marker marker = markers.get(id);
        if (marker != null)
            selectedMarker = marker;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, so the presenter exists by the time the
        // listeners are attached.
        DaggerMapComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mapModule(new MapModule(this)).build().injectSearchMapFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, mView);
        // Arguments must be set, as newInstance does; otherwise getArguments() returns null here.
        fromType = this.getArguments().getInt("fromtype");
        initMap(savedInstanceState);
        initListeners();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The receiver is registered in initListeners, so this relies on onCreateView having run.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 返回:true 覆盖默认效果<br>
     * false 不覆盖默认效果<br>
     */
    @Override
    public boolean onMarkerClick(Marker clickMarker) {
        // Tapping the dot that is already selected (same id) consumes the click and changes
        // nothing.
        if (selectedMarker != null && selectedMarker.getObject() != null && clickMarker.getObject() != null
                && ((PointsEntity.DotsBean) selectedMarker.getObject()).getId() == ((PointsEntity.DotsBean) clickMarker.getObject()).getId()) {
            return true;
        }
        // The marker becomes selected before the payload check, so a marker without a payload is
        // still selected but triggers nothing more.
        selectedMarker = clickMarker;
        Object object = clickMarker.getObject();
        if (object == null) return true;
        PointsEntity.DotsBean data = (PointsEntity.DotsBean) object;
        // Removes the old polygon and shrinks the previously selected icon back before the
        // presenter handles the new dot.
        clearRoute();
        animateMarkerOut(null);
        presenter.showDot(data);
        // Returning true suppresses AMap's own marker-click handling in every case.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Subscriptions and the sensor stop while paused; onResume gets the sensor manager again
        // and restarts both.
        presenter.unsubscribe();
        sensorManager.unregisterListener(sensorListener);
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        presenter.subscribe();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void clearRoute() {
        //清除虚拟轮廓
        if (polygon != null)
            polygon.remove();
    }

    /**
     * Stores fromType under the key that onCreateView reads back.
     */
    public static SearchMapFragment newInstance(int fromType) {
        Bundle bundle = new Bundle();
        SearchMapFragment fragment = new SearchMapFragment();
        bundle.putInt("fromtype", fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies a style asset into a "style" folder under the device storage path on first use, then
     * points AMap at that copy and turns custom styling on. An existing copy is kept as it is. An
     * IOException only prints its stack trace, and the style path is still applied.
     */
    public void applyMapStyle() {
        try {
            String path = FileUtil.getDevicedSDPath(getActivity());
            File file = new File(path, "style");
            if (!file.exists()) {
                // mkdir creates only this last directory level.
                file.mkdir();
            }
            File filaPath = new File(file.getAbsoluteFile(), "mapstyle.data");
            if (!filaPath.exists()) {
                //如果配置文件不存在，则将资源文件写入sd卡
                try (InputStream is = getResources().getAssets().open("stylemap/mapstyle" + ".data")) {
                    filaPath.createNewFile();
                    try (FileOutputStream fos = new FileOutputStream(filaPath)) {
                        // Copies in 1024-byte chunks until read returns -1; try-with-resources
                        // closes both streams even when a write fails.
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rebuilds the same path the copy above wrote to.
        String stylepath = FileUtil.getDevicedSDPath(getActivity()) + File.separator + "style/mapstyle.data";
        aMap.setCustomMapStylePath(stylepath);
        aMap.setMapCustomEnable(true);
    }

    /**
     * Handles "searchAction" broadcasts. Missing extras default to 0, and a 0 in either coordinate
     * ignores the broadcast; otherwise the map pans to the point and keeps its zoom.
     */
    class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            double latitud = intent.getDoubleExtra("lat", 0);
            double lontitud = intent.getDoubleExtra("lon", 0);
            if (lontitud != 0 && latitud != 0)
                moveCamera(new LatLng(latitud, lontitud), false, 0);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        //获取地图对象
        mMapView.onCreate(savedInstanceState);
        // The null check applies the style only once per fragment instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            applyMapStyle();
        }
        aMap.setOnMarkerClickListener(this);
        UiSettings mapSettings = aMap.getUiSettings();
        mapSettings.setZoomControlsEnabled(false);
        mapSettings.setZoomInByScreenCenter(true);
        mapSettings.setGestureScaleByMapCenter(true);
        mapSettings.setZoomControlsEnabled(false);
        mapSettings.setRotateGesturesEnabled(false);
        mapSettings.setTiltGesturesEnabled(false);
        mapSettings.setLogoBottomMargin(-50);//隐藏logo
        //调用定位
        locationStyle = new MyLocationStyle();
        locationStyle.strokeColor(getContext().getResources().getColor(R.color.transparent));
        locationStyle.radiusFillColor(getContext().getResources().getColor(R.color.transparent));
        locationStyle.anchor(0.5f, 0.5f);
        // Location updates every 5000 ms.
        locationStyle.interval(5000);
        locationStyle.myLocationType(5);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
        // Zoom is limited to 10 through 19 and starts at 14.
        aMap.setMinZoomLevel(10);
        aMap.setMaxZoomLevel(19);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    @Override
    public Marker addCarMarker(CarEntity carEntity) {
        // Latitude and longitude arrive as strings; text that is not a number makes parseDouble
        // throw.
        LatLng firstPosition = new LatLng(Double.parseDouble(carEntity.getCar_present_latitude()), Double.parseDouble(carEntity.getCar_present_longitude()));
        //添加marker点
        MarkerOptions markerOption = new MarkerOptions().draggable(false).icon(MarkerUtils.createCarMarker(getContext(), carEntity)).position(firstPosition);
        Marker marker = aMap.addMarker(markerOption);
        // Scales from 0 to 1 on both axes over 100 ms, so the marker pops in.
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        marker.setAnimation(animation);
        marker.startAnimation();
        marker.setObject(carEntity);
        // A second marker with the same id replaces the map entry, while the earlier marker stays
        // drawn.
        markers.put(carEntity.getId() + "", marker);
        return marker;
    }

    @Override
    public void showKeyword(String keyword) {
        // Only when the keyword is a known id, every other marker is removed from the map and the
        // repository; an unknown keyword keeps them all.
        if (markers.containsKey(keyword)) {
            Iterator iter = markers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Marker> entry = (Map.Entry<String, Marker>) iter.next();
                String val = entry.getKey();
                if (!keyword.equals(val)) {
                    entry.getValue().remove();
                    // Removing through the iterator keeps the map consistent while it is being
                    // iterated.
                    iter.remove();
                }
            }
        }
    }

    private void updateSelectedIcon(List<SpannableString> infoMap) {
        // Needs a non-null selectedMarker. Saving the marker and its current icon here is what
        // lets animateMarkerOut restore it later.
        prevMarker = selectedMarker;
        normalIcon = selectedMarker.getOptions().getIcon();
        // The x scale goes from 0 to 1 with y fixed at 1, so the new icon widens into place.
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 1f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        // The label is built from selectedBean, which callers set to the selected marker's payload
        // first.
        selectedMarker.setIcon(MarkerUtils.createSelectMarker(getContext(), selectedBean, infoMap));
        selectedMarker.setAnimation(animation);
        selectedMarker.startAnimation();
    }

    /**
     * 给定一个点，在地图上显示一个泡泡
     */
    private void addDotMarker(PointsEntity.DotsBean dotsBean, int index) {
        LatLng firstPosition = new LatLng(Double.parseDouble(dotsBean.getLatitude()), Double.parseDouble(dotsBean.getLongitude()));
        //添加marker点
        MarkerOptions markerOption = new MarkerOptions().draggable(false)
                .icon(MarkerUtils.createCarCountMarker(getContext(), dotsBean, index))
                .position(firstPosition);
        Marker marker = aMap.addMarker(markerOption);
        // Anchor (0, 1) puts the icon's bottom-left corner on the coordinate.
        marker.setAnchor(0, 1);
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        marker.setAnimation(animation);
        marker.startAnimation();
        marker.setObject(dotsBean);
        markers.put(dotsBean.getId() + "", marker);
    }

    /**
     * 个性化选择区域
     * {@see} 异步过程
     */
    private void loadPolygonFromPoints(PointsEntity.DotsBean selectedBean) {
        // Parses the dot's point_list JSON into coordinates, converts them to LatLng off the call
        // path under RxUtil's schedulers, and draws them with showOperatingArea. A coordinate that
        // is not a number ends in the error handler, which prints the stack trace. A null parse
        // only logs.
        List<LatLonEntity> list = JsonParser.getParsedDataToList(selectedBean.getPoint_list(), LatLonEntity.class);
        if (list != null)
            rx.Observable.just(list)
                    .flatMapIterable(entities -> entities)
                    .map((latLonPoint) -> new LatLng(Double.parseDouble(latLonPoint.getLat()), Double.parseDouble(latLonPoint.getLon())))
                    .toList()
                    .compose(RxUtil.applySchedulers())
                    .subscribe((latLngs) -> {
                        showOperatingArea(latLngs);
                    }, (throwable) -> {
                        throwable.printStackTrace();
                    });
        else
            app.log.util.Logger.d("Json解析失败");
    }

    /////////////////////////MapContract.View////////////////////////////

    /**
     * 按坐标点绘制区域多边形
     *
     * @param list 区域边界点
     */
    @Override
    public void showOperatingArea(List<LatLng> list) {
        // The polygon uses the text_ok stroke at width 5 and the bad fill colour.
        PolygonOptions options = new PolygonOptions();
        list.iterator();
        options.addAll(list);
        options.strokeWidth(5).strokeColor(getContext().getResources().getColor(R.color.text_ok)
        ).fillColor(getContext().getResources().getColor(R.color.bad));
        // Only the latest polygon is kept; an earlier one is removed before the new one is drawn.
        if (polygon != null)
            polygon.remove();
        polygon = aMap.addPolygon(options);
    }

    /**
     * 添加网点气泡
     *
     * @param dotsBean   一个点
     * @param isEndPoint 是否为起点/终点气泡
     * @return 始终为null
     */
    @Override
    public Marker addDotMarker(PointsEntity.DotsBean dotsBean, boolean isEndPoint, int index) {
        // isEndPoint picks bubble markers that also record startDot or endDot; index is passed
        // through to the icon factory.
        if (dotsBean == null)
            return null;
        if (isEndPoint)
            addEndpointMarker(dotsBean, index);
        else
            addDotMarker(dotsBean, index);
        return null;
    }

    /**
     * 给定一个点，在地图上显示一个泡泡
     *
     * @param dotsBean
     * @param index    为0时记为起点,否则记为终点
     */
    private void addEndpointMarker(PointsEntity.DotsBean dotsBean, int index) {
        // Each endpoint is also stored under its id, so clearMap, removeDot and showKeyword treat
        // it like any other marker.
        if (index == 0)
            startDot = dotsBean;
        else
            endDot = dotsBean;
        LatLng firstPosition = new LatLng(Double.parseDouble(dotsBean.getLatitude()), Double.parseDouble(dotsBean.getLongitude()));
        //添加marker点
        MarkerOptions markerOption = new MarkerOptions().draggable(false)
                .icon(MarkerUtils.createBubbleMarker(getContext(), dotsBean, index))
                .position(firstPosition);
        Marker marker = aMap.addMarker(markerOption);
        marker.setAnchor(0, 1);
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        marker.setAnimation(animation);
        marker.startAnimation();
        marker.setObject(dotsBean);
        markers.put(dotsBean.getId() + "", marker);
    }

    /**
     * 地图镜头中心
     */
    private void moveCamera(LatLng latLng, boolean isAnimation, int zoom1) {
        // Both branches animate. Without the flag only the centre changes and the zoom stays; with
        // it, zoom1 is used, 0 means DEFAULT_ZOOM, and bearing and tilt reset over 300 ms. For
        // example, (p, true, 0) moves to p at zoom 16.
        if (!isAnimation) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        } else {
            CameraUpdate cameraUpdate;
            if (zoom1 != 0)
                cameraUpdate = zoomCameraTo(zoom1, latLng);
            else
                cameraUpdate = zoomCameraTo(DEFAULT_ZOOM, latLng);
            aMap.animateCamera(cameraUpdate, 300, null);
        }
    }

    @Override
    public void showSelectedDot(PointsEntity.DotsBean data) {
        // Only stores the bean; drawWalkRoute and updateSelectedIcon use it later.
        selectedBean = data;
    }

    @Override
    public void removeDot(String id) {
        // Removes the first entry with this id from both the map and the repository; an unknown id
        // does nothing.
        if (markers.containsKey(id)) {
            Iterator<Map.Entry<String, Marker>> iter = markers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Marker> entry = iter.next();
                if (id.equals(entry.getKey())) {
                    entry.getValue().remove();
                    iter.remove();
                    return;
                }
            }
        }
    }

    @Override
    public void showDots(List<PointsEntity.DotsBean> dotsBeans, int type) {
        // Every dot becomes a plain dot marker, with type passed as the icon index.
        for (PointsEntity.DotsBean dotsBean : dotsBeans)
            addDotMarker(dotsBean, false, type);
    }

    /**
     * 传入坐标点
     */
    @Override
    public void showMarker(LatLng CurrentSelectedMarkLatLng, boolean isAnimation, int zoom1) {
        moveCamera(CurrentSelectedMarkLatLng, isAnimation, zoom1);
    }

    /**
     * 缩放指定倍
     */
    private CameraUpdate zoomCameraTo(int zoom, LatLng latLng) {
        // Bearing and tilt are both set to 0, so the camera faces north, flat.
        return CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng/* 经纬度 */, zoom/* 缩放 */, 0/* 偏移角度(范围在0-360度) */, 0 /*倾斜度*/));
    }

    /**
     * 调整镜头以显示所有坐标点
     */
    @Override
    public void showPolyline(List<LatLng> list, int paddingTop, int paddingBottom) {
        // An empty or null list leaves the camera unchanged.
        if (list != null && list.size() > 0) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            if (paddingSide == Integer.MIN_VALUE) {
                paddingSide = DisplayUtil.dp2px(getContext(), DEFAULT_PADDING);
            }
            // Positive values are converted from dp to px. Zero or negative values fall back to a
            // raw 30, which is not converted.
            if (paddingTop > 0)
                this.paddingTop = DisplayUtil.dp2px(getContext(), paddingTop);
            else
                this.paddingTop = DEFAULT_PADDING;
            if (paddingBottom > 0)
                this.paddingBottom = DisplayUtil.dp2px(getContext(), paddingBottom);
            else
                this.paddingBottom = DEFAULT_PADDING;
            for (LatLng latLng : list) {
                builder.include(latLng);
            }
            if ((builder.build()).northeast == null)
                return;
            // Latitude and longitude spans of the bounding box, in degrees.
            double Lat = (builder.build()).northeast.latitude - (builder.build()).southwest.latitude;
            double Lon = (builder.build()).northeast.longitude - (builder.build()).southwest.longitude;
            // If either span is under 0.000005, as with one point or points sharing a latitude,
            // the camera centres on the northeast corner at zoom 12. Otherwise the bounds are
            // fitted with side padding and the computed top and bottom padding over 300 ms.
            if (Lat < 0.000005 || Lon < 0.000005)
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom((builder.build()).northeast, ROUTE_ZOOM));
            else
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngBoundsRect(builder.build(), paddingSide
                                , paddingSide, this.paddingTop, this.paddingBottom), 300, null);
        }
    }

    @Override
    public Marker drawWalkRouteWithDot(PointsEntity.DotsBean dotsBean, int index, WalkRouteResult walkRouteResult) {
        return null;
    }

    @Override
    public void drawWalkRoute(WalkRouteResult walkRouteResult) {
        if (walkRouteResult != null) {
            // Takes the first path's distance in metres, truncated to an int; the result must
            // contain at least one path.
            int distance = (int) walkRouteResult.getPaths().get(0).getDistance();
            if (selectedBean != null)
                selectedBean.setDistance(distance + "");
            else {
                // Without a stored bean the selected marker's payload is used, so selectedMarker
                // must be set in that case.
                selectedBean = (PointsEntity.DotsBean) selectedMarker.getObject();
                selectedBean.setDistance(String.valueOf(distance));
            }
            // Re-attaching the bean lets the info window show the new distance.
            selectedMarker.setObject(selectedBean);
            //显示可操作区域
            loadPolygonFromPoints(selectedBean);
            String st = "入口";
            // The icon label combines an entry caption in text_ok colour with the formatted
            // distance.
            List<SpannableString> spannableStrings = SpannableWrap.setText(st).textColor(getResources().getColor(R.color.text_ok)).append(formatDistance(distance)).getmSpannableStringList();
            updateSelectedIcon(spannableStrings);
        } else {
            // With no route result only the polygon is redrawn, and only when a bean is selected.
            if (selectedBean != null)
                loadPolygonFromPoints(selectedBean);
        }
    }

    private void animateMarkerOut(Action0 callback) {
        // Does nothing unless updateSelectedIcon has run since the last resetSelection; in that
        // case the callback never runs either.
        if (prevMarker == null) {
            return;
        }
        if (normalIcon == null) {
            return;
        }
        // Shrinks the x scale from 1 to 0 over 50 ms, then puts the normal icon back and calls the
        // callback.
        ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(50);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                prevMarker.setIcon(normalIcon);
                if (callback != null) {
                    callback.call();
                }
            }
        });
        prevMarker.setAnimation(animation);
        prevMarker.startAnimation();
    }

    @Override
    public void drawDriveRoute(DriveRouteResult driveRouteResult) {
    }

    @Override
    public void hideRoutePanel() {

    }

    @Override
    public void showDot(PointsEntity.DotsBean dotsBean) {
    }

    @Override
    public void setLocationEnabled(boolean enabled) {

    }

    @Override
    public void showMyLocation(AMapLocation result) {
    }

    @Override
    public void showRouteBetween(LatLng from, LatLng to) {
        // Either end missing, or a destination with a 0 coordinate, only logs; otherwise both
        // points go to the presenter's walking-route load.
        if (from == null || to == null) {
            app.log.util.Logger.d("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }
        if (to.latitude == 0 || to.longitude == 0) {
            app.log.util.Logger.d("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }
        LatLonPoint startPoint = new LatLonPoint(from.latitude, from.longitude);
        LatLonPoint endPoint = new LatLonPoint(to.latitude, to.longitude);
        presenter.loadWalkRoute(startPoint, endPoint);
    }

    @Override
    public void moveCamera(LatLng latlng) {
        // The post runs on a later UI pass, after measurement and after the animation below has
        // started. It puts the map's centre point 100 dp above the view's middle; for example,
        // with a 1920 px height and 3x density the y is 960 - 300 = 660.
        mMapView.post(() ->
                aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2 - DisplayUtil.dp2px(getContext(), 100))
        );
        // Always animates to DEFAULT_ZOOM with bearing and tilt reset.
        moveCamera(latlng, true, 0);
    }

    private String formatDistance(int distance) {
        // Above 1000 m the distance is shown in kilometres, rounded half-up to 2 decimals: 1234
        // gives 1.23 and 1500 gives 1.5. Exactly 1000 stays in metres.
        if (distance > 1000) {
            return "距您" + new BigDecimal((double) distance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "公里";
        } else {
            return "距您" + distance + "米";
        }
    }

    /**
     * A new holder is made for every info-window request; its constructor binds the distance view
     * through ButterKnife.
     */
    static class DriverBubbleHolder {
        @BindView(R.id.tv_distance)
        TextView mTvBubbleDistance;
        View view;

        DriverBubbleHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public TextView getTvBubbleDistance() {
            return mTvBubbleDistance;
        }

        public void setTvBubbleDistance(TextView mTvBubbleDistance) {
            this.mTvBubbleDistance = mTvBubbleDistance;
        }
    }

}
