/*
 * Drives the home screen's lower panel, which holds a booking panel and a waiting-order panel
 * built from one layout, and shows one or the other as the presenter reports booking or waiting.
 * Each presenter callback updates a panel or opens a dialog or activity, then records the order
 * status and action in the shared HomeUIManager, which later checks read. Injection runs in
 * onAttach, so the presenter exists before onCreateView builds the panels with it. The presenter
 * subscribes in onResume only when coarse location is granted, and unsubscribes in onPause.
 * showCancelOrderNum must run before dialogPrompt, which reads the count it stores.
 */
package jalvaro.cn.model.home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;

import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.map.presenter.WaitStatus;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import app.messages.CountedMessage;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.entity.AdEntitys;
import jalvaro.cn.date.entity.CancleOrderNum;
import jalvaro.cn.date.entity.CancleOrderResonEntity;
import jalvaro.cn.date.entity.CarPositionEntity;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;
import jalvaro.cn.model.search.SearchActivity;
import jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.view.dialog.BgWriteTextDialog;
import jalvaro.cn.view.dialog.CancleOrderResonDialog;
import jalvaro.cn.view.dialog.OrderStatusDialog;
import jalvaro.cn.view.text.SpannableWrap;

import app.log.util.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Home screen fragment that switches between the booking panel and the waiting-order panel.
 */
public class HomeControlFragment extends BaseFragment implements
        HomeContract.HomeContractView {

    /**
     * Both panels send user actions here, and it calls back into the view methods below.
     */
    @Inject
    HomeControlPresenter presenter;
    /**
     * Read only when opening the feedback camera, for the current order and its number.
     */
    @Inject
    OrderRepository userManager;
    @Inject
    LocationServiceImpl homeRepository;
    /**
     * Decides whether openInvitationPage opens the invitation screen or the login screen.
     */
    @Inject
    UserRepository userRepository;

    /**
     * Shared booking state. Panel switches here write OrderStatus and sometimes OrderAction, and
     * the thank-you timer and the cancel dialog's close check it for a billing wait.
     */
    @Inject
    HomeUIManager bookingStateManager;

    @Inject
    SP sp;

    /**
     * Kept so that showLocationError can dismiss the reason dialog before showing the thank-you
     * dialog.
     */
    private CancleOrderResonDialog cancelReasonDialog;
    private HomeBookingHolder bookingHolder;
    private HomeWaitingHolder waitingHolder;
    /**
     * Set by showCancelOrderNum. dialogPrompt dereferences it, so it throws NullPointerException
     * if that callback has not run first.
     */
    private CancleOrderNum cancelOrderNum;
    private double pendingValue;
    /**
     * Auto-dismiss timer for the thank-you dialog. It is cancelled in onDestroyView so its
     * completion cannot touch the views after they are torn down.
     */
    private Subscription thankYouTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, because the panel holders are constructed with the
        // injected presenter.
        DaggerHomeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .homeModule(new HomeModule(this, getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_control, container, false);
        View bookingView = mView.findViewById(R.id.rl_home_booking);
        // Each holder gets the same presenter and this fragment as its view, so either panel can
        // trigger callbacks that swap panels.
        bookingHolder = new HomeBookingHolder(bookingView, presenter, this);
        View waitingView = mView.findViewById(R.id.rl_home_waiting);
        waitingHolder = new HomeWaitingHolder(waitingView, presenter, this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        if (thankYouTimer != null) {
            thankYouTimer.unsubscribe();
            thankYouTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only coarse location is checked. Without it the presenter never subscribes and hideEmpty
        // shows the settings prompt instead.
        int h = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (h == PackageManager.PERMISSION_GRANTED) {
            // Pairs with the unsubscribe in onPause, so the presenter resubscribes on every
            // resume.
            presenter.subscribe();
            ((MainActivity) getActivity()).checkAppVersion();
        } else {
            hideEmpty();
        }
    }

    @Override
    public void navigateToLogin() {
        // Tells the user that the chosen car was just taken. On confirm it refreshes stations with
        // false, where the thank-you and close paths pass true.
        showDialog("提示", "网点里的车辆刚刚被开走了，请刷新网点重新选择车辆。", "我知道了", "",
                (di, i) -> {
                    presenter.notifyPickStation(false);
                }, null);
    }

    @Override
    public void showData(OrderStatus status, Object param) {
        // Only BOOKING and WAITING change the panel, and other statuses are ignored. For WAITING,
        // param must be an OrderEntity, or the cast throws ClassCastException.
        switch (status) {
            case BOOKING:
                showBookingHolder();
                break;
            case WAITING:
                showWaitingOrder((OrderEntity) param);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // Shows the booking content and records BOOKING with action GO.
        bookingHolder.showBooking(true);
        bookingStateManager.setOrderStatus(OrderStatus.BOOKING);
        bookingStateManager.setOrderAction(OrderAction.GO);
    }

    @Override
    public void dismissProgress() {
        // Shows a prompt asking the user to choose a return point. It shows no progress indicator.
        showDialog("提示", "请选择还车点", "我知道了", "", null, null);
    }

    @Override
    public void showError(String msg) {
        // Switches the booking panel to its plan view, shows msg as the no-car address and records
        // NOCAR as the action.
        bookingHolder.switchToPlan();
        bookingHolder.setNocarAddress(msg);
        bookingStateManager.setOrderStatus(OrderStatus.BOOKING);
        bookingStateManager.setOrderAction(OrderAction.NOCAR);
    }

    @Override
    public void showLocationError() {
        if (cancelReasonDialog != null) {
            cancelReasonDialog.dismiss();
        }
        BgWriteTextDialog dialog = new BgWriteTextDialog(getActivity());
        dialog.setMessage("感谢您提供的信息\nSAMPLE DRIVE将竭诚为您提供更好的服务");
        dialog.show();
        // Keep the thank-you dialog open for three ticks, then refresh the stations
        thankYouTimer = Observable.interval(0, 1, TimeUnit.SECONDS).take(3)
                .compose(RxUtil.applySchedulers()).subscribe(l -> {
        }, (Action1<Throwable>) Logger::d, () -> {
            // interval(0, 1s).take(3) emits at 0, 1 and 2 seconds and completes right after the
            // third tick, so the dialog closes about two seconds after it appears.
            dialog.dismiss();
            // The event is posted only while the shared state is WAITING with BILLWAITING. The
            // cancel dialog's close callback makes the same check.
            if (bookingStateManager.getOrderStatus() == OrderStatus.WAITING && bookingStateManager.getWaitStatus() == WaitStatus.BILLWAITING) {
                EventBus.getDefault().post(new CountedMessage(1));
            }
            presenter.notifyPickStation(true);
        });
    }


    @Override
    public void showNoNetwork() {
        // Asks the user to confirm a reservation: billing starts 15 minutes after booking, and the
        // order settles if the car is not picked up within 15 minutes of that. Only the positive
        // button calls submitOrder.
        showB2Dialog("预定车辆", "预定成功15分钟后，将自动开始计费，开始计费15分钟内不取车，将自动结算订单", "确认预定", "取消", (dialog, which) -> presenter.submitOrder(), null);
    }

    @Override
    public void showEmpty() {
        // Opens the login screen.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }


    @Override
    public void hideEmpty() {
        // Explains that location is needed. The button opens this app's system settings page.
        String msg = getResources().getString(R.string.honeygo) + "需要您的位置信息才能为您提供更好的服务";
        showDialog("定位失败", msg, "去设置", "", (dialog, which) -> {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The two conditions cover every SDK level, so exactly one branch runs. API 9 and up
            // use the application-details action with a package URI. API 8 and below open the
            // settings InstalledAppDetails activity with the package name as an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
            }
            startActivity(localIntent);
        }, null);
    }

    @Override
    public void showCarInfo(String msg) {
        // Shows msg, and after acknowledgement refreshes stations with false.
        showDialog("提示", msg, "我知道了", "", (dialog, which) -> {
            presenter.notifyPickStation(false);
        }, null);
    }

    @Override
    public void showMessage(String msg) {
        // Opens the ongoing time-rent screen and passes msg through.
        TimeRentOnGoingActivity.start(getActivity(), msg);
    }

    @Override
    public void refreshUi() {
        // Only requests camera and storage permissions. The feedback camera opens from the grant
        // callback.
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                () -> openCarFeedbackCamera(), getString(R.string.camera_permission_needed));
    }

    private void openCarFeedbackCamera() {
        // getIs_setp() equal to 1 selects first argument 4, and any other value selects 1. Both
        // calls pass 1 and the current order number. getOrder() is dereferenced, so an order must
        // exist.
        int isStep = userManager.getOrder().getIs_setp();
        if (isStep == 1) {
            CarFeedbackPicFrontActivity.start(getActivity(), 4, 1, userManager.getOrderNo());
        } else {
            CarFeedbackPicFrontActivity.start(getActivity(), 1, 1, userManager.getOrderNo());
        }
    }

    public static HomeControlFragment newInstance() {
        Bundle args = new Bundle();
        HomeControlFragment fragment = new HomeControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void resetBookingHolder() {
        bookingHolder.hideAd();
    }

    public void showBookingHolder() {
        // Keeps the two panels mutually exclusive and records BOOKING, leaving the order action
        // unchanged.
        bookingHolder.setVisible(true);
        waitingHolder.setVisible(false);
        bookingStateManager.setOrderStatus(OrderStatus.BOOKING);
    }

    private void resetToBooking() {
        // Shows the booking panel, then showProgress sets the action to GO.
        showData(OrderStatus.BOOKING, null);
        showProgress();
    }

    public void refreshOrder() {
        presenter.startLocating();
    }

    @Override
    public void hideTips() {
        // Hides whichever panels are visible without changing the shared order status.
        if (bookingHolder.isShowing()) {
            bookingHolder.setVisible(false);
        }
        if (waitingHolder.isVisible()) {
            waitingHolder.setVisible(false);
        }
    }

    @Override
    public void showPrice(String message) {
        // Opens search with fromtype 0, the message, and the presenter's nearby station under
        // "takeDot".
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("fromtype", 0);
        intent.putExtra("mes", message);
        intent.putExtra("takeDot", presenter.getNearbyStation());
        getActivity().startActivity(intent);
    }

    public void showAd(AdEntitys value) {
        // Passes the preferences helper so the booking panel can use stored settings when binding
        // the ad.
        bookingHolder.bindAd(value, sp);
    }

    @Override
    public void dialogPrompt(String message) {
        // Builds four fixed cancel reasons with ids 1 to 4, all initially unselected.
        List<CancleOrderResonEntity> mList = new ArrayList<>();
        for (int i = 1; i < 5; i++) {
            CancleOrderResonEntity entity = new CancleOrderResonEntity(i, false);
            switch (i) {
                case 1:
                    entity.setJudgeContent("暂时不需要车");
                    mList.add(entity);
                    break;
                case 2:
                    entity.setJudgeContent("找不到车");
                    mList.add(entity);
                    break;
                case 3:
                    entity.setJudgeContent("找不到停车场");
                    mList.add(entity);
                    break;

                case 4:
                    entity.setJudgeContent("车辆有损伤");
                    mList.add(entity);
                    break;
            }
        }
        // Cancellations left after this one, out of 3 per day. For example, cancel_num 1 gives 3 -
        // 1 - 1 = 1. A cancel_num of 2 or more gives 0 or less, which selects the "chances used
        // up, book tomorrow" text.
        int cancleNum = 3 - cancelOrderNum.getCancel_num() - 1;
        List<SpannableString> wrapper = null;
        if (cancleNum <= 0) {
            wrapper = SpannableWrap.setText("已为您取消行程，您今日取消机会已用完，明日才可以预定车辆").getmSpannableStringList();
        } else {
            wrapper = SpannableWrap.setText("已为您取消行程，今日还剩余 ")
                    .append("" + cancleNum).textColor(getResources().getColor(R.color.text_ok))
                    .append(" 次机会").getmSpannableStringList();
        }
        // Confirm sends the chosen reason and state, with the original message, to
        // presenter.createOrder. Close returns to booking.
        cancelReasonDialog = new CancleOrderResonDialog(getActivity(), wrapper, mList, new CancleOrderResonDialog.CancleListener() {
            @Override
            public void comfireCancleListener(String judge, String state) {
                presenter.createOrder(message, judge, state);
            }

            @Override
            public void close() {
                // Same billing-wait check as the thank-you timer.
                if (bookingStateManager.getOrderStatus() == OrderStatus.WAITING && bookingStateManager.getWaitStatus() == WaitStatus.BILLWAITING) {
                    EventBus.getDefault().post(new CountedMessage(1));
                }
                // Resets to the booking panel with action GO, then refreshes stations with true.
                resetToBooking();
                presenter.notifyPickStation(true);
            }
        });
        cancelReasonDialog.show();
    }

    @Override
    public void showCollectState(String address, boolean state) {
        bookingHolder.setReturnAddress(address, state);
    }


    @Override
    public void showCarPosition(CarPositionEntity entity, AMapLocation location) {
        OrderStatusDialog statusDialog = new OrderStatusDialog(getActivity());
        // Point A is the user's location. Point B is the car, parsed from string coordinates; a
        // non-numeric value throws NumberFormatException.
        statusDialog.setLatitude_A(location.getLatitude(), location.getLongitude());
        statusDialog.setLATITUDE_B(Double.parseDouble(entity.getLat()))
                .setLONGTITUDE_B(Double.parseDouble(entity.getLon()));
        statusDialog.show();
    }

    public void openInvitationPage() {
        if (userRepository.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), InvitationActivity.class);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void showCancelOrderNum(CancleOrderNum message) {
        // Stored for dialogPrompt, which subtracts one more for the cancellation being made.
        this.cancelOrderNum = message;
        // Shows 3 minus cancel_num as the cancellations left today. For example, cancel_num 1
        // shows 2.
        List<SpannableString> wrapper = SpannableWrap.setText("您今日还剩 ")
                .append("" + (3 - message.getCancel_num()))
                .textColor(getResources().getColor(R.color.text_ok))
                .append(" 次取消订单机会，超出将无法用车，确定要取消本次用车吗？").getmSpannableStringList();

        ((MainActivity) getActivity()).showSpannableDialog("取消订单", "继续用车", "取消订单", wrapper,
                (dialog, which) -> {
                }, (dialog, which) -> {
                    // Only the "cancel order" button cancels. "Continue" does nothing.
                    presenter.cancelOrder();
                });

    }

    public void requestNearbyCars(final int id) {
        // With no network, a help dialog offering tips is shown and the query is skipped.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            showNoNetHelpDialog("", getActivity().getResources().getString(R.string.dialog_network_help_mes), "查看小贴士", "", false,
                    (dialog, which) -> startHelpTipsActivity(),
                    null, null);
            return;
        }
        // The station id is sent as a string.
        presenter.queryPointDetail((id + ""));
    }

    public void showWaitingOrder(final OrderEntity order) {
        bookingHolder.setVisible(false);
        // Binds the order before showing the panel, so it appears with current data, then records
        // WAITING.
        waitingHolder.bindOrder(order);
        waitingHolder.setVisible(true);
        bookingStateManager.setOrderStatus(OrderStatus.WAITING);
    }

    @Override
    public void showPointCars(String refreshTime, PointCarsEntity pointCarsEntity, PointsEntity.DotsBean cellItem) {
        // Sets up the car pager before binding the station, then records CONFIRMBOOK as the
        // action.
        bookingHolder.initViewPager(true);
        bookingHolder.bindPoint(refreshTime, pointCarsEntity, cellItem);
        bookingStateManager.setOrderStatus(OrderStatus.BOOKING);
        bookingStateManager.setOrderAction(OrderAction.CONFIRMBOOK);
    }

    @Override
    public void showMarkerCount(int value, int total) {
        // Forwards the countdown value and its total to the waiting panel.
        waitingHolder.updateCoolTime(value, total);
    }

}
