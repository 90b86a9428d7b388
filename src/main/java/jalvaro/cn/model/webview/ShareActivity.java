/*
 * Hosts a web page from a URL passed in the intent and exposes itself to the page's JavaScript
 * under the name "share". When the page calls shareAction with JSON, the JSON is parsed into a
 * ShareInfoEntity and sent as a UMeng web share to the platform that start() stored in a static
 * field. The share listener reports the outcome on the EventBus as a NegativeCodeMessage. Sharing
 * to platform "1" also sets two flags, and onRestart checks them when the activity comes back
 * while the app is not in the foreground.
 */
package jalvaro.cn.model.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import app.messages.NegativeCodeMessage;
import org.greenrobot.eventbus.EventBus;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BaseWebView;
import jalvaro.cn.date.entity.ShareInfoEntity;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.ToastUtil;
import jalvaro.cn.view.HeadView;

import java.util.List;

public class ShareActivity extends BaseWebView {


    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.img_head_left)
    ImageView mImageLeft;

    @BindView(R.id.tx_head_title)
    TextView tvTitle;

    @BindView(R.id.img_head_right)
    ImageView mImageImageRight;
    private UMWeb shareWebPage;
    private String cachedTitle,cachedImage,cachedUrl,cachedDescription;

    /*分享渠道，1:微信好友，2:微信朋友圈*/
    private static String sharePlatform;

    /**
     * Without a network this shows a toast and returns, so neither the platform is stored nor the
     * activity started. The platform is kept in a static field rather than the intent, so
     * shareInfo reads whatever value the last successful call stored.
     */
    public static void start(Context context, String url, String platform) {
        if (!NetUtil.isNetworkAvailable(context)) {
            ToastUtil.getInstance().toast(R.string.network_error);
            return;
        }
        sharePlatform = platform;
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Shows the String carried in a message's obj as a toast; obj must be a String or the cast
     * fails.
     */
    private  Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String string = (String) msg.obj;
            ToastUtil.getInstance().toast(string);
        }
    };

    /**
     * Maps share outcomes to EventBus codes: result posts CODE_OK, error posts CODE_FATAL and
     * cancel posts CODE_ERROR, while onStart posts nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            EventBus.getDefault().post(new NegativeCodeMessage(NegativeCodeMessage.CODE_OK));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            EventBus.getDefault().post(new NegativeCodeMessage(NegativeCodeMessage.CODE_FATAL));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            EventBus.getDefault().post(new NegativeCodeMessage(NegativeCodeMessage.CODE_ERROR));
        }
    };




    /**
     * 分享
     * @param json
     */
    private void shareWithJson(String json) {
        // The JSON's imgurl, url, title and content fields become the thumbnail, link, title and
        // description in shareInfo.
        ShareInfoEntity infoEntity = new Gson().fromJson(json,ShareInfoEntity.class);
        shareInfo(infoEntity);
    }

    /**
     * Only a share to platform "1" sets both flags true, and onRestart clears both once its
     * condition holds, so its branch runs at most once per such share.
     */
    boolean awaitingWeChatReturn=false;
    boolean shouldCheckReturn =true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        mHeadView.setRightImageVisibility(false);
        // The URL from start() goes into the inherited url field before the web view is
        // initialised and loaded.
        url = getIntent().getStringExtra("url");
        app.log.util.Logger.d(url);
        initWebView();
        loadWebData();

        //注册js通信类，实现js调用原生App
        webView.addJavascriptInterface(this, "share");//share 是js调用的别称
        // Page title changes are forwarded to the header view.
        setRefreshTitleListener(mHeadView::setTitle);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        app.log.util.Logger.d("onRestart");
        //已跳转到微信且应用不在前台——说明留在了微信
        if (awaitingWeChatReturn && shouldCheckReturn && !DisplayUtil.isAppForeground(this)) {
            // Clearing both flags stops later restarts from repeating this branch until shareInfo
            // sets them again.
            shouldCheckReturn = false;
            awaitingWeChatReturn = false;
            app.log.util.Logger.d("说明留在了微信，执行相关操作");
        }
    }


    @JavascriptInterface
    public void shareAction(String json) {//h5端调用shareAction进行分享功能时，必须传递json（title content url imgurl）这几个参数。
        app.log.util.Logger.d("shareAction.json", json);
        // The install check runs before parsing, so without the app the page gets only a toast and
        // nothing is shared.
        if (isWeChatInstalled(this)) {
            shareWithJson(json);
        } else {
            toast("未安装微信，请先安装微信");
        }
    }


    private void shareInfo(ShareInfoEntity shareInfoEntity) {
        UMImage image = new UMImage(this, shareInfoEntity.getImgurl());//网络图片

        shareWebPage = new UMWeb(shareInfoEntity.getUrl());
        shareWebPage.setTitle(shareInfoEntity.getTitle());
        shareWebPage.setThumb(image);
        shareWebPage.setDescription(shareInfoEntity.getContent());
        ShareAction shareAction = new ShareAction(this);
        // A null platform is switched as "", avoiding a NullPointerException. Example: start(ctx,
        // url, "2") selects WEIXIN_CIRCLE and leaves the flags alone, and any value other than "1"
        // or "2" sets no platform at all.
        switch (sharePlatform == null ? "" : sharePlatform){
            case "1":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                //标明等会儿要跳转到另外一个应用了
                awaitingWeChatReturn=true;
                shouldCheckReturn = true;
                break;
            case "2":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }

        // The listener set here decides which NegativeCodeMessage is posted once the share ends.
        shareAction.withMedia(shareWebPage)
                .setCallback(shareListener)
                .share();
    }

    //判断微信是否安装
    public static boolean isWeChatInstalled(Context context) {
        // Lists every installed package and compares names one by one, returning true at the first
        // match. It returns false when the list is null or no name matches.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
