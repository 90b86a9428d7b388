// Stand-in for JPush's service.JPushMessageReceiver (cn.jpush.android, not served by any registry).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/** Base of the receiver told the outcome of alias, tag and mobile-number operations (the stand-in sends none). */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
