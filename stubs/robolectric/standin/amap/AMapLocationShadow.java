/*
 * Stand-in for the AMap location SDK's positioning (AMapLocationClient), which locates through
 * AMap's servers from cell and Wi-Fi scans and can't be had here. A Robolectric shadow: a started
 * client reports one fix to its listener, from the device's last known GPS position (a test
 * places the device through LocationManager), carrying the district code and the city (name and
 * code) the test gives as AMap's reverse lookup of that place; with no position it reports error
 * 12, as the SDK does when it can't locate. Use with @Config(shadows = AMapLocationShadow.class,
 * instrumentedPackages = "com.amap.api.location").
 */
package standin.amap;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AMapLocationClient.class)
public class AMapLocationShadow {
    /** District code of the place the device stands in (AMap's lookup for the fix). */
    public static String adCode = "330106";
    /** The city of that place, its name and its code. */
    public static String city = "杭州市", cityCode = "0571";
    private Context context;
    private AMapLocationListener listener;
    private boolean started;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onLocationChanged(fix());
        });
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected AMapLocation getLastKnownLocation() {
        return fix();
    }

    @Implementation
    protected void onDestroy() {
        started = false;
    }

    private AMapLocation fix() {
        Location gps = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        AMapLocation location = new AMapLocation(gps == null ? new Location(LocationManager.GPS_PROVIDER) : gps);
        if (gps == null) {
            location.setErrorCode(12);
        } else {
            location.setAdCode(adCode);
            location.setCity(city);
            location.setCityCode(cityCode);
        }
        return location;
    }
}
