/*
 * Runs the car return flow: it uploads pending local log rows, sends the return request and reacts
 * to the result through the contract view. uploadLogs sends every LogListBean row above a stored
 * checkpoint id, and on success deletes those rows and moves the checkpoint. returnCar checks the
 * network and shows a loading view while the request runs. On success it stops the socket service,
 * posts an order event, clears stored Bluetooth and order state, and opens the order detail; a
 * failure leads to one of three dialogs. subscribe and unsubscribe register and unregister this
 * object with EventBus, so socket events close the screen only between those two calls.
 */
package jalvaro.cn.model.returncar;

import android.content.Context;
import android.content.DialogInterface;

import app.messages.OrderEvent;
import app.messages.SocketEvent;
import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.LogListBean;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.JsonParser;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.SP;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CarReturnConfirmPresenter extends BasePresenter implements CarReturnConfirmContract.Presenter {
    CarReturnConfirmContract.View view;
    private final Context context;
    private OrderRepository orderRepository;
    private final SP sp;

    @Inject
    public CarReturnConfirmPresenter(CarReturnConfirmContract.View view, Context context, OrderRepository orderRepository, SP sp) {
        this.view=view;
        this.context=context;
        this.sp=sp;
        this.orderRepository=orderRepository;
    }
    /**
     * Dialog whose button dials the help phone number from resources. returnCar shows it for one
     * error code only.
     */
    private void showContactServiceDialog() {
        view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_carnoon_mes), "联系客服", "", false, (DialogInterface.OnClickListener) (di, i) -> PhoneUtil.skip(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.menu_help_phone)), null, null);

    }

    /**
     * Dialog whose button opens the help tips screen. It is shown when there is no network or the
     * return request timed out.
     */
    private void showNetworkHelpDialog() {
        view.showNoNetHelpDialog("", context.getResources().getString(R.string.dialog_network_help_mes), "查看小贴士", "", false, (DialogInterface.OnClickListener) (di, i) -> view.startHelpTipsActivity(), null, null);
    }

    public void uploadLogs(String orderNo) {


        // Selects rows whose id is above the checkpoint stored under up_lastdata_id. Example: a
        // checkpoint of 40 builds the condition "id > 40".
        final List<LogListBean> logListBeanList = LitePal.where("id > " + sp.getLong("up_lastdata_id").longValue()).find(LogListBean.class);
        // With no new rows or no network, nothing is sent and the checkpoint stays as it is, so
        // the same rows are picked up on a later call.
        if (logListBeanList != null && logListBeanList.size() > 0 && NetUtil.isNetworkAvailable(context)) {
            // The rows go out as one JSON list together with the order number. On failure only a
            // log line is written, so the rows and the checkpoint are left as they were.
            orderRepository.bindPhone(orderNo, JsonParser.convertListToJson(logListBeanList)).compose(RxUtil.applySchedulers()).subscribe(uploadLogsJsonObject -> {
                app.log.util.Logger.d("日志上传成功");
                // On success the LogListBean rows up to the last row that was sent are deleted. The
                // checkpoint then moves to the id of the last row that was sent.
                int i = LitePal.deleteAll(LogListBean.class, "id <= ?", String.valueOf(logListBeanList.get(logListBeanList.size() - 1).getId()));
                // Example: if the last row sent has id 45, rows up to 45 are deleted, and the next
                // call selects only id > 45.
                sp.putLong("up_lastdata_id", logListBeanList.get(logListBeanList.size() - 1).getId());
                app.log.util.Logger.d("删除日志数量" + i + "  数据库剩余：" + String.valueOf(LitePal.findAll(LogListBean.class)));
            }, throwable -> app.log.util.Logger.d("日志上传失败"));
        }
    }

    @Override
    public void returnCar(String orderNo) {


                // Without a network the request is never sent, and the help tips dialog is shown
                // instead.
                if (!NetUtil.isNetworkAvailable(context)) {
                    showNetworkHelpDialog();
                    return;
                }

                // The loading view appears when the request is subscribed and is hidden after it
                // ends, whether it succeeded or failed.
                Subscription subscription = orderRepository.getReturnResult(orderNo).compose(RxUtil.applySchedulers()).doOnSubscribe(() -> {
                    view.showLoadingView(false);
                }).doAfterTerminate(() -> {
                    view.hideLoadingView();
                }).subscribe(returnSuccessEntity -> {
                    // The socket service stops and an OrderEvent with code 15 is posted to other
                    // listeners. Then the detail screen opens and the activity finishes. After
                    // that, the stored Bluetooth password, the Bluetooth connection and the
                    // repository's current order number and order are cleared.
                    SocketService.stop(context);
                    EventBus.getDefault().post(new OrderEvent(15));
                    view.navigateToOrderDetail();
                    sp.putObject("blepwd", null);
                    app.bluetooth.ViseBluetooth.getInstance().disconnect();
                    orderRepository.setOrderNo("");
                    orderRepository.setOrder((OrderEntity) null);
                }, throwable -> {
                    if (throwable instanceof RequestError) {
                        // Code 206019 shows the contact service dialog. Every other RequestError
                        // code shows the generic network error.
                        if (((RequestError) throwable).getCode() == 206019) {
                            showContactServiceDialog();

                        } else {
                            showNetworkError(throwable, R.string.network_error, view);
                       }
                    } else if (throwable instanceof SocketTimeoutException || (throwable.getMessage() != null && throwable.getMessage().contains("timeout"))) {
                        // Reached for a SocketTimeoutException, or for any other error whose
                        // message contains "timeout".
                        showNetworkHelpDialog();

                    } else {
                        showNetworkError(throwable, R.string.network_error, view);

                    }
                });
                // The request's subscription is added to the inherited mSubscriptions collection
                // rather than dropped.
                mSubscriptions.add(subscription);

    }
    /**
     * Runs on the main thread. Codes 202 and 203 both close the screen, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketEvent(SocketEvent event) {
        switch (event.code) {
            case 202:
                view.close();
                break;
            case 203:
                view.close();
                break;
        }
    }

    @Override
    public void subscribe() {
        // EventBus throws if the same subscriber registers twice, so subscribe must not run again
        // before unsubscribe.
        EventBus.getDefault().register(this);
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        // After this, socket events no longer reach a presenter whose screen is gone.
        EventBus.getDefault().unregister(this);
        super.unsubscribe();

    }

}
