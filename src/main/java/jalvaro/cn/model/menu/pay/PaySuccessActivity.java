/*
 * Shows the payment-done screen and closes it after a three-second countdown, or at once when the
 * back icon is tapped. The countdown subscription is kept, so onDestroy can cancel it.
 */
package jalvaro.cn.model.menu.pay;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscription;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.utils.RxUtil;

import java.util.concurrent.TimeUnit;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_done);
        ButterKnife.bind(this);

        startCountdown();
    }

    private void startCountdown() {
        // interval emits 0, 1 and 2, at 1 s, 2 s and 3 s, and take(3) stops there, so the label
        // reads 3s, 2s, then 1s. Completion after the third tick calls finish.
        subscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(3)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    tvTime.setText((3 - aLong) + "s");
                }, app.log.util.Logger::e, this::finish);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer if the activity closes early, such as through the back icon, so no
        // label update or finish call runs after destruction.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initDagger2() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
