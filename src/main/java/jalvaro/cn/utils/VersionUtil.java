/*
 * Reads the OS release string and this app's version name; a failed package lookup yields the
 * empty string, not null, so callers can use the result directly.
 */
package jalvaro.cn.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 版本信息
 */
public class VersionUtil {

    private VersionUtil() {
    }

    /** 系统版本号，如 "9" */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 应用版本名（versionName），取不到时为空串 */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
