/*
 * Builds a vertical list of four 50 dp rows in code and places it at the bottom of the window at
 * full width. Three rows build a map app URI from the stored coordinates and send it as an intent
 * limited to that app's package; the fourth closes the sheet. The URI builders read the fields
 * when a row is tapped, so coordinates set after show still apply. fromA and drive decide, from
 * hasA and type, whether a start point is sent and which travel mode is asked for.
 */
package jalvaro.cn.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalvaro.cn.R;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.ToastUtil;

/**
 * Bottom sheet offering AMap, Baidu Map and Tencent Map to navigate from A to B (GCJ-02, as AMap
 * reports them). A is the phone's position set with setLatitude_A; without it, or with type "0",
 * the map app starts from its own current location. Type "0" (to a return point, in the car)
 * plans a drive; otherwise (to the car or a station, on foot) a walk.
 */
public class OrderStatusDialog extends Dialog {

    private static final String NAME_A = "我的位置";
    private static final String NAME_B = "目的地";
    /**
     * Null through the one-argument constructor, which behaves like any type other than "0".
     */
    private final String type;
    /**
     * False until setLatitude_A; without it A stays 0,0 and is never sent.
     */
    private boolean hasA;
    private double latitudeA;
    private double longitudeA;
    private double latitudeB;
    /**
     * B stays 0,0 if its setters are not called.
     */
    private double longitudeB;

    public OrderStatusDialog(Context context) {
        this(context, null);
    }

    public OrderStatusDialog(Context context, String type) {
        super(context, R.style.bottom_light_dialog);
        this.type = type;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        addItem(root, "高德地图", v -> navigate("com.autonavi.minimap", "高德地图", amapUri()));
        addItem(root, "百度地图", v -> navigate("com.baidu.BaiduMap", "百度地图", baiduUri()));
        addItem(root, "腾讯地图", v -> navigate("com.tencent.map", "腾讯地图", tencentUri()));
        addItem(root, "取消", v -> dismiss());
        setContentView(root);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // A tap outside the sheet closes it.
        setCanceledOnTouchOutside(true);
    }

    private void addItem(LinearLayout root, String text, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(getContext().getResources().getColor(R.color.text_main));
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(listener);
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 50f)));
    }

    public void setLatitude_A(double latitude, double longitude) {
        this.hasA = true;
        this.latitudeA = latitude;
        this.longitudeA = longitude;
    }

    /**
     * Returns this so the two B setters can be chained.
     */
    public OrderStatusDialog setLATITUDE_B(double latitude) {
        this.latitudeB = latitude;
        return this;
    }

    public OrderStatusDialog setLONGTITUDE_B(double longitude) {
        this.longitudeB = longitude;
        return this;
    }

    private boolean fromA() {
        // For example, with A set and type "1" the start is sent; with type "0" or no A the map
        // app picks its own start.
        return hasA && !"0".equals(type);
    }

    private boolean drive() {
        return "0".equals(type);
    }

    private String amapUri() {
        // The start parameters are added only when fromA() holds, and the Chinese names are
        // URI-encoded.
        return "amapuri://route/plan/?sourceApplication=" + getContext().getPackageName()
                + (fromA() ? "&slat=" + latitudeA + "&slon=" + longitudeA + "&sname=" + Uri.encode(NAME_A) : "")
                + "&dlat=" + latitudeB + "&dlon=" + longitudeB + "&dname=" + Uri.encode(NAME_B)
                + "&dev=0&t=" + (drive() ? 0 : 2);
    }

    private String baiduUri() {
        // origin and destination each pack coordinates and a name into one encoded value; without
        // fromA() the origin parameter is left out entirely.
        return "baidumap://map/direction?"
                + (fromA() ? "origin=" + Uri.encode("latlng:" + latitudeA + "," + longitudeA + "|name:" + NAME_A) + "&" : "")
                + "destination=" + Uri.encode("latlng:" + latitudeB + "," + longitudeB + "|name:" + NAME_B)
                + "&coord_type=gcj02&mode=" + (drive() ? "driving" : "walking") + "&src=" + getContext().getPackageName();
    }

    private String tencentUri() {
        // This URI always has a start: when fromA() is false, the literal CurrentLocation takes
        // the place of coordinates.
        return "qqmap://map/routeplan?type=" + (drive() ? "drive" : "walk")
                + "&from=" + Uri.encode(NAME_A) + "&fromcoord=" + (fromA() ? latitudeA + "," + longitudeA : "CurrentLocation")
                + "&to=" + Uri.encode(NAME_B) + "&tocoord=" + latitudeB + "," + longitudeB
                + "&referer=" + getContext().getPackageName();
    }

    /**
     * Opens the map app on the route; when it is not installed a toast says so and the sheet
     * stays open.
     */
    private void navigate(String packageName, String appName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limiting the intent to one package makes a missing app raise ActivityNotFoundException
        // instead of opening another handler.
        intent.setPackage(packageName);
        // NEW_TASK lets startActivity work when the dialog's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
            // The sheet is dismissed only after a successful start, so it stays open behind the
            // toast.
            dismiss();
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().toast("未安装" + appName);
        }
    }
}
