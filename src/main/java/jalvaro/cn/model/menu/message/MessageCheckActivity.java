/*
 * Handles one message or ad opened from an Intent. It reads msg_id, pushmsg_id, ad_id and ad_url,
 * reports them through onAdClick, and leaves the next step to whichever View2 callback the
 * presenter invokes: openMessage shows the ad page unless the url is "-99", and markAsRead just
 * returns home. The presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package jalvaro.cn.model.menu.message;

import android.content.Intent;
import android.os.Bundle;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.MessageInfoEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.webview.H5Activity;

import javax.inject.Inject;

public class MessageCheckActivity extends BaseActivity implements MessageContract.View2 {

    private String pushMsgId;

    private String adId;

    /**
     * presenter and userSession are set by the inject call in initDagger2; onCreate uses both, so
     * injection must have happened before it runs.
     */
    @Inject
    MessagePresenter presenter;

    @Inject
    UserRepository userSession;

    private String adUrl;

    private String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagecheck);
        presenter.subscribe();
        Intent intent = getIntent();
        msgId = intent.getStringExtra("msg_id");
        pushMsgId = intent.getStringExtra("pushmsg_id");
        adId = intent.getStringExtra("ad_id");
        adUrl = intent.getStringExtra("ad_url");
        // ad_url must be present in the Intent, since equals is called on it directly. For the
        // "-99" value the screen closes itself and, depending on the login state, opens
        // InvitationActivity or LoginActivity with isNeedJump set.
        if (adUrl.equals("-99")) {
            goHomeAndFinish();
            if (userSession.isLoggedIn()) { //已经登录
                Intent intentInvatation = new Intent(this, InvitationActivity.class);
                startActivity(intentInvatation);
            } else {
                Intent intentLogin = new Intent(this, LoginActivity.class);
                intentLogin.putExtra("isNeedJump", true);
                startActivity(intentLogin);
            }
        }
        // onAdClick still runs in the "-99" case, after finish has been requested; pos is -1
        // because this screen has no list position.
        presenter.onAdClick(msgId, pushMsgId, adId, -1, adUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void initDagger2() {
        DaggerMessageComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    /**
     * Starts MainActivity only when it is not already in the app's activity stack, so going home
     * never adds a second copy, then closes this screen.
     */
    private void goHomeAndFinish() {
        if (!MyApplication.getInstance().isInStack(MainActivity.class)) {
            MainActivity.start(this);
        }
        finish();
    }



    @Override
    public void onBackPressed() {
        goHomeAndFinish();
    }

    /**
     * The check screen shows no list, so this callback and the other list callbacks below do
     * nothing.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessages(MessageInfoEntity messageInfoEntity) {

    }

    @Override
    public void openMessage(int pos) {
        if (!adUrl.equals("-99")) {
            goHomeAndFinish();
            // MainActivity is started before the H5 page, so the H5 page is launched last.
            H5Activity.start(this, H5Type.MSG_DETAIL.setName("SAMPLE RIDE"), adUrl);
        }
    }

    @Override
    public void markAsRead(int pos) {
        goHomeAndFinish();
    }

    @Override
    public void markAllAsRead() {

    }
}
