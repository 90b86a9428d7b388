/*
 * Screen where the user accepts the Alipay pre-authorization and starts it. Tapping go checks the
 * agreement box and that Alipay is installed, then asks the presenter for signed info with type 1.
 * The presenter hands the result back through payAuthorization, which passes its body to
 * AlipayUtils.payV2. A PayEvent with payload 8 makes the presenter call requestAuthorization, and
 * the finished ping leads to onAuthorizationSuccess, which opens PaySuccessActivity. The presenter
 * must already be injected by initDagger2 when onCreate calls subscribe, and onDestroy pairs that
 * call with unsubscribe.
 */
package jalvaro.cn.model.menu.certification.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.menu.pay.PaySuccessActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.payutils.AlibabaAuthorizationBean;
import jalvaro.cn.payutils.AlipayUtils;

import javax.inject.Inject;

public class AlibabaPreAuthorizationActivity extends BaseActivity implements AlibabaPreAuthorizationContract.View {
    @Inject
    AlibabaPreAuthorizationPresenter presenter;
    @BindView(R.id.cb_authorition)
    CheckBox cbAuthorition;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;

    @Override
    public void requestAuthorization() {
        presenter.submitAuthorization();
    }

    @Override
    public void onAuthorizationSuccess() {
        // finish() takes this screen off the back stack, so Back from the success page does not
        // return to the agreement step.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("deposit", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void initDagger2() {
        DaggerAlibabaPreAuthorizationComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new AlibabaPreAuthorizationModule(this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alibabapreauthorization);
        ButterKnife.bind(this);
        // This registers the presenter with EventBus, so payment events can reach it only after
        // this call and only while the screen lives.
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the EventBus registration; without it, events could reach the view of a
        // destroyed activity.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_go_authorization, R.id.iv_back, R.id.tv_authorization_aggrement, R.id.iv_zhimaxinyong_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each guard returns before any request, so sign info is fetched only with the
            // agreement ticked and Alipay present; the type passed on is 1.
            case R.id.tv_go_authorization: {
                if (!cbAuthorition.isChecked()) {
                    toast("请先勾选支付宝预授权用车协议");
                    return;
                }

                // 未安装支付宝应用
                if (!AlipayUtils.getInstance(this).checkAliPayInstalled()) {
                    toast("未安装支付宝，请先安装支付宝");
                    return;
                }
                // 获取签名后的支付信息
                presenter.requestSignInfo(1);
            }
            break;
            case R.id.iv_zhimaxinyong_question:
            // The question icon and the agreement link fall through to the same agreement page.
            case R.id.tv_authorization_aggrement: {
                H5Activity.start(this, H5Type.AUTHORIZATION_AGGREMENT, "");
            }
            break;
        }
    }

    @Override
    public void payAuthorization(AlibabaAuthorizationBean alibabaAuthorizationBean) {
        // Only the signed body goes to the Alipay wrapper, and nothing here waits for the outcome;
        // the screen moves on only when requestAuthorization is called later.
        AlipayUtils.getInstance(this).payV2(alibabaAuthorizationBean.getBody());
    }
}
