/*
 * Fragment that hosts an AMap map view and draws service points (dots) as markers, their area
 * polygons, the operating area and walk or drive routes, acting as the view for a map presenter
 * injected in onAttach. Dot markers are kept in markerMap keyed by the dot id as a string, so
 * clearMap, showKeyword, removeDot and showDot can find or drop them; bubble markers from
 * addPlainMarker stay outside it. A marker tap records selectedMarker and selectedDot and hands
 * the dot to the presenter, and the route callbacks then draw the dot's area, the route overlay
 * and an enlarged entrance marker. onCreateView must run before the other calls because it binds
 * the views and obtains aMap; onResume and onPause pair the presenter subscription, the
 * orientation sensor listener and the MapView lifecycle.
 */
package jalvaro.cn.model.map;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.util.Logger;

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
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

import app.messages.MapEvent;
import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderStatus;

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

import org.greenrobot.eventbus.EventBus;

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

/**
 * Registered as its own marker click listener in initMap.
 */
public class MapFragment extends BaseFragment implements MapContract.View2, AMap.OnMarkerClickListener {
    @BindView(R.id.rl_map_nail) RelativeLayout rlMapNail;
    @BindView(R.id.iv_map_nail) ImageView ivMapNail;

    @Inject MapPresenter presenter;
    @Inject HomeUIManager orderManager;
    @BindView(R.id.mapview) MapView mMapView;

    /**
     * Treated as dp when converted for paddingX; showPolyline also assigns it unconverted to
     * paddingTop and paddingBottom when no positive padding is passed.
     */
    private static int DEFAULT_PADDING = 25;
    private static final int DEFAULT_ZOOM = 16;
    /**
     * Zoom levels above this hide the operating area when canGone is set; at exactly 15 the area
     * stays visible.
     */
    private static final int MAX_ZOOM_VISIBLE = 15;

    private AMap aMap;

    /**
     * Keys are "" + dot id, so id 42 gives "42"; putting a second marker under the same id
     * replaces the entry while the earlier marker stays drawn.
     */
    private Map<String,Marker> markerMap = new HashMap<>();
    /**
     * Integer.MIN_VALUE means not yet computed; showPolyline converts DEFAULT_PADDING to px on
     * first use and reuses that value afterwards.
     */
    private int paddingX = Integer.MIN_VALUE;
    private int paddingTop;
    /**
     * The chained assignment sets paddingTop to DEFAULT_PADDING first, then paddingBottom to the
     * same value.
     */
    private int paddingBottom = paddingTop = DEFAULT_PADDING;
    private MyLocationStyle locationStyle;
    private SensorManager sensorManager;
    private Sensor compassSensor;

    private RouteDrawer routeOverlay;
    private Polygon pathPolygon, areaPolygon;
    /**
     * The dot whose details are shown; it is set by marker taps, showSelectedDot and showDot, and
     * read by drawWalkRoute and showEntranceMarker.
     */
    private PointsEntity.DotsBean selectedDot;
    /**
     * Polyline points of the last drive route's traffic sections; emptied by hideInfo and each
     * time a new route overlay is drawn.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();

    /**
     * selectedMarker is the tapped or looked-up dot marker; fadingMarker is the marker enlarged by
     * showEntranceMarker, which animateMarkerOut shrinks back, with originalIcon holding its
     * earlier icon.
     */
    private Marker pendingMarker, fadingMarker, selectedMarker;
    private BitmapDescriptor originalIcon;
    /**
     * Read from the fragment arguments in onCreateView, defaulting to true when the key is absent.
     */
    private boolean canGone = true; //记录能否隐藏运营区

    @Override public Marker addCarMarker(CarEntity carEntity) {
        return null;
    }

    @Override public void setLocationEnabled(boolean value) {

    }

    /**
     * Forgets the selection but leaves the markers themselves untouched; clearMap uses it, and so
     * does the end of animateMarkerOut after a blank-map tap.
     */
    private void resetSelection() {
        fadingMarker = null;
        selectedMarker = null;
        originalIcon = null;
    }

    @Override public void clearMap() {
        Logger.d("地图网点数量：" + markerMap.size());
        // Each marker is removed from the map before the index is cleared, since clearing
        // markerMap alone would leave them drawn; markers from addPlainMarker are not indexed and
        // stay.
        for (Map.Entry<String, Marker> entry : markerMap.entrySet()) {
            entry.getValue().remove();
        }
        markerMap.clear();
        clearPathPolygon();
        resetSelection();
    }

    @Override public void hideInfo() {
        // Dropping the overlay makes the next route draw start fresh; the dot area and operating
        // area polygons are left in place.
        if (routeOverlay != null) {
            routeOverlay.clearRoute();
            routeOverlay = null;
        }
        routePoints.clear();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the Dagger component with this fragment as the view, which fills presenter and
        // orderManager before onCreateView uses them.
        DaggerMapComponent.builder()
            .appComponent(MyApplication.getAppComponent())
            .mapModule(new MapModule(this))
            .build()
            .injectMapFragment(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding must come before initMap, which reads mMapView.
        ButterKnife.bind(this, mView);
        // Expects arguments to be set, as both newInstance factories do; the factory without a
        // flag leaves canGone at true.
        canGone = getArguments().getBoolean("canGone",true);
        // initMap assigns aMap, which initMapListeners needs, so this order matters.
        initMap(savedInstanceState);
        initMapListeners();
        return mView;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * 小精灵点击事件
     *
     * @param marker 被点击的小精灵
     */
    @Override public boolean onMarkerClick(Marker marker) {
        // While the order is WAITING, taps are consumed and ignored; returning true marks the
        // click as handled.
        if (orderManager.getOrderStatus() == OrderStatus.WAITING) return true;
        // Tapping the dot that is already selected (same id) does nothing; both marker objects are
        // cast to DotsBean, so a tapped marker is expected to carry one.
        if (selectedMarker != null && ((PointsEntity.DotsBean) selectedMarker.getObject()).getId() == ((PointsEntity.DotsBean) marker.getObject()).getId())
            return true;

        // The selection is recorded before the null check, so a marker without a dot still becomes
        // selectedMarker.
        selectedMarker = marker;
        selectedDot = (PointsEntity.DotsBean) selectedMarker.getObject();
        if (selectedDot == null) return true;
        clearPathPolygon();
        // Shrinks the previously enlarged marker back to its original icon; it does nothing when
        // no marker was enlarged.
        animateMarkerOut(null);
        // The presenter decides what to load for the dot and which view callbacks follow.
        presenter.showDot(selectedDot);

        return true;
    }

    @Override public void onPause() {
        super.onPause();
        // Mirrors onResume: the presenter subscription and compass listener released here are
        // registered again there.
        presenter.unsubscribe();
        sensorManager.unregisterListener(compassListener);
        mMapView.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        // The sensor manager and orientation sensor are fetched on every resume, and onPause
        // relies on sensorManager having been set here.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(compassListener, compassSensor, SensorManager.SENSOR_DELAY_UI);
        presenter.subscribe();
        mMapView.onResume();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override public void clearRoute() {
        // Removes only the operating-area polygon; route overlays are cleared by hideInfo.
        if (areaPolygon != null) {
            areaPolygon.remove();
        }
    }

    /**
     * 清除网点区域
     */
    public void clearPathPolygon() {
        // Nothing to remove when no dot area has been drawn yet.
        if (pathPolygon==null) return;
        pathPolygon.remove();
    }

    /**
     * Parses the dot's point_list JSON into lat/lon entities, converts them to LatLng with the
     * schedulers from RxUtil.applySchedulers, and adds the polygon in the subscriber after
     * removing the previous one.
     */
    private void drawPathPolygon(PointsEntity.DotsBean entity) {
        clearPathPolygon();
        // A null result means the JSON could not be parsed, and that case is only logged.
        List<LatLonEntity> route = JsonParser.getParsedDataToList(entity.getPoint_list(), LatLonEntity.class);
        if (route != null) {
            // The list is wrapped as one Object and RouteListFunc turns it back into its items;
            // Double.parseDouble throws on a non-numeric lat or lon, and that error only prints a
            // stack trace.
            rx.Observable.just((Object) route)
                .flatMapIterable(RouteListFunc.INSTANCE)
                .map(latLonEntity -> new LatLng(Double.parseDouble(latLonEntity.getLat()), Double.parseDouble(latLonEntity.getLon()))) // 转换为LatLng
                .toList() // 合并为列表
                .compose(RxUtil.applySchedulers()) // 应用调度器
                .subscribe(latLngs -> { // 订阅
                    PolygonOptions polygonOptions = new PolygonOptions();
                    polygonOptions.addAll(latLngs);
                    polygonOptions.strokeWidth(5).strokeColor(getContext().getResources().getColor(R.color.text_ok)).fillColor(getContext().getResources().getColor(R.color.bad));
                    // pathPolygon is assigned asynchronously, so a clearPathPolygon call made
                    // before this subscriber runs does not remove this polygon.
                    pathPolygon = aMap.addPolygon(polygonOptions);
                }, Throwable::printStackTrace);
        } else {
            Logger.d("Json解析失败");
        }
    }

    private void initMapListeners() {

        /* 地图的缩放监听：超过一定比例，隐藏运营区 */
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override public void onCameraChange(CameraPosition cameraPosition) {}

            @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Reports each settled camera center to the presenter.
                presenter.moveCamera(cameraPosition.target);
                float zoom = cameraPosition.zoom;
                if (areaPolygon != null) {
                    if (canGone) {
                        // With canGone true, zoom 15.5 hides the area and zoom 15 shows it; with
                        // canGone false, visibility is never changed here.
                        if (zoom > MAX_ZOOM_VISIBLE) {
                            areaPolygon.setVisible(false);
                        } else {
                            areaPolygon.setVisible(true);
                        }
                    }
                }
            }
        });

        /* 设置网点标记marker的信息窗口 */
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override public View getInfoWindow(Marker marker) {
                // The window shows the dot's distance; Integer.parseInt needs a whole-number
                // string and throws on a decimal or empty value.
                PointsEntity.DotsBean bubbleData = (PointsEntity.DotsBean) marker.getObject();
                View view = LayoutInflater.from(MapFragment.this.getContext()).inflate(R.layout.lay_infowin, null, false);
                DriverBubbleHolder holder = new DriverBubbleHolder(view);
                // A marker without a dot gets no custom window.
                if (bubbleData == null) return null;
                holder.mTvBubbleDistance.setText(formatDistance(Integer.parseInt(bubbleData.getDistance())));
                return view;
            }

            @Override public View getInfoContents(Marker marker) {
                return null;
            }
        });

    }

    /**
     * Copies the bundled style asset to style/mapstyle.data under the device path once, then
     * points the map at that file; the copy is skipped whenever the file exists, so an existing
     * copy is never replaced.
     */
    public void initMapStyle() {
        try {
            String sdPath = FileUtil.getDevicedSDPath(getActivity());
            File sdDir = new File(sdPath, "style");
            // mkdir creates only the last directory, so the device path itself must already exist.
            if (!sdDir.exists()) sdDir.mkdir();
            File sdFile = new File(sdDir.getAbsoluteFile(), "mapstyle.data");
            if (!sdFile.exists()) {
                try (InputStream is = getResources().getAssets().open("stylemap/mapstyle.data")) {
                    sdFile.createNewFile();
                    try (FileOutputStream fos = new FileOutputStream(sdFile)) {
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                    }
                }
            }
        } catch (IOException e) {
            // IO errors are only printed; the style path below is set even if the copy failed.
            e.printStackTrace();
        }
        String mCustomStylePath = FileUtil.getDevicedSDPath(getActivity()) + File.separator + "style/mapstyle.data";
        aMap.setCustomMapStylePath(mCustomStylePath);//设置自定义样式文件路径
        aMap.setMapCustomEnable(true);
    }

    /**
     * Stores canGone in the arguments that onCreateView reads.
     */
    public static MapFragment newInstance(boolean canGone) {
        Bundle args = new Bundle();
        args.putBoolean("canGone",canGone);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves canGone out of the arguments, so onCreateView falls back to true.
     */
    public static MapFragment newInstance() {
        Bundle args = new Bundle();
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void showMyLocation(AMapLocation location) {

    }

    /**
     * Only changes selectedMarker for the key; icon and camera stay as they are, and an unknown
     * key keeps the current selection.
     */
    @Override public void showTip(String keyword) {
        Marker marker = markerMap.get(keyword);
        if (marker!=null)
            selectedMarker = marker;

    }

    @Override public void showKeyword(String keyword) {
        // 只显示当前热搜的附近网点
        if (markerMap.containsKey(keyword)) {
            // Only runs when the key is present; every other marker is removed from the map and
            // from markerMap through the iterator, which avoids a ConcurrentModificationException.
            Iterator<Map.Entry<String, Marker>> iterator = markerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Marker> next = iterator.next();
                if (!keyword.equals(next.getKey())) {
                    next.getValue().remove();
                    iterator.remove();
                }
            }
        }
    }

    @Override public void removeDot(String keyword) {
        if (markerMap.containsKey(keyword)) {
            // Map keys are unique, so the loop stops at the first match.
            Iterator<Map.Entry<String, Marker>> iterator = markerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Marker> next = iterator.next();
                if (keyword.equals(next.getKey())) {
                    next.getValue().remove();
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /** 选中网点显示入口距离气泡 */
    private void showEntranceMarker(int driveDistance) {
        // Requires a prior selection; selectedDot should belong to selectedMarker, because the new
        // icon and the attached object come from it.
        if (selectedMarker == null) return;
        selectedMarker.setObject(selectedDot);
        fadingMarker = selectedMarker;
        // The current icon is kept so animateMarkerOut can restore it later.
        originalIcon = fadingMarker.getOptions().getIcon();
        Animation animation = createScaleInAnimation();

        // Builds the bubble text; for 1234 m it reads 入口 followed by 距您1.23公里.
        SpannableWrap.SpannableConfig config =
            SpannableWrap.setText("入口").textColor(getResources().getColor(R.color.text_ok))
                .append(formatDistance(driveDistance));

        List<SpannableString> spannableStrings = null;
        // While WAITING, only the entrance distance is shown; otherwise a car icon and the dot's
        // remind_car value follow after a separator.
        if (orderManager.getOrderStatus() == OrderStatus.WAITING) {
            spannableStrings = config.getmSpannableStringList();
        } else {
            config.append("  |  ")
                .textimage(getResources().getDrawable(R.drawable.iv_marker_dot_car))
                .append("  " + selectedDot.getRemind_car());
            spannableStrings = config.getmSpannableStringList();
        }
        selectedMarker.setIcon(MarkerUtils.createSelectMarker(getContext(), selectedDot, spannableStrings));
        selectedMarker.setAnimation(animation);
        selectedMarker.startAnimation();
    }

    /**
     * 步行路径规划回调
     */
    @Override
    public Marker drawWalkRouteWithDot(PointsEntity.DotsBean dotsBean, int bubbleType, WalkRouteResult result) {
        drawPathPolygon(dotsBean);
        // Only the first walk path is used; an empty path list throws.
        WalkPath walkPath = result.getPaths().get(0);
        // The distance is cut to whole metres before formatting.
        int walkDistance = (int) walkPath.getDistance();
        LatLng latLng = new LatLng(Double.parseDouble(dotsBean.getLatitude()), Double.parseDouble(dotsBean.getLongitude()));
        List<SpannableString> spannableStrings =
            SpannableWrap.setText("入口").textColor(getResources().getColor(R.color.text_ok))
                .append(formatDistance(walkDistance)).getmSpannableStringList();
        MarkerOptions options = new MarkerOptions()
            .draggable(false)
            .icon(MarkerUtils.createSelectMarker(getContext(), dotsBean, spannableStrings))
            .position(latLng)
            .anchor(0, 1);
        // Unlike the plain dot markers, this one shows the entrance text; it replaces any earlier
        // markerMap entry for the same id.
        Marker marker = aMap.addMarker(options);

        Animation animation = createScaleInAnimation();
        marker.setAnimation(animation);
        marker.startAnimation();
        marker.setObject(dotsBean);
        markerMap.put("" + dotsBean.getId(), marker);

        // The old overlay is cleared before the new one is built, so only one route is drawn at a
        // time.
        if (routeOverlay != null) {
            routeOverlay.clearRoute();
        }
        LatLonPoint startPoint = result.getStartPos();
        LatLonPoint endPoint = result.getTargetPos();

        LatLng from = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        LatLng to = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());

        // The route endpoints come from the search result, not from the dot's own coordinates.
        routeOverlay = new RouteDrawer(aMap, result.getPaths().get(0), from, to, null);
        routeOverlay.drawWalkRoute();
        routePoints.clear();
        return marker;
    }

    @Override public void showSelectedDot(PointsEntity.DotsBean dot) {
        selectedDot = dot;
    }

    @Override public void resetRoute() {

    }

    @Override public void hideRoutePanel() {

    }

    @Override public void showDots(List<PointsEntity.DotsBean> entities, int bubbleType) {
        Logger.d("addAllPoint " + entities.size());
        // Each dot goes through the withAnimation=false branch, which builds car-count markers and
        // indexes them in markerMap.
        for (PointsEntity.DotsBean entity : entities) {
            addDotMarker(entity, false, bubbleType);
        }
    }

    @Override public void showMarker(LatLng targetPoint, boolean withAnima, int zoom) {
        moveCamera(targetPoint, withAnima, zoom);
    }

    @Override public void showOperatingArea(List<LatLng> latLngList) {
        // Each call adds a new polygon, and areaPolygon keeps only the latest one.
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(latLngList);
        polygonOptions.strokeWidth(5).strokeColor(getContext().getResources().getColor(R.color.text_ok_80)).fillColor(getContext().getResources().getColor(R.color.bad));
        areaPolygon = aMap.addPolygon(polygonOptions);
    }

    private CameraUpdate buildCameraUpdate(int zoomlevel, LatLng targetPoint) {
        // Bearing and tilt are both 0.
        return CameraUpdateFactory.newCameraPosition(new CameraPosition(targetPoint, zoomlevel, 0, 0));
    }

    private void moveCamera(LatLng target0, boolean withAnima, int zoomLevel) {
        // false only pans to the target and keeps the current zoom; true animates over 300 ms to
        // the target at zoomLevel, or at DEFAULT_ZOOM 16 when zoomLevel is 0.
        if (!withAnima) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(target0));
        } else {
            CameraUpdate cameraUpdate = null;
            if (zoomLevel != 0) {
                cameraUpdate = buildCameraUpdate(zoomLevel, target0);
            } else {
                cameraUpdate = buildCameraUpdate(DEFAULT_ZOOM, target0);
            }
            aMap.animateCamera(cameraUpdate, 300, null);
        }
    }

    @Override public void showRouteBetween(LatLng from, LatLng to) {
        // A target whose latitude or longitude is exactly 0 is treated as missing.
        if (from == null || to == null || to.latitude == 0d || to.longitude == 0d) {
            Logger.d("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }
        LatLonPoint fromPos = new LatLonPoint(from.latitude, from.longitude);
        LatLonPoint toPos = new LatLonPoint(to.latitude, to.longitude);

        // 点选模式：点击网点，根据返回 模式查询距离与路线
        presenter.loadWalkRoute(fromPos, toPos);
    }

    @NonNull
    private Animation createScaleInAnimation() {
        // Scales x from 0 to 1 with y fixed at 1 over 100 ms, so the marker widens into view.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 1f, 1f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(100);
        return scaleAnimation;
    }

    @Override public void drawDriveRoute(DriveRouteResult result) {
        // 获取路径规划线路，也可以不调用图层，直接从DrivePath中解析
        DrivePath drivePath = result.getPaths().get(0);
        drivePath.getDistance();
        if (routeOverlay != null) {
            routeOverlay.clearRoute();
        }

        LatLonPoint startPoint = result.getStartPos();
        LatLonPoint endPoint = result.getTargetPos();

        LatLng from = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        LatLng to = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());

        routeOverlay = new RouteDrawer(aMap, drivePath, from, to, null);
        routeOverlay.drawDriveRoute();
        routePoints.clear();

        // Collects the polyline of every traffic section of every step into routePoints, in step
        // order.
        List<DriveStep> drivePaths = drivePath.getSteps();
        for (int i = 0; i < drivePaths.size(); i++) {
            DriveStep step = drivePaths.get(i);
            List<TMC> tmcSection = step.getTMCs();
            for (int j = 0; j < tmcSection.size(); j++) {
                TMC tmcItem = tmcSection.get(j);
                routePoints.addAll(tmcItem.getPolyline());
            }
        }
    }

    @Override public void drawWalkRoute(WalkRouteResult result) {
        // 获取路径规划线路，也可以不调用图层，直接从DrivePath中解析
        if (routeOverlay != null) {
            routeOverlay.clearRoute();
        }

        // The dot's area is redrawn whenever a dot is selected, even when the route result is
        // null.
        if (selectedDot != null)
            drawPathPolygon(selectedDot);

        int distance = 0;


        // With a result, the distance comes from the first walk path; without one, it falls back
        // to the dot's distance string, which then needs selectedDot to be set.
        if (result != null) {
            WalkPath walkPath = result.getPaths().get(0);
            distance = (int) walkPath.getDistance();

            LatLonPoint startPoint = result.getStartPos();
            LatLonPoint endPoint = result.getTargetPos();

            LatLng from = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
            LatLng to = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());

            routeOverlay = new RouteDrawer(aMap, walkPath, from, to, null);
            routeOverlay.drawWalkRoute();
            routePoints.clear();
        } else {
            distance = Integer.valueOf(selectedDot.getDistance());
        }


        // Shows the entrance bubble with this distance on the currently selected marker.
        showEntranceMarker(distance);
    }

    /**
     * @param driveDistance 单位：米
     */
    private String formatDistance(int driveDistance) {
        String distanceText;
        // Above 1000 m the value is given in km, rounded half-up to two decimals: 1234 gives
        // 距您1.23公里, and 1500 gives 距您1.5公里 because doubleValue drops trailing zeros; exactly 1000
        // stays 距您1000米.
        if (driveDistance > 1000) {
            distanceText = "距您" + new BigDecimal(driveDistance / 1000d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "公里";
        } else {
            distanceText = "距您" + driveDistance + "米";
        }
        return distanceText;
    }

    /**
     * 缩放动画后还原上一个选中网点的图标
     */
    private void animateMarkerOut(final rx.functions.Action0 callback) {
        // Nothing to restore when no marker was enlarged, and in that case the callback is not run
        // either.
        if (this.fadingMarker == null || originalIcon == null) return;
        // Shrinks x from 1 to 0 over 50 ms; the original icon comes back only when the animation
        // ends.
        ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(50);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart() {
            }

            @Override public void onAnimationEnd() {
                // Restores the icon first, then runs the callback, such as resetSelection after a
                // blank-map tap.
                fadingMarker.setIcon(originalIcon);
                if (callback != null) callback.call();
            }
        });
        this.fadingMarker.setAnimation(animation);
        this.fadingMarker.startAnimation();
    }

    /** 传送到当前点 */
    @Override public void moveCamera(LatLng position) {
        // Posting waits until the MapView is laid out, so its size is known; the screen anchor is
        // set 100 dp above the view's center, while the camera move below starts at once.
        mMapView.post(() -> aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2-DisplayUtil.dp2px(getContext(),100)));
        moveCamera(position, true, 0);
    }

    @Override public void showPolyline(List<LatLng> waypointLatLngList, int paddingTop, int paddingBottom) {
        if (waypointLatLngList != null && waypointLatLngList.size() > 0) {
            LatLngBounds.Builder build = new LatLngBounds.Builder();

            // paddingX is computed once from DEFAULT_PADDING dp; top and bottom padding are
            // converted from the given dp values on each call, or set to DEFAULT_PADDING when not
            // positive.
            if (paddingX == Integer.MIN_VALUE) paddingX = DisplayUtil.dp2px(getContext(), DEFAULT_PADDING);
            if (paddingTop > 0) this.paddingTop = DisplayUtil.dp2px(getContext(), paddingTop);
            else this.paddingTop = DEFAULT_PADDING;
            if (paddingBottom > 0) this.paddingBottom = DisplayUtil.dp2px(getContext(), paddingBottom);
            else this.paddingBottom = DEFAULT_PADDING;

            for (LatLng point : waypointLatLngList) {
                build.include(point);
            }
            // Stops when the bounds have no corners.
            if (build.build().northeast == null) return;
            // If the points span less than 0.000005 degrees in latitude or longitude, as a single
            // point does, fitting bounds would be degenerate, so the camera centers on the
            // northeast corner at zoom 12 instead.
            if (build.build().northeast.latitude - build.build().southwest.latitude < 0.000005d ||
                build.build().northeast.longitude - build.build().southwest.longitude < 0.000005d) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(build.build().northeast, 12f));
                return;
            }
            // Fits all points with paddingX on the left and right and the computed top and bottom
            // padding.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(build.build(), paddingX, paddingX, this.paddingTop, this.paddingBottom));
        }
    }

    /** 传送到选中点 */
    @Override public void showDot(PointsEntity.DotsBean dot) {
        // With a current selection, the selected marker's options are replaced by a car-count
        // marker for this dot at its coordinates; otherwise the marker indexed under the dot's id,
        // if any, becomes the selection and gets the same icon.
        selectedDot = dot;
        if (selectedMarker != null) {
            LatLng latLng = new LatLng(Double.parseDouble(selectedDot.getLatitude()), Double.parseDouble(selectedDot.getLongitude()));
            MarkerOptions options = new MarkerOptions()
                .draggable(false)
                .icon(MarkerUtils.createCarCountMarker(getContext(), selectedDot, 0))
                .position(latLng)
                .anchor(0, 1);
            selectedMarker.setMarkerOptions(options);
        } else {
            Marker marker = markerMap.get("" + dot.getId());
            if (marker!=null) {
                selectedMarker = marker;
                selectedMarker.setIcon(MarkerUtils.createCarCountMarker(getContext(), dot, 0));
            }
        }
    }

    /**
     * Dispatches on withAnimation: true gives an unindexed bubble marker, false an indexed
     * car-count marker; both animate in, and null is returned either way.
     */
    @Override public Marker addDotMarker(PointsEntity.DotsBean dotsBean, boolean withAnimation, int bubbleType) {
        if (dotsBean == null) return null;
        if (withAnimation) {
            addPlainMarker(dotsBean, bubbleType);
        } else {
            addDotMarker(dotsBean, bubbleType);
        }
        return null;
    }

    /** 气泡样式的网点，不记录到markerMap */
    private void addPlainMarker(PointsEntity.DotsBean entity, int bubbleType) {
        LatLng latLng = new LatLng(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()));
        MarkerOptions options = new MarkerOptions()
            .draggable(false)
            .icon(MarkerUtils.createBubbleMarker(getContext(), entity, bubbleType))
            .position(latLng)
            .anchor(0, 1);
        Marker marker = aMap.addMarker(options);

        // Scales both axes from 0 to 1 over 100 ms.
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        marker.setAnimation(animation);
        marker.startAnimation();
        // Attaching the dot lets onMarkerClick and the info window read it back.
        marker.setObject(entity);
    }

    private Marker addDotMarker(PointsEntity.DotsBean entity, int bubbleType) {
        LatLng latLng = new LatLng(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()));
        MarkerOptions options = new MarkerOptions()
            .draggable(false)
            .icon(MarkerUtils.createCarCountMarker(getContext(), entity, bubbleType))
            .position(latLng)
            .anchor(0, 1);
        Marker marker = aMap.addMarker(options);

        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        marker.setAnimation(animation);
        marker.startAnimation();
        marker.setObject(entity);

        // Indexing by id lets clearMap, showKeyword, removeDot and showDot find this marker later.
        markerMap.put("" + entity.getId(), marker);

        return marker;
    }

    /** 初始化地图 */
    private void initMap(Bundle savedInstanceState) {
        // onCreate must reach the MapView before getMap. The style is applied whenever aMap is
        // obtained from a new MapView.
        mMapView.onCreate(savedInstanceState);
        AMap map = mMapView.getMap();
        if (aMap != map) {
            aMap = map;
            initMapStyle();
        }

        // Routes marker taps to onMarkerClick.
        aMap.setOnMarkerClickListener(MapFragment.this);

        /* 设置地图交互内容 */
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);/* 地图放大缩小控件 */
        // Zoom buttons and pinch gestures scale around the screen center rather than the touch
        // point.
        uiSettings.setZoomInByScreenCenter(true);
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        uiSettings.setLogoBottomMargin(-50);// 隐藏logo

        /* 蓝点样式 */
        locationStyle = new MyLocationStyle();
        // A transparent stroke and fill hide the accuracy circle and leave only the custom icon.
        locationStyle.strokeColor(getContext().getResources().getColor(R.color.transparent));
        locationStyle.radiusFillColor(getContext().getResources().getColor(R.color.transparent));
        locationStyle.anchor(0.5f, 0.5f);
        // Location updates every 2000 ms; the icon rotates with the heading without re-centering
        // the map.
        locationStyle.interval(2000);
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);

        /* 设置缩放级别 */
        aMap.setMinZoomLevel(10);
        // Zoom is limited to 10–19, and MAX_ZOOM_VISIBLE 15 lies inside that range, so the
        // operating area can be both shown and hidden.
        aMap.setMaxZoomLevel(19);

        aMap.setOnMapClickListener(latLng -> {
            // Every map tap posts a MapEvent on the default EventBus, whatever the order status.
            EventBus.getDefault().post(new MapEvent(309));
            // Only while BOOKING does a blank tap shrink the enlarged marker, clear the selection
            // when the animation ends, and remove the dot area.
            if (orderManager.getOrderStatus() == OrderStatus.BOOKING) {
                animateMarkerOut(MapFragment.this::resetSelection); // 判断是不是点到地图的其它空白地区了
                clearPathPolygon();
            }
        });
    }

    /**
     * Holds the distance TextView of one inflated info-window layout; getInfoWindow creates a new
     * holder on each call.
     */
    static class DriverBubbleHolder {
        @BindView(R.id.tv_distance) TextView mTvBubbleDistance;
        View view;

        DriverBubbleHolder(View view) {
            this.view = view;
            // Fills mTvBubbleDistance through the generated binding class.
            ButterKnife.bind(this, view);
        }

        public TextView getDistanceView() {
            return mTvBubbleDistance;
        }

        public void setDistanceView(TextView distanceView) {
            this.mTvBubbleDistance = distanceView;
        }
    }

    /** 方向传感器监听，目前只读取方向和地图角度，不做处理 */
    SensorEventListener compassListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float mOrientationAngle = event.values[0];
                CameraPosition mCameraPosition = aMap.getCameraPosition();
                float mCameraBearing = mCameraPosition.bearing;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


}
