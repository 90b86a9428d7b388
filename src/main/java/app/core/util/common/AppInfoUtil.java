package app.core.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Information about the installed app.
 */
public final class AppInfoUtil {

    private AppInfoUtil() {
    }

    /** The app's versionName, or "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
