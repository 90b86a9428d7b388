package jalvaro.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.log.util.Logger;
import app.messages.CountedMessage;
import app.messages.NegativeCodeMessage;
import jalvaro.cn.R;

/**
 * WeChat calls this screen by name (&lt;package&gt;.wxapi.WXEntryActivity) with the answer to a
 * login or share request. A granted login posts CountedMessage code 3 with the auth code, which
 * LoginPresenter exchanges for an access token; a share answer posts NegativeCodeMessage with
 * WeChat's errCode (0 shared, -2 cancelled, -3 failed). The screen has no view and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // An intent that is not WeChat's answer is dropped and the screen closes.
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
        Logger.d("微信回调 type:" + resp.getType() + " errCode:" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only a granted login carries a code; a refused or cancelled one posts nothing.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new CountedMessage(CountedMessage.FLAG_THREE, ((SendAuth.Resp) resp).code));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            EventBus.getDefault().post(new NegativeCodeMessage(resp.errCode));
        }
        finish();
    }
}
