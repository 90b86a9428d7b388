package jalvaro.cn.broadcastreceiver;

import android.content.Context;

import app.log.util.Logger;

import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送别名、标签、手机号操作结果的处理：成功时记下结果，失败时记下错误码和操作序号
 */
public class JPushResultHandler {
    private static final String TAG = "JIGUANG-Result";
    private static final JPushResultHandler INSTANCE = new JPushResultHandler();

    private JPushResultHandler() {
    }

    public static JPushResultHandler getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        report("alias " + message.getAlias(), message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        report("check tag " + message.getCheckTag() + " bound=" + message.getTagCheckStateResult(), message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        report("mobile " + message.getMobileNumber(), message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        report("tags " + message.getTags(), message);
    }

    /** errorCode 0 is success; any other code is JPush's failure reason for that sequence. */
    private void report(String operation, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            Logger.d(TAG, operation + " 成功, sequence=" + message.getSequence());
        } else {
            Logger.e(TAG, operation + " 失败, errorCode=" + message.getErrorCode() + ", sequence=" + message.getSequence());
        }
    }
}
