// Stand-in for JPush's service.JCommonService (cn.jpush.android, not served by any registry).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push service an app declares; the stand-in does no work and allows no binding. */
public class JCommonService extends Service {

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
