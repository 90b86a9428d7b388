/*
 * Watches connectivity changes and reports them over the default EventBus, and answers on-demand
 * availability checks through NetUtil. Building the monitor registers a ConnectivityReceiver on
 * the given context. From then on, each connectivity broadcast becomes a SingleFlagMessage
 * carrying 1 and true when an active network is available, or 1 and false otherwise.
 */
package app.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.messages.SingleFlagMessage;

import jalvaro.cn.utils.NetUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class NetworkMonitor {
    private final Context context;
    private BroadcastReceiver receiver;

    @Inject
    public NetworkMonitor(Context context) {
        this.context = context;

        receiver = new ConnectivityReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Asks NetUtil afresh on each call rather than using the last broadcast, so it does not depend
     * on the receiver having fired yet.
     */
    public boolean isNetworkAvailable() {
        return NetUtil.isNetworkAvailable(context);
    }

    /**
     * Static, so it holds no reference to the monitor and reads the connectivity service from the
     * broadcast's own context.
     */
    private static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
                // A missing active network and one that reports itself not available both lead to
                // the false message.
                if (null != mNetworkInfo && mNetworkInfo.isAvailable()) {
                    //正常网络;
                    EventBus.getDefault().post(new SingleFlagMessage(1, true));
                }else{
                    //无网络;
                    EventBus.getDefault().post(new SingleFlagMessage(1, false));
                }
            }
        }
    }
}
