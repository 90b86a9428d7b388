/*
 * Drives the home screen's control panel, which shows either the booking panel or the waiting
 * panel. The injected presenter reports order status and results through the HomeView callbacks,
 * and this fragment passes them to the two view holders or answers them with dialogs and screen
 * changes. The presenter runs only between onResume and onPause, and only while coarse location
 * permission is granted. The fragment also listens on the default EventBus from onCreate to
 * onDestroy, and refreshes the booking panel when a matching PositionEvent arrives.
 */
package jalvaro.cn.model.home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.constant.OrderStatus;
import jalvaro.cn.date.config.ConfigRepository;
import jalvaro.cn.date.repository.DataRepository;
import jalvaro.cn.date.entity.CarPositionEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.event.PositionEvent;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.ongoing.OnGoingActivity;
import jalvaro.cn.model.search.SearchActivity;
import jalvaro.cn.view.dialog.OrderStatusDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeControlsFragment extends BaseFragment implements HomeContract.HomeView {

    @Inject
    HomePresenter presenter;
    @Inject
    DataRepository dataRepository;
    @Inject
    ConfigRepository configRepository;

    /**
     * Both holders are built in onCreateView. Any view callback that reaches them before the view
     * exists would hit null.
     */
    private HomeBookingHolder bookingHolder;
    private HomeWaitingHolder waitingHolder;

    private double lastDistance;

    public static HomeControlsFragment newInstance() {
        Bundle args = new Bundle();
        HomeControlsFragment fragment = new HomeControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_control, container, false);

        // Each holder gets the presenter and this fragment, so injection in onAttach must already
        // have run. Android calls onAttach before onCreateView.
        bookingHolder = new HomeBookingHolder(mView.findViewById(R.id.rl_home_booking), presenter, this);
        waitingHolder = new HomeWaitingHolder(mView.findViewById(R.id.rl_home_waiting), presenter, this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the Dagger component on every attach and fills the three @Inject fields.
        // HomeModule receives this fragment as the view.
        HomeComponent.builder().appComponent(MyApplication.getAppComponent()).homeModule(new HomeModule(this, getContext())).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so granting the permission in system settings and coming
        // back starts the presenter without a restart.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.subscribe();
            ((MainActivity) getActivity()).onLocationGranted();
        } else {
            showLocationDialog();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances presenter.subscribe in onResume. If permission was missing, it is still called
        // without a matching subscribe.
        presenter.unsubscribe();
    }


    @Override
    public void handleOrderStatus(OrderStatus status, Object data) {
        // BOOKING and WAITING switch which panel shows. Any other status leaves the panels
        // unchanged.
        switch (status) {
            case BOOKING:
                showBookingPage();
                break;
            case WAITING:
                // For WAITING the presenter must pass an OrderEntity as data, or the cast throws.
                showWaiting((OrderEntity) data);
                break;
            default:
                break;
        }
    }

    @Override
    public void showBookingLoading() {
        bookingHolder.showLoading(true);
    }

    @Override
    public void showPointCars(String takeDot, PointCarsEntity pointCars) {
        bookingHolder.showCars(true);
        bookingHolder.setPointCars(takeDot, pointCars);
    }

    @Override
    public void showWaitingProgress(int time, int limit) {
        waitingHolder.showProgress(time, limit);
    }

    @Override
    public void showBookingMessage(String message) {
        // Resets the booking holder before showing the message, so no earlier loading or car state
        // remains under it.
        bookingHolder.reset();
        bookingHolder.showMessage(message);
    }

    @Override
    public void confirmBooking() {
        // Only the confirm button books the car. The cancel button has no listener and just closes
        // the dialog.
        showB2Dialog("预定车辆", "预定成功15分钟后，将自动开始计费，开始计费15分钟内不取车，将自动结算订单",
                "确认预定", "取消", (di, i) -> {
                    presenter.bookCar();
                }, null);
    }

    @Override
    public void showLocationDialog() {
        showDialog("定位失败", getResources().getString(R.string.honeygo) + "需要您的位置信息才能为您提供更好的服务",
                "去设置", "", (di, i) -> {
                    // Opens the system page for this app's details, where the user can grant
                    // location permission. The next onResume checks it again.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }, null);
    }

    @Override
    public void showRefreshDialog() {
        showDialog("提示", "网点里的车辆刚刚被开走了，请刷新网点重新选择车辆。",
                "我知道了", "", (di, i) -> {
                    // Confirming reloads the point's cars, passing false to refreshPointCars.
                    presenter.refreshPointCars(false);
                }, null);
    }

    @Override
    public void showMessage(String message) {
        showDialog("提示", message,
                "我知道了", "", (di, i) -> {
                    // Every generic message reloads the point's cars once it is confirmed, just
                    // like showRefreshDialog.
                    presenter.refreshPointCars(false);
                }, null);
    }

    @Override
    public void gotoLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void openOnGoing(String orderNo) {
        OnGoingActivity.start(getActivity(), orderNo);
    }

    @Override
    public void showReturnPointDialog() {
        showDialog("提示", "请选择还车点",
                "我知道了", "", null, null);
    }

    @Override
    public void setBookingText(String text) {
        bookingHolder.setBookingText(text);
    }

    @Override
    public void showOrderStatus(CarPositionEntity carPositionEntity, AMapLocation myPosition) {
        OrderStatusDialog orderStatusDialog = new OrderStatusDialog(getActivity());
        orderStatusDialog.setLatitude_A(myPosition.getLatitude(), myPosition.getLongitude());
        // The car's lat and lon come as strings and must parse as numbers. Double.parseDouble
        // throws NumberFormatException on other text and NullPointerException on null.
        orderStatusDialog.setLATITUDE_B(Double.parseDouble(carPositionEntity.getLat())).setLONGTITUDE_B(Double.parseDouble(carPositionEntity.getLon())).show();
    }

    public void openSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // SearchActivity receives the presenter's current takeDot under the "takeDot" key.
        intent.putExtra("takeDot", presenter.getTakeDot());
        getActivity().startActivity(intent);
    }

    public void showWaiting(OrderEntity order) {
        bookingHolder.setVisible(false);
        waitingHolder.setOrder(order);
        waitingHolder.setVisible(true);
    }

    public void showBookingPage() {
        bookingHolder.setVisible(true);
        waitingHolder.setVisible(false);
    }

    public void refreshOrder() {
        presenter.queryOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataViewPager(PositionEvent event) {
        // Only event code 15 is handled. It refreshes the booking holder, and all other codes are
        // ignored.
        switch (event.code) {
            case 15:
                bookingHolder.refresh();
                break;
        }
    }
}
