// Stand-in for JPush's api.JPushInterface (cn.jpush.android, not served by any registry): a plain
// push service that connects nowhere.
package cn.jpush.android.api;

import android.content.Context;

/** Push-service entry points. There is no push server here, so each call does nothing. */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** Clears the device's tags; with no server there are none to clear. */
    public static void cleanTags(Context context, int sequence) {
    }
}
