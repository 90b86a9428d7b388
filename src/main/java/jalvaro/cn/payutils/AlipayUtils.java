/*
 * Runs Alipay payment and payV2 calls on worker threads and turns each result into a PayEvent on
 * the EventBus. pay and payV2 each start a new thread. The thread builds a PayTask from the shared
 * static context, waits for the SDK call, and hands the result to payHandler as a Message tagged
 * with a flag. handleMessage then maps the status string to a PayEvent. getInstance must be called
 * first: it stores the context that checkAliPayInstalled, the tasks and the check toast all read,
 * and each call replaces it.
 */
package jalvaro.cn.payutils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.log.util.Logger;

import com.alipay.sdk.app.PayTask;

import app.messages.PayEvent;

import jalvaro.cn.common.base.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtils {
    /**
     * Static and overwritten on every getInstance call, so all methods act on the context of the
     * latest caller.
     */
    private static Context mContext;
    /**
     * These Message.what tags route worker results to the matching handleMessage branch. Nothing
     * in this class sends SDK_CHECK_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int SDK_AURIZONTION_FLAG=3;
    private static AlipayUtils instance;
    /**
     * A Handler built without a Looper binds to the thread that creates the singleton. SDK results
     * computed on worker threads are therefore handled back on that thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Every pay result posts exactly one PayEvent whose first argument is 2. Any
                    // status not matched below falls into the last branch.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Logger.d("支付宝支付结果code：" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        EventBus.getDefault().post(new PayEvent(2, 1));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        EventBus.getDefault().post(new PayEvent(2, 5));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //用户取消
                        EventBus.getDefault().post(new PayEvent(2, 4));
                    }else if (TextUtils.equals(resultStatus, "5000")) {
                        EventBus.getDefault().post(new PayEvent(2, 6));
                    } else {
                        //其他值判断为支付失败
                        EventBus.getDefault().post(new PayEvent(2, 2));

                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                case SDK_AURIZONTION_FLAG: {
                    @SuppressWarnings("unchecked")
                     AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Logger.d("支付宝授权结果"+authResult.toString());
                        // 判断resultStatus 为“9000”
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post(new PayEvent(3, 8));
                        }else if (TextUtils.equals(resultStatus, "6001")) {
                          //用户取消
                         } else{
                          //其他值判断为失败
                            EventBus.getDefault().post(new PayEvent(3, 7));
                        }

                    break;
                }
                default:
                    break;
            }
        }
    };
    public static AlipayUtils getInstance(Context context){
        mContext=context;
        // Double-checked lock: the outer test skips locking once the instance exists. The inner
        // test stops two threads that both passed the first test from each building an instance.
        if (instance==null){
            synchronized (AlipayUtils.class){
                if (instance==null){
                    instance=new AlipayUtils();
                }
            }
        }
        return instance;
    }
    /**
     * 判断支付宝是否安装
     */
    public static boolean checkAliPayInstalled() {
        // True when some installed app resolves the alipays scheme. It reads the static context,
        // so getInstance must have been called first.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
        return componentName != null;
    }

    /**
     * 支付宝支付
     */
    public  void pay(final String orderInfo) {
        Runnable payRunnable = () -> {
                // PayTask.pay returns its result synchronously, so it runs on a new thread rather
                // than the caller's. The cast requires the stored context to be a BaseActivity.
                PayTask alipay = new PayTask((BaseActivity) mContext);
                String result = alipay.pay(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝授权登录
     * **/
    public void payV2(final String orderInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {

                // Unlike pay, this casts to Activity and gets a map back. The map is sent under
                // SDK_AURIZONTION_FLAG to the authorization branch of handleMessage.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_AURIZONTION_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
