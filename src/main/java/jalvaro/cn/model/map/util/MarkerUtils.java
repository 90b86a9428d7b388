/*
 * Turns inflated marker layouts into map marker icons and answers geometry questions for the map
 * screen. Each dot-marker method inflates a fresh layout and sets one OverLayView display state.
 * It then renders only that view through viewToBitmap, and the map SDK wraps the bitmap as a
 * BitmapDescriptor. convertGpsToLatLng converts raw GPS fixes into the coordinate system the map
 * uses. Two ray-casting tests decide whether a point lies inside a polygon, one over LatLng lists
 * and one over GeoPoint arrays.
 */
package jalvaro.cn.model.map.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.utils.ToastUtil;

import app.log.util.Logger;

import java.util.List;

public class MarkerUtils {
    public static Bitmap viewToBitmap(View view) {
        // The inflated marker views have no parent and are never laid out by a window, so this
        // method measures and lays them out itself before drawing. UNSPECIFIED lets the view take
        // the size its content asks for.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the origin with the measured size makes the drawing cache cover the whole
        // view.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Bitmap mNewdBitmap = Bitmap.createBitmap(bitmap);

        return mNewdBitmap;
    }

    public BitmapDescriptor createDescriptor(View view){
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(view));
    }

    /**
     * 车辆数
     * @param context
     * @param dotsBean
     * @return
     */
    public static BitmapDescriptor createCarCountMarker(Context context, PointsEntity.DotsBean dotsBean,int popType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent. Only the OverLayView inside it is rendered
        // below, so the outer root of marker_dot_view does not appear in the icon.
        View markerView = layoutInflater.inflate(R.layout.marker_dot_view, null);
        OverLayView overLayView = markerView.findViewById(R.id.overlayview);
        // popType 0 shows the count with a full or empty icon, and popType 1 shows the return icon
        // without a count; see OverLayView.setTvCarsCount.
        overLayView.setTvCarsCount(dotsBean.getRemind_car(),popType);
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(overLayView));


    }

    /**
     * 选中车点
     * @param context
     * @param dotsBean
     * @return
     */
    public static BitmapDescriptor createSelectMarker(Context context, PointsEntity.DotsBean dotsBean, List<SpannableString> list) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View markerView = layoutInflater.inflate(R.layout.marker_dot_view, null);
        OverLayView overLayView = markerView.findViewById(R.id.overlayview);
        // Each list entry is appended to the select text in order. A fresh view per call keeps
        // earlier selections from piling up.
        overLayView.showSelectState(list);
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(overLayView));


    }

    /**
     * 地图车辆图标
     * @param context
     * @param car
     * @return
     */
    public static BitmapDescriptor createCarMarker(Context context, CarEntity car) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View markerView = layoutInflater.inflate(R.layout.marker_car_view, null);
        // Unlike the dot markers, the whole inflated layout is rendered here rather than an inner
        // OverLayView.
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerView));
    }

    public static BitmapDescriptor createBubbleMarker(Context context, PointsEntity.DotsBean dotsBean,int popType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View markerView = layoutInflater.inflate(R.layout.marker_dot_view, null);
        OverLayView overLayView = markerView.findViewById(R.id.overlayview);
        overLayView.setBubbleShow(popType);
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(overLayView));
    }

    public static LatLng convertGpsToLatLng(double latitude, double longitude, Context context) {
        CoordinateConverter converter  = new CoordinateConverter(context);
        // DPoint takes latitude first, matching this method's parameter order.
        DPoint desLatLng = new DPoint(latitude, longitude);
        converter.from(CoordinateConverter.CoordType.GPS);
        DPoint dPoint = null;
        // desLatLng待转换坐标点 DPoint类型
        try {
            // coord sets the source point and convert returns it in the target coordinate system.
            converter.coord(desLatLng);
            // 执行转换操作
            dPoint = converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LatLng(dPoint.getLatitude(),dPoint.getLongitude());
    }

    /**
     * 判断点是否在多边形内
     *
     * @param point
     * @param gonPoints
     * @return
     */
    public static boolean isPointInPolygon(LatLng point, List<LatLng> gonPoints) {
        // Ray casting: a ray runs from the point toward smaller longitude. An edge crosses it when
        // the edge's latitude span holds the point's latitude and its crossing longitude is below
        // the point's. Each crossing flips flag, so an odd count means inside.
        boolean flag = false;
        int gonCount = gonPoints.size();
        if (gonCount < 3) {
            // Fewer than three points cannot enclose an area, so a toast is shown and false is
            // returned.
            ToastUtil.getInstance().toast("区域网点必须大于三个点");
            return flag;
        }
        for (int i = 0; i < gonPoints.size(); i++) {
            int sp = i + 1;//最后一点之后没有边
            //满足latitude在点之间，且点的longitude在边的延长线上即可
            if (sp <= gonPoints.size() - 1 && ((point.latitude >= gonPoints.get(i).latitude && point.latitude < gonPoints.get(sp).latitude) || (point.latitude >= gonPoints.get(sp).latitude && point.latitude < gonPoints.get(i).latitude))) {
                if (Math.abs(gonPoints.get(i).latitude - gonPoints.get(sp).latitude) > 0) {
                    // Linear interpolation of the edge's longitude at the point's latitude.
                    // Example: an edge from (lat 0, lng 0) to (lat 10, lng 10) with the point at
                    // lat 5 gives 0 - ((0-10)*(0-5))/(0-10) = 5.
                    double value = gonPoints.get(i).longitude - ((gonPoints.get(i).longitude - gonPoints.get(sp).longitude) * (gonPoints.get(i).latitude - point.latitude)) / (gonPoints.get(i).latitude - gonPoints.get(sp).latitude);
                    if (value < point.longitude) {
                        flag = !flag;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Runs the same ray-casting test over GeoPoint corners. Unlike isPointInPolygon, it joins the
     * last corner back to the first and returns false without a toast for fewer than three
     * corners.
     */
    public static boolean isPointInPolygonPoints(double longitude, double latitude, GeoPoint[] gpsPoints) {
        //少于3个点，直接返回false
        if (gpsPoints.length < 3) {
            return false;
        }
        int len = gpsPoints.length;
        Logger.d("--------len:"+len);
        int i;
        //各点和后一点作为直线,最后一点和第一点作为最后一条直线,依次取直线
        double x1 = 0, x2 = 0, y1 = 0, y2 = 0;
        boolean status = false;
        for (i = 0; i < len; i++) {
            if (i == len - 1) {
                //最后点与第一点形成直线
                y1 = gpsPoints[i].getLongitude();
                x1 = gpsPoints[i].getLatitude();
                y2 = gpsPoints[0].getLongitude();
                x2 = gpsPoints[0].getLatitude();
            } else {
                //当前点与后一点形成直线
                y1 = gpsPoints[i].getLongitude();
                x1 = gpsPoints[i].getLatitude();
                y2 = gpsPoints[i + 1].getLongitude();
                x2 = gpsPoints[i + 1].getLatitude();
            }
            // Example: corners (lng,lat) (0,0), (10,0), (10,10), (0,10) and point (5,5). Only
            // edges B→C and D→A span latitude 5. B→C crosses at longitude 10, which is not below
            // 5, while D→A crosses at 0 < 5, so status flips once to true.
            if (latitude >= x2 && latitude < x1 || latitude >= x1 && latitude < x2) {
                double x = y1 - (y1 - y2) * (x1 - latitude) / (x1 - x2);
                if (Math.abs(x1 - x2) > 0) {
                    if (x < longitude) {
                        status = !status;
                    }
                }
            }
        }
        return status;
    }
}
