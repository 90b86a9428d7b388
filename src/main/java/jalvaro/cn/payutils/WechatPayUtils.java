/*
 * Wraps one registered WeChat API handle that sends login and payment requests, and refuses either
 * one when WeChat is absent or too old to pay. getInstance builds the handle from the first
 * context it is given, and later contexts are ignored.
 */
package jalvaro.cn.payutils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import jalvaro.cn.R;
import jalvaro.cn.utils.ToastUtil;

/**
 * 微信登录及支付工具类
 * **/
public class WechatPayUtils {
    private static WechatPayUtils wechatAliUtils;
    private Context mContext;
    private IWXAPI api;
    public WechatPayUtils(Context mContext){
        this.mContext=mContext;
        // The same app id string from resources both creates the handle and registers it, once,
        // before any request is sent.
        api = WXAPIFactory.createWXAPI(mContext, mContext.getResources().getString(R.string.APP_ID_WX));
        api.registerApp(mContext.getResources().getString(R.string.APP_ID_WX));
    }
    public static WechatPayUtils getInstance(Context mcon){
        // Not synchronized, and the first caller's context is the one kept.
        if(wechatAliUtils==null){
            wechatAliUtils=new WechatPayUtils(mcon);
        }
        return wechatAliUtils;
    }
    // 未安装微信或版本不支持时提示并返回true
    public boolean isInstalled(){
        // The same check gates login as well as payment, so an install too old to pay also blocks
        // wxLogin.
        boolean isPaySupported = api.isWXAppInstalled()&&api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtil.getInstance().toast("未安装微信，请先安装微信");
            return true;
        }
        return false;
    }

    /**发起微信登录********/
    public void wxLogin(){
        if(isInstalled())return;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_honeygo_login";
        api.sendReq(req);
    }

    /**发起微信支付**/
    public void wxPay(WxPayBean result, Context mcon){
        // A null bean returns silently with no toast. Every signed field comes from the bean; only
        // packageValue and extData are fixed here.
        if(result==null)return;
        if(isInstalled())return;
        PayReq req = new PayReq();
        req.appId = result.getAppId();
        req.partnerId = result.getPartnerId();
        req.prepayId = result.getPrepayId();
        //随机串
        req.nonceStr = result.getNonceStr();
        //时间戳
        req.timeStamp = result.getTimeStamp();
        req.packageValue = "Sign=WXPay";
        //签名
        req.sign = result.getSign();
        req. extData = "app data";
        api.sendReq(req);
    }
}
