/*
 * Screen where the user confirms returning the car for one order. It reads the order id and type
 * from the launching intent and hands the confirm tap to the injected presenter after a dialog.
 * The presenter answers through the contract methods: it closes the screen, warns the user, or
 * opens the order detail screen that matches the order type. The presenter must be injected before
 * onCreate, because onCreate calls subscribe on it. That call is paired with unsubscribe in
 * onDestroy.
 */
package jalvaro.cn.model.returncar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.weekrent.resverorderdetail.ReservOrderDetailActivity;

import javax.inject.Inject;

public class CarReturnConfirmActivity extends BaseActivity implements CarReturnConfirmContract.View {

    @Inject
    CarReturnConfirmPresenter presenter;

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_confirm_return_car)
    TextView tvConfirmReturnCar;

    private String orderId;
    /**
     * Holds 0 when the intent has no "ordertype" extra. navigateToOrderDetail acts only on 1 and
     * 2.
     */
    private int orderType;

    @Override
    public void close() {
        finish();
    }

    @Override
    public void navigateToOrderDetail() {
        // Type 2 opens the reservation detail and type 1 the order detail. Any other type opens
        // nothing but still finishes. For types 1 and 2, orderId must parse as an int, or parseInt
        // throws.
        if(orderType==2){
            ReservOrderDetailActivity.start(this,Integer.parseInt(orderId));
        }else if(orderType==1){
            OrderDetailActivity.start(this,Integer.parseInt(orderId));
        }
        finish();
    }

    @Override
    public void showNotAtReturnPointDialog() {
        // Only the positive button has a listener, and it finishes this screen.
        showDialog("提示", "当前地点非还车点，请前往还车点还车,返回上一步点击(更改)查看最近还车点", "上一步", "取消", (di, i) -> finish(), null);
    }

    @Override
    public void initDagger2() {
        DaggerCarReturnConfirmComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .carReturnConfirmModule(new CarReturnConfirmModule(this,this))
                .build()
                .inject(this);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_car_return_confirm);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        orderType= intent.getIntExtra("ordertype",0);
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();

    }

    @OnClick({R.id.iv_left_back, R.id.tv_confirm_return_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_confirm_return_car:
                // The log upload starts before the dialog is shown, so it runs even if the user
                // then chooses to keep using the car.
                presenter.uploadLogs(orderId);
                // The return request is sent only from the positive button of this dialog.
                showDialog("提示", "您确认要还车么？", "还车", "继续使用", (di, i) -> presenter.returnCar(orderId), null);
                break;
        }
    }
}
