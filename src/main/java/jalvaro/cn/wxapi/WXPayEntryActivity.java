package jalvaro.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.log.util.Logger;
import app.messages.PayEvent;
import jalvaro.cn.R;

/**
 * WeChat calls this screen by name (&lt;package&gt;.wxapi.WXPayEntryActivity) with the answer to
 * the PayReq that WechatPayUtils sent. It posts a PayEvent on channel 1 (WeChat) with the result
 * the pay screens read: 1 paid, 4 cancelled, 2 failed. The server stays the judge of the payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** PayEvent channel of a WeChat payment (2 and 3 are Alipay's). */
    private static final int CHANNEL_WECHAT = 1;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.APP_ID_WX), false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d("微信支付结果 errCode:" + resp.errCode + " " + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int result;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = 1;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = 4;
            } else {
                result = 2;
            }
            EventBus.getDefault().post(new PayEvent(CHANNEL_WECHAT, result));
        }
        finish();
    }
}
