/*
 * Decides whether the device's connection is good enough, and can also ping the server host.
 * netIsGood stores the caller's Context in a static field that the private helpers read, then
 * takes one of two paths. On Wi-Fi it asks for a 0–4 signal level and counts 3 or more as good;
 * otherwise it inspects cell info, where only a strong LTE cell counts as good. ping runs the
 * system ping command against the host of the configured base URL and reports success by its exit
 * status.
 */
package jalvaro.cn.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import jalvaro.cn.common.network.NetUrlConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

public final class NetQualityUtil {
    /**
     * Set on every netIsGood call and read by isWifi, isMobileSingleGood and obtainWifiInfo, so
     * those helpers work only after netIsGood has run; it holds whatever Context was passed last.
     */
    private static Context mContext;

    /**
     * 判断手机WIFI
     */
    private static boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info == null) {
            // No active network: not Wi-Fi, as with a mobile connection.
            return false;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // 这种情况表示手机网络连接
            return false;
        } else {
            return false;
        }

    }

    /**
     * 判断手机网络信号强度
     */
    private static boolean isMobileSingleGood() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE);
        // Cell info is read only once coarse location is granted. Otherwise the method asks for it
        // and returns false at once without waiting for the answer, so only a later call can see
        // cell data.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Because of this cast, the Context given to netIsGood must be an Activity whenever
            // the permission is missing; request code 1 identifies this request in the permission
            // result callback.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return false;
        }
        List<CellInfo> infos = telephonyManager.getAllCellInfo();
        CellInfo info;
        // The per-type CellInfo checks run only on API 17 and up, and only when getAllCellInfo
        // gave a list; otherwise the result falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (infos != null) {
                Iterator<CellInfo> iterator = infos.iterator();
                // Every branch for a handled type returns, so the first GSM, CDMA, WCDMA or LTE
                // cell in list order decides the result; cells of other types are skipped. GSM,
                // CDMA and WCDMA cells always give false, whatever their dBm.
                while (iterator.hasNext()) {
                    info = iterator.next();
                    if (info instanceof CellInfoGsm) {
                        int intensity = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
                        return false;
                    } else if (info instanceof CellInfoCdma) {
                        int intensity = ((CellInfoCdma) info).getCellSignalStrength().getDbm();
                        return false;
                    } else if (info instanceof CellInfoWcdma) {
                        int intensity;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            intensity = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
                        }

                        return false;
                    } else if (info instanceof CellInfoLte) {
                        // getLevel runs from 0 to 4, so an LTE cell counts as good only at level 3
                        // or 4; level 2, for example, gives false.
                        if (((CellInfoLte) info).getCellSignalStrength().getLevel() >= 3) {
                            return true;
                        }
                        return false;
                    }
                }
            }
        }
        // Reached when there is no cell list, on older API levels, or when no cell is of a handled
        // type.
        return false;
    }

    /**
     * 判断信号
     */
    public static boolean netIsGood(Context context) {
        mContext = context;
        boolean isGood = false;
        if (isWifi()) {
            int i = obtainWifiInfo();
            // obtainWifiInfo gives 0 to 4, so good Wi-Fi means one of the top two levels; level 2
            // is reported as not good.
            if (i >= 3) {
                isGood = true;
            }
        } else {
            // Any network that is not Wi-Fi, including no active network at all, is judged by the
            // cell signal.
            isGood = isMobileSingleGood();
        }

        return isGood;
    }

    /**
     * Wifi参数 获取
     */
    private static int obtainWifiInfo() {
        Integer level;

        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A null BSSID means the Wi-Fi interface is not associated with an access point, so level
        // falls to 0 and netIsGood treats the link as not good.
        if (wifiInfo.getBSSID() != null) {

            // 链接信号强度，5为获取的信号级别
            level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);

            //链接速度
            int speed = wifiInfo.getLinkSpeed();

            // SSID
            String ssid = wifiInfo.getSSID();
        } else {
            level = 0;
        }
        return level;
    }

    /**
     * 方法功能说明：ping一下网络；
     *
     * @param pingCount ping的次数
     */
    public static boolean ping(int pingCount, int pingWaitMilSec) {
        Runtime runtime = Runtime.getRuntime();
        StringBuffer pingResult = new StringBuffer();
        try {
            // Runs ping with -c as the number of echo requests and -w as its deadline, against
            // only the host part of the configured base URL, so any scheme, port or path in that
            // URL is not passed on.
            Process process = runtime.exec("ping -c " + pingCount + " -w "
                    + pingWaitMilSec + " " + Uri.parse(NetUrlConfig.getUrlBase()).getHost());
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            StringBuffer strb = new StringBuffer();
            String line = "";
            // All output is read before waitFor so the child process cannot block on a full output
            // pipe; the lines are joined with no separator.
            while ((line = bufferedReader.readLine()) != null) {
                strb.append(line);
            }
            pingResult.append(strb.toString() + "\n");
            Log.i("TTT", "result content : " + strb.toString());
            // ping exits with 0 when at least one reply came back, so any nonzero status, such as
            // every request timing out, is reported as unreachable.
            int status = process.waitFor();
            if (status == 0) {
                Log.i("TTT", "result = " + "successful~");
                pingResult.append("successful~");
                return true;
            } else {
                Log.i("TTT", "result = " + "failed~ cannot reach the IP address");
                pingResult.append("failed~ cannot reach the IP address");
                return false;
            }
        } catch (IOException e) {
            Log.i("TTT", "result = " + "failed~ IOException");
            pingResult.append("failed~ IOException");
            return false;
        } catch (InterruptedException e) {
            Log.i("TTT", "result = " + "failed~ InterruptedException");
            pingResult.append("failed~ InterruptedException");
            return false;
        } catch (Throwable e) {
            Log.i("TTT", "result = " + null);
            pingResult.append((String) null);
            throw e;
        }
    }

}
